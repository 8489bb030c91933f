/*
 * Form for adding, editing or deleting one work or internship record. When started with a
 * non-empty id, it fills the fields from the passed RecruitmentInfo.Info and turns the title's
 * complete text into a delete button. Start and end months come from one shared date dialog. The
 * isStop flag, set before the dialog opens, decides which field onDateSet fills. Industry and
 * salary come from list pickers. Saving or deleting posts the data as JSON; a response code of "0"
 * sets result 1 and closes the screen for the caller that used startIntent.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.AlertPickerSingle;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.ellavik.neiquan.huawuyuan.widget.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkExeperienceActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener{


	private Context context = this;


	@BindView(R.id.title_back)
	ImageView back;
    @BindView(R.id.title_title)
	TextView title;
    @BindView(R.id.title_complete)TextView tvComplete;
	@BindView(R.id.et_companyName)
	EditText etCompanyName;
	@BindView(R.id.et_job)
	EditText etJob;
	@BindView(R.id.et_starttime)TextView etStartTime;
	@BindView(R.id.et_stoptime)TextView etStopTIme;

	@BindView(R.id.et_hangye)TextView etHangyE;
	@BindView(R.id.et_xinzi)TextView etXinze;
	@BindView(R.id.et_describe)EditText etDescribe;
	/**
	 * Existing record passed by the caller, read only when id is non-empty.
	 */
	private RecruitmentInfo.Info info;

	private String id;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.me_act_work_exeperience);
		ButterKnife.bind(this);
		id = getIntent().getStringExtra("id");
		info = (RecruitmentInfo.Info) getIntent().getSerializableExtra("info");

		initView();
	}

	@Override
	protected void initView() {
		super.initView();
		title.setText("工作/实习经历");
		// A non-empty id means edit mode, and info is read here without a check, so a caller
		// passing an id must also pass info.
		if(!TextUtils.isEmpty(id)){
			tvComplete.setText("删除");
			tvComplete.setVisibility(View.VISIBLE);
			etCompanyName.setText(info.companyName);
			etJob.setText(info.jobPositionName);
			etStartTime.setText(info.jobStartTime);
			etStopTIme.setText(info.jobEndTime);
			etHangyE.setText(info.industry);
			etXinze.setText(info.monthlySalary);
			etDescribe.setText(info.jobDescription);
		}
		// One dialog serves both date fields and reports back through onDateSet, because this
		// activity is passed as its listener.
		dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this,
				this, false, true, true);


	}
	/**
	 * Shows picked dates as year and two-digit month only.
	 */
	private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM");
	@OnClick({R.id.title_back,R.id.btn_save,R.id.et_xinzi,R.id.et_stoptime,R.id.et_starttime,R.id.et_hangye,R.id.title_complete})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:
			    finish();
				break;
			case R.id.btn_save://保存
				putInfo();
				break;
			case R.id.et_xinzi://薪资
				ArrayList<String> data = new ArrayList<>();
				ArrayList<String> dataTwo = new ArrayList<>();
				data.add("面议");
				dataTwo.add("-");
				// Builds parallel lower and upper salary lists: index 0 pairs "面议" with "-", and
				// index i pairs ik with (i+1)k, e.g. index 1 is 1k and 2k. data ends with 101
				// entries and dataTwo with 102, the last being "100k以上".
				for (int i = 0; i < 100; i++) {
					data.add((i+1)+"k");
					dataTwo.add((i+2)+"k");
				}
				dataTwo.add("100k以上");
				showViewPrice(data,dataTwo);
				break;
			case R.id.et_stoptime://结束时间
				// The flag must be set before the dialog opens, because onDateSet reads it to
				// choose the field to fill.
				isStop = true;
				dateTimeDialogOnlyYMD.hideOrShow();
				break;
			case R.id.et_starttime://开始时间
				isStop = false;
				dateTimeDialogOnlyYMD.hideOrShow();
				break;
			case R.id.et_hangye://所属行业
				ArrayList<String> data2 = new ArrayList<>();
				// Industry choices come from the hangye string array resource, copied into a list
				// for the picker.
				String[] hangye = getResources().getStringArray(R.array.hangye);
				for (int i = 0; i < hangye.length; i++) {
					data2.add(hangye[i]);
				}
				showViewShuLian(data2);
				break;
			case R.id.title_complete:
				// Deleting asks for confirmation first: only the positive button calls deleteInfo,
				// and the negative one just closes the dialog.
				new AlertDialog.Builder(this)
						.setTitle("")
						.setMessage("您确定要删除吗？")
						.setPositiveButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								deleteInfo();
							}}).setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create().show();
				break;
		}
	}
	private boolean isStop = false;
	private  AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD ;
	private void showViewShuLian(ArrayList<String> data2) {
		AlertPickerSingle.Builder builder = new AlertPickerSingle.Builder(this)
				.setData(data2)
				.setCancelable(true).setTitle("所属行业")
				.setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
					@Override
					public void endSelect(AlertPickerSingle alertPickerSingle, boolean yes, int position, String value) {
                        etHangyE.setText(value);
					}
				});
		builder.show();

	}
	private void showViewPrice(ArrayList<String> data2, ArrayList<String> dataTwo) {
		AlertPickerSingle.Builder builder = new AlertPickerSingle.Builder(this)
				.setData(data2)
				.setDataTwo(dataTwo)
				.setCancelable(true)
				.setTitle("薪资")
				.setOnItemSelectListenerTwo(new AlertPickerSingle.OnItemSelectListenerTwo() {
					@Override
					public void endSelect(AlertPickerSingle alertPickerSingle, boolean yes, int one, String value, int two, String valueTwo) {
						// Joins the two chosen values with a dash, e.g. "3k" and "4k" give
						// "3k-4k".
						etXinze.setText(value+"-"+valueTwo);
					}
				});
		builder.show();

	}
	/**
	 * Started for result with request code 1, and the context must be an Activity. Pass a null or
	 * empty id to add a new record.
	 */
	public static void startIntent(Context context,String id,RecruitmentInfo.Info info) {
		Intent intent = new Intent(context, WorkExeperienceActivity.class);
		intent.putExtra("id",id);
		intent.putExtra("info",info);
		((Activity)context).startActivityForResult(intent,1);

	}
	/**
	 * Sends every form field as a string, even when empty; the id key is added only in edit mode.
	 */
	public void putInfo(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId", MyApplication.spUtil.get("account"));
		map.put("companyName", etCompanyName.getText().toString());
		map.put("jobPositionName", etJob.getText().toString().trim());
		map.put("jobStartTime",etStartTime.getText().toString());
		map.put("jobEndTime",etStopTIme.getText().toString());
		map.put("industry", etHangyE.getText().toString());
		map.put("jobDescription", etDescribe.getText().toString());
		map.put("monthlySalary", etXinze.getText().toString());

		if(!TextUtils.isEmpty(id)){
			map.put("id", id);
		}
		// Gson turns the map into JSON text, which is parsed again into the JSONObject that the
		// post helper takes.
		String jsonObject = new Gson().toJson(map);//map转json
		try {
			myJsonObject = new JSONObject(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/saveUserJob.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功"+response);
				// Closes the loading dialog; for any code other than "0" the screen stays open
				// with the form as it was.
				DialogUtil.dismissLoading();
				RecruitmentInfo webSuccess = new Gson().fromJson(response.toString(),
						RecruitmentInfo.class);
				if (webSuccess.code.equals("0")) {
					setResult(1);
					finish();
				}
			}
		});
	}

	/**
	 * Reached only from the delete button, which is shown only in edit mode, so id is set whenever
	 * this runs from the screen.
	 */
	public void deleteInfo(){
		Map<String, String> map = new HashMap<String, String>();
		map.put("userId",  MyApplication.spUtil.get("account"));
		if(!TextUtils.isEmpty(id)){
			map.put("id", id);
		}
		String jsonObject = new Gson().toJson(map);//map转json
		try {
			myJsonObject = new JSONObject(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyUtil.postJsonLis(context, "http://203.0.113.10/telephone-operator-personal/recruit/delUserJob.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String response) {
				Log.i("aa", "post请求成功"+response);
				DialogUtil.dismissLoading();
				RecruitmentInfo webSuccess = new Gson().fromJson(response.toString(),
						RecruitmentInfo.class);
				if (webSuccess.code.equals("0")) {
					setResult(1);
					finish();
				}
			}
		});
	}

	@Override
	public void onDateSet(Date date) {
		// isStop was set by whichever time field opened the dialog.
		if(!isStop){
			etStartTime.setText(mFormatter.format(date) + "");
		}else{
			etStopTIme.setText(mFormatter.format(date) + "");
		}

	}
}
