/*
 * Shows the end-of-evaluation screen with its back arrow hidden and a single button that opens
 * MainActivity. It registers itself with MyApplication under its class name and then sets the
 * title and back arrow, which needs ButterKnife's fields to be bound first.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;

public class EvalutionResultsActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, EvalutionResultsActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_evaluation_results);
        ButterKnife.bind(this);
        // Registered before initView, under the name ProjectUtil derives from this class.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("测评结果");
        // Hiding the back arrow leaves the finish button as the only way out shown on this screen.
        back.setVisibility(View.GONE);
    }

    @OnClick(R.id.evalution_over)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evalution_over:
                // Starts MainActivity without finishing this one, so this screen stays on the back
                // stack.
                Intent intent = new Intent(EvalutionResultsActivity.this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
