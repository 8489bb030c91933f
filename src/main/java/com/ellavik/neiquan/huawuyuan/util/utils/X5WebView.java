package com.ellavik.neiquan.huawuyuan.util.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.ellavik.neiquan.huawuyuan.util.volley.VolleyUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view for its HTML pages (details, reports, work logs, packages): JavaScript and
 * DOM storage on, links open in the view itself until a screen sets its own client, and page
 * addresses on the backend's hosts go to the configured server like the requests.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(VolleyUtil.serverUrl(url));
    }
}
