/*
 * Shows an analysis report page in an embedded web view and lets the user save it with a remark.
 * onCreate binds the views, registers with MyApplication, sets the title and shows the text button
 * in initView, then loads the URL passed as report_url. Pressing the button posts the reportId
 * extra as questionlogId together with the trimmed notice text. On success it shows a toast, posts
 * "add_analysis_after" on EventBus and closes each screen of the flow, this one included, through
 * MyApplication.delete. onDestroy destroys the web view.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.BaseInfo;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;
import com.ellavik.neiquan.huawuyuan.util.utils.X5WebView;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class TempletReportActivity extends BaseActivity {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.webview)
    X5WebView webview;
    private Context context = this;

    /**
     * Extra keys written by startIntent and read back in settingContent and netKeep.
     */
    private static final String REPORT_URL = "report_url";
    private static final String REPORT_ID = "reportId";

    /**
     * Despite its name, this holds the report URL read from the intent, not page markup.
     */
    private String html;
    @BindView(R.id.title_complete)
    TextView complete;
    /**
     * The remark the user types; netKeep reads it when the request parameters are built, not when
     * the screen opens.
     */
    @BindView(R.id.notice)
    EditText notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_templetreport);
        // Binding must precede initView and settingContent, which both use bound fields.
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        settingContent();
    }

    /**
     * 设置显示内容
     */
    private void settingContent() {
        html = getIntent().getStringExtra(REPORT_URL);
        // The client keeps every navigation inside this web view, because shouldOverrideUrlLoading
        // returns false.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Logs each resource request URL, then leaves the loading to the default handling.
                Log.e("should", "request.getUrl().toString() is " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });

        WebSettings webSettings = webview.getSettings();
        // Enables JavaScript, DOM storage, zoom, a wide viewport and an app cache with no size
        // limit. The cache, database and geolocation data go into private app directories that
        // getDir creates on demand.
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(this.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // loadUrl only starts the load, so the logged time covers just the call, not the page
        // download.
        long time = System.currentTimeMillis();
        webview.loadUrl(html);
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // createInstance has to come before getInstance; sync then writes the current cookies to
        // storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("录音分析报告");
        // Here the complete view is a TextView used as a text button, so it is made visible and
        // given its label.
        complete.setVisibility(View.VISIBLE);
        complete.setText("保存");
    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                netKeep();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the binding never set the web view; destroy
        // releases its resources with the activity.
        if (webview != null) {
            webview.destroy();
        }
    }

    private void netKeep() {
        VolleyUtil.post(context, "http://203.0.113.10/telephone-operator-personal/question/updateGenerate.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                // Runs only when the save request succeeds; a failed request leaves every screen
                // open.
                ToastUtil.showMust(context, "添加成功");
                EventBus.getDefault().post("add_analysis_after");
                // Closes the whole selection, template, problem and report chain, this activity
                // included, by the names they registered with MyApplication.
                MyApplication.delete(ChooseTapeActivity.class.getSimpleName());
                MyApplication.delete(SearchChooseTapeActivity.class.getSimpleName());
                MyApplication.delete(TempletActivity.class.getSimpleName());
                MyApplication.delete(TempletConfirmActivity.class.getSimpleName());
                MyApplication.delete(TempletStartActivity.class.getSimpleName());
                MyApplication.delete(ProblemActivity.class.getSimpleName());
                MyApplication.delete(TempletNoStartActivity.class.getSimpleName());
                MyApplication.delete(ProjectUtil.getClassName(context));
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Logs both parameters before they are sent.
                LogUtil.i("questionlogId  " + getIntent().getStringExtra(REPORT_ID) + "\t "
                        + " remark  " + notice.getText().toString().trim());
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORT_ID));
                // The remark is trimmed before sending, so whitespace-only input is sent as an
                // empty remark.
                return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
            }
        });
    }


    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context, String reportId, String report_url) {
        Intent intent = new Intent(context, TempletReportActivity.class);
        intent.putExtra(REPORT_ID, reportId);
        intent.putExtra(REPORT_URL, report_url);
        ((Activity) context).startActivity(intent);
    }

}
