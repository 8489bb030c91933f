// Stand-in for the Tencent X5 web view SDK's TbsLog (outside code that no registry serves): hands on to android.util.Log.
package com.tencent.smtt.utils;

import android.util.Log;

public class TbsLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
