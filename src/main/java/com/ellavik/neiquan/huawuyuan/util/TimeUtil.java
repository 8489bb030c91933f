package com.ellavik.neiquan.huawuyuan.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts: durations as "mm:ss", today's date and time, and how long ago a date was.
 */
public class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * A duration in milliseconds as "mm:ss", formatted as a time of day in the default zone (the
     * players subtract the zone's offset before they call it).
     */
    public static String getTimeByMillSecond(long millSecond) {
        return new SimpleDateFormat("mm:ss", Locale.getDefault()).format(new Date(millSecond));
    }

    /**
     * How long ago the date was: 刚刚, n分钟前, n小时前, n天前, n个月前 or n年前.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < MONTH) {
            return diff / DAY + "天前";
        }
        if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String currentDateStrByDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Now as "yyyy-MM-dd HH:mm".
     */
    public static String currentDateStrByMinute() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }
}
