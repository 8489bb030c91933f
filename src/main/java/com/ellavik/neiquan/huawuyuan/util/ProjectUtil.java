package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;

/**
 * The key under which a screen registers itself with MyApplication: its class's simple name, the
 * same key other screens build with X.class.getSimpleName() to close it.
 */
public class ProjectUtil {
    public static String getClassName(Context context) {
        return context.getClass().getSimpleName();
    }
}
