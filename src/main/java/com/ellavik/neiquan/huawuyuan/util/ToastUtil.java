package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages to the user. showMust and showTest show the text as it is; the completed
 * toasts mark a finished action and show in the middle of the screen.
 */
public class ToastUtil {
    public static void showMust(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showTest(Context context, String text) {
        showMust(context, text);
    }

    public static void showCompletedToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCompletedToast_(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
