package com.ellavik.neiquan.huawuyuan.customview;

import android.content.Context;

import java.util.Calendar;

/**
 * The year/month/day dialog over all years a person's dates need (birthdays, school, work and
 * training periods, past targets): from 1900 to ten years ahead. Its listener is
 * DateTimeDialogOnlyYMD.MyOnDateSetListener.
 */
public class AllDateTimeDialogOnlyYMD extends DateTimeDialogOnlyYMD {

    public AllDateTimeDialogOnlyYMD(Context context, MyOnDateSetListener listener,
                                    boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        super(context, listener, isDayVisible, isMonthVisible, isYearVisible,
                1900, Calendar.getInstance().get(Calendar.YEAR) + 10);
    }
}
