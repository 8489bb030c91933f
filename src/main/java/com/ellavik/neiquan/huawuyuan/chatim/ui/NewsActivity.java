/*
 * Shows one system notice. The "title" and "content" extras fill two text views under a fixed
 * heading, and the back arrow closes the screen. After binding views, the activity registers
 * itself with MyApplication under its class name.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

/**
 * 系统通知
 */

public class NewsActivity extends com.ellavik.neiquan.huawuyuan.activity.BaseActivity implements View.OnClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.news_tirle)
    TextView tvTirle;
    @BindView(R.id.news_tirletwo)
    TextView tvTirleWeo;

    private String strTitle;
    private String content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_news_activity);
        // Views must be bound before initView writes to them, or the annotated fields would still
        // be null.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // A missing extra yields null, which leaves the matching text view empty.
        strTitle = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("系统通知");
        tvTirle.setText(strTitle);
        tvTirleWeo.setText(content);
    }

    @OnClick(R.id.title_back)
    @Override
    public void onClick(View view) {
        // Only the title back arrow closes the screen; clicks from any other view are ignored.
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }
}
