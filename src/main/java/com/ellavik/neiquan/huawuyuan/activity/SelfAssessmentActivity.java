/*
 * Shows the start page of the self assessment. The title bar hides the back arrow and shows a skip
 * action in the complete slot. ButterKnife fills the annotated fields in onCreate before initView
 * writes to them.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

/**
 * 功能:自我测评的开始页。开始测评进入"自我测评"试题(做完到测评结果页)，跳过则关闭本页。
 */
public class SelfAssessmentActivity extends BaseActivity {

    /**
     * Set in onCreate and used as the Activity that launches the question screen.
     */
    private Context context;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView title_comlete;
    @BindView(R.id.startself_btn)
    Button btn_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_selfassessment);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Binding must come before initView, which writes to title, back and title_comlete; in the
        // other order those fields would still be null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("自我测评");
        // With back hidden, skip and the start button are the on-screen ways to leave this page.
        back.setVisibility(View.GONE);
        title_comlete.setText("跳过");
    }

    @OnClick({R.id.title_complete, R.id.startself_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_complete:
                finish();
                break;
            case R.id.startself_btn:
                // finish() right after launching removes this page, so backing out of the test
                // screen does not return here.
                TestQuestionActivity.startIntent(context, "自我测评", "");
                finish();
                break;
        }
    }

    /**
     * context must be an Activity because of the cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SelfAssessmentActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
