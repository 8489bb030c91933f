package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

/**
 * First step of a new recording analysis (新增录音分析): explains the steps and lets the user pick a
 * recording from the list, find one by keyword, or go on to the templates without one.
 * AnalysisActivity starts it with the "type" extra ("" or "tracer"), which is passed on.
 */
public class ChooseTapeHintActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private ImageView back;
    private TextView title;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_choosetapehint);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "";
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        title.setText("新增录音分析");
        back.setOnClickListener(this);
        findViewById(R.id.choosetapehint_choose).setOnClickListener(this);
        findViewById(R.id.choosetapehint_search).setOnClickListener(this);
        findViewById(R.id.skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.choosetapehint_choose:
                ChooseTapeActivity.startIntent(context, type);
                finish();
                break;
            case R.id.choosetapehint_search:
                SearchChooseTapeActivity.startIntent(context);
                finish();
                break;
            case R.id.skip:
                TempletActivity.startIntent(context, "", type);
                finish();
                break;
        }
    }
}
