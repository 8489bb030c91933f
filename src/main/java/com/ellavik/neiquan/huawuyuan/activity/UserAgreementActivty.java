/*
 * Shows a server-hosted page inside an X5WebView with JavaScript enabled. Every navigation is
 * loaded in that same view. ButterKnife binds the three views before initView configures the web
 * view and starts loading. The web view is torn down when the activity is destroyed.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.utils.X5WebView;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

/**
 * 功能:《学习社区管理条例》(用户协议)页面。
 */
public class UserAgreementActivty extends BaseActivity {

    private Context context;
    @BindView(R.id.user_agressment_webview)
    X5WebView webView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_useragreement);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("学习社区管理条例");
        webView.getSettings().setJavaScriptEnabled(true);
        // Returning false lets the web view load each clicked link itself instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.loadUrl(VolleyUtil.serverUrl("http://203.0.113.10/telephone-operator-personal/chain/userAgreeMent.do"));
    }

    /**
     * Only the back arrow is bound, so the switch has a single case.
     */
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still intact, so
        // it does not outlive the page that holds it.
        webView.destroy();
        super.onDestroy();
    }
}
