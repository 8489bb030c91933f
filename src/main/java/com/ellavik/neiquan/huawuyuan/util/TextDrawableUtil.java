package com.ellavik.neiquan.huawuyuan.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Puts an icon beside a TextView's text. Position: 1 left, 2 top, 3 right, 4 bottom; the other
 * sides are cleared.
 */
public class TextDrawableUtil {

    public static void settingTextDrawable(Context context, TextView textView, int resId, int position) {
        settingTextDrawableTwo(context, textView, ContextCompat.getDrawable(context, resId), position);
    }

    /**
     * Same with a drawable the caller made (for example a resized one); it keeps its own size.
     */
    public static void settingTextDrawableTwo(Context context, TextView textView, Drawable drawable, int position) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        switch (position) {
            case 1:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                break;
        }
    }
}
