// Stand-in for the NewbieGuide library's LogUtil (outside code that no registry serves): writes to
// the Android log under the tag "NewbieGuide".
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "NewbieGuide";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
