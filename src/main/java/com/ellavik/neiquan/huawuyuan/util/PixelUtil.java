/*
 * Scales dp by screen density, rounding half up, e.g. 3 dp at density 1.5 gives 5.
 */
package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class PixelUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
