/*
 * Menu screen for speech practice. The back button closes it, and two rows set the application's
 * startType to "home" and open SpeechPracticeReportActivity in mode "1" or "2". It also measures
 * how long the screen stayed open. In onDestroy, a visit longer than ten seconds is appended as a
 * usage entry to the JSON record kept under the "buriedpointinfo" key of the shared preference
 * store.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BuriedPointInfo;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

public class WordsPracticeActivity extends BaseActivity implements View.OnClickListener{

	private Context context = this;

	@BindView(R.id.title_back)ImageView back;
	@BindView(R.id.title_title) TextView title;

	@BindView(R.id.iv_gomoni) ImageView ivMoNi;
	private long bStartTime = 0;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_act_wordsoractice);
		ButterKnife.bind(this);
		// Visit start, taken at creation and compared with the time in onDestroy.
		bStartTime = System.currentTimeMillis();
		MyApplication.add(ProjectUtil.getClassName(context), context);
		initView();

	}

	@Override
	public void initView() {
		title.setText("话术练习");
	}

	@OnClick({R.id.title_back,R.id.rl_peilian,R.id.rl_moni})
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.title_back:
				finish();
				break;
			case R.id.rl_peilian://陪练
				MyApplication.getIntance().startType = "home";
				SpeechPracticeReportActivity.startIntent(context, "1");
				break;
			case R.id.rl_moni://模拟
				MyApplication.getIntance().startType = "home";
				SpeechPracticeReportActivity.startIntent(context, "2");
				break;

		}
	}
	/**
	 * The context must be an Activity, since it is cast to one before starting.
	 */
	public static void startIntent(Context context, String userId) {
		Intent intent = new Intent(context, WordsPracticeActivity.class);
		intent.putExtra("userid", userId);
		((Activity)context).startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		long bEndTime = System.currentTimeMillis();

		// Example: a visit from 1,000 ms to 12,500 ms lasts 11,500 ms and is recorded; a 9-second
		// visit is dropped.
		if(bEndTime - bStartTime> 10*1000){
			BuriedPointInfo info = null;
			// Reuses the stored record when there is one, so entries build up in its modularJson
			// list; only a new record gets a startTime, taken from this visit.
			if(!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
				info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
			}else{
				 info = new BuriedPointInfo();
				info.startTime = bStartTime+"";
			}
			BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
			// Each entry stores the account, start, end and duration as millisecond strings.
			responseInfoBean.userId = MyApplication.spUtil.get("account");
			responseInfoBean.startTime = bStartTime+"";
			responseInfoBean.endTime = bEndTime+"";
			responseInfoBean.useTime = (bEndTime-bStartTime)+"";
			responseInfoBean.clickType = "11";

			info.modularJson.add(responseInfoBean);
			String json = new Gson().toJson(info);
			// The whole record is written back, replacing the earlier JSON under the same key.
			MyApplication.spUtil.put("buriedpointinfo",json);


		}
	}
}
