/*
 * Shows the 联系我们 page by reusing HtmlActivity and changing only the page address it loads, which
 * is fixed to instruction type 3.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 功能:联系我们，加载后台的说明页面(类型 3)。
 */
public class ConstactUsActivity extends HtmlActivity {

    @Override
    protected String url() {
        return "http://203.0.113.10/telephone-operator-personal/chain/queryInstructions.do?type=3";
    }

    /**
     * The caller's context must be an Activity because of the cast below; the title extra is fixed
     * to 联系我们.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ConstactUsActivity.class);
        intent.putExtra(TITLE, "联系我们");
        ((Activity) context).startActivity(intent);
    }
}
