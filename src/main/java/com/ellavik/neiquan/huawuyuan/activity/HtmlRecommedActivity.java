/*
 * Shows a 精彩推荐 web page whose full address comes from the caller, by overriding url() of
 * HtmlActivity.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 功能:精彩推荐的网页。
 */
public class HtmlRecommedActivity extends HtmlActivity {
    private static final String URL = "url";

    @Override
    protected String url() {
        // Returns the address exactly as passed to startIntent; HtmlActivity still runs it through
        // VolleyUtil.serverUrl before loading.
        return getIntent().getStringExtra(URL);
    }

    public static void startIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, HtmlRecommedActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        ((Activity) context).startActivity(intent);
    }
}
