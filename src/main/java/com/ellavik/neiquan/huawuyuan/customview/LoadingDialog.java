/*
 * An AlertDialog whose content is the layout resource passed to its constructor. That layout is
 * set in onCreate, after which the dialog looks up the tips_loading_msg TextView from it.
 */
package com.ellavik.neiquan.huawuyuan.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;

public class LoadingDialog extends AlertDialog {
    /**
     * Layout resource id, kept from the constructor until onCreate sets it as the content.
     */
    private int layoutResId;
    private String message=null;
    private TextView tips_loading_msg;
    public LoadingDialog(Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        tips_loading_msg= (TextView) findViewById(R.id.tips_loading_msg);
    }




}
