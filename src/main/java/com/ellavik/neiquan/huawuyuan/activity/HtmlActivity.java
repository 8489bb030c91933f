/*
 * Shows a server web page in a WebView under a title taken from the intent. onCreate sets up the
 * back button and the WebView, then calls initView, which sets the title and loads the address
 * from url(). Subclasses change only url() and their own startIntent, both reading intent extras;
 * the base url() appends the TYPE extra as the page type. onDestroy releases the WebView.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;

/**
 * 功能:说明页(关于我们、使用帮助)，按类型加载后台的说明页面；其他网页页面继承它，只换页面地址(url())。
 */
public class HtmlActivity extends BaseActivity {
    private static final String TYPE = "type";
    /**
     * Package-private so the subclasses' startIntent methods can store their title under the same
     * key that initView reads.
     */
    static final String TITLE = "title";

    private Context context;
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_htmlpage);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        webview = (WebView) findViewById(R.id.html_webview);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // JavaScript and DOM storage are turned on so the loaded pages can run their scripts and
        // keep their local storage.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself, so pages opened from
                // the shown one stay inside this screen.
                return false;
            }
        });
        // Must come after the WebView is found and configured, because initView loads the page
        // straight away.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra(TITLE));
        // The address from url(), which a subclass may override, is passed through
        // VolleyUtil.serverUrl before loading.
        webview.loadUrl(VolleyUtil.serverUrl(url()));
    }

    /** The page this screen shows. */
    protected String url() {
        return "http://203.0.113.10/telephone-operator-personal/chain/queryInstructions.do?type=" + getIntent().getStringExtra(TYPE);
    }

    /** type: 1 使用帮助, 2 关于我们. */
    public static void startIntent(Context context, String type, String title) {
        // Example: startIntent(context, "1", "使用帮助") puts "1" in TYPE, which url() then adds to
        // the end of its query string.
        Intent intent = new Intent(context, HtmlActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(TITLE, title);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before super.onDestroy so its page and resources are released while
        // the activity still exists.
        webview.destroy();
        super.onDestroy();
    }
}
