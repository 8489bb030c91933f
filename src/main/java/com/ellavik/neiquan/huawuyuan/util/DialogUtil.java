package com.ellavik.neiquan.huawuyuan.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.customview.LoadingDialog;

/**
 * The one loading dialog a screen shows while it waits for the backend, and plain dialogs around
 * a screen's own view.
 */
public class DialogUtil {
    public static Dialog dialog;

    public static void showLoading(Context context, boolean cancelable) {
        dismissLoading();
        dialog = new LoadingDialog(context, R.layout.dialog_loading);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void dismissLoading() {
        try {
            if (isShow()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the screen that showed it is gone
        }
        dialog = null;
    }

    public static boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** A dialog holding the view; the caller shows it when needed. */
    public static Dialog showDialog(Context context, View view) {
        Dialog viewDialog = new Dialog(context);
        viewDialog.setContentView(view);
        return viewDialog;
    }
}
