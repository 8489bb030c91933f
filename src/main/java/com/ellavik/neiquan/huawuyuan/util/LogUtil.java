package com.ellavik.neiquan.huawuyuan.util;

import android.util.Log;

/**
 * The app's debug log, under one tag.
 */
public class LogUtil {
    private static final String TAG = "huawuyuan";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
