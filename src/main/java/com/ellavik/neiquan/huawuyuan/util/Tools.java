package com.ellavik.neiquan.huawuyuan.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;

/**
 * A wait dialog with a message, for uploads that take a while, and the notice that a résumé was
 * sent.
 */
public class Tools {
    private static Dialog waitDialog;

    public static void showWaitDialog(Context context, String message) {
        dismissWaitDialog();
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        waitDialog = progressDialog;
        waitDialog.show();
    }

    public static void showWaitDialogResume(Context context, String message, boolean cancelable) {
        dismissWaitDialog();
        View view = View.inflate(context, R.layout.dialog_wait_resume, null);
        ((TextView) view.findViewById(R.id.tv)).setText(message);
        waitDialog = new Dialog(context);
        waitDialog.setContentView(view);
        waitDialog.setCancelable(cancelable);
        waitDialog.show();
    }

    public static void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the screen that showed it is gone
        }
        waitDialog = null;
    }
}
