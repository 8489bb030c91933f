package com.ellavik.neiquan.huawuyuan.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ellavik.neiquan.huawuyuan.info.DayBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers: this week's dates, a double-tap guard and drawable resizing.
 */
public class Util {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * This week's days as "MM月dd日": index 1 to 6 are Monday to Saturday of the week that starts
     * on Monday, index 0 is the Sunday before that Monday.
     */
    public static List<DayBean> getWeekData() {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        // back to the Sunday before this week's Monday
        calendar.add(Calendar.DATE, -dayOfWeek);
        List<DayBean> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(new DayBean(format.format(calendar.getTime())));
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    /**
     * True when the click may go ahead: at least a second has passed since the last one that did.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * The drawable redrawn at w x h pixels.
     */
    public static Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0 || w <= 0 || h <= 0) {
            return drawable;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postScale((float) w / width, (float) h / height);
        Bitmap zoomed = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(Resources.getSystem(), zoomed);
    }
}
