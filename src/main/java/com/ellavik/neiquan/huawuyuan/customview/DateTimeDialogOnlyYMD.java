/*
 * Builds a bottom-sheet date picker from three ScrollerNumberPicker wheels whose selected indexes
 * map straight to a date. The year is firstYear plus the year index, the month is the month index
 * (Calendar's zero-based month), and the day is the day index plus one. The constructors fill the
 * wheels for a year range and select today. Finishing a scroll of the year or month wheel refills
 * the day wheel through fillDays, so February and 30-day months get the right length. On confirm,
 * chosenDate turns the indexes into a Date for the listener, and either button closes the dialog.
 */
package com.ellavik.neiquan.huawuyuan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.ScrollerNumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with year, month and day wheels (each can be hidden); it starts on today and
 * hands the chosen date to the listener on 确定. A hidden month counts as January, a hidden day
 * as the 1st. This one offers the years around now (for work logs).
 */
public class DateTimeDialogOnlyYMD extends Dialog implements View.OnClickListener {
    private final MyOnDateSetListener listener;
    private final int firstYear;
    private final ScrollerNumberPicker yearPicker;
    private final ScrollerNumberPicker monthPicker;
    private final ScrollerNumberPicker dayPicker;

    public DateTimeDialogOnlyYMD(Context context, MyOnDateSetListener listener,
                                 boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        // The default range is five years either side of the current year Y, from Y-5 to Y+5,
        // eleven entries in all.
        this(context, listener, isDayVisible, isMonthVisible, isYearVisible,
                Calendar.getInstance().get(Calendar.YEAR) - 5, Calendar.getInstance().get(Calendar.YEAR) + 5);
    }

    /**
     * Today's year is selected by the index (current year minus firstYear), so the range is
     * expected to contain the current year.
     */
    protected DateTimeDialogOnlyYMD(Context context, MyOnDateSetListener listener,
                                    boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible,
                                    int firstYear, int lastYear) {
        super(context, R.style.AlertChooser);
        this.listener = listener;
        this.firstYear = firstYear;
        View view = LayoutInflater.from(context).inflate(R.layout.me_dialog_dateymd, null);
        yearPicker = (ScrollerNumberPicker) view.findViewById(R.id.dateymd_year);
        monthPicker = (ScrollerNumberPicker) view.findViewById(R.id.dateymd_month);
        dayPicker = (ScrollerNumberPicker) view.findViewById(R.id.dateymd_day);
        TextView title = (TextView) view.findViewById(R.id.dateymd_title);
        view.findViewById(R.id.dateymd_cancel).setOnClickListener(this);
        view.findViewById(R.id.dateymd_confirm).setOnClickListener(this);

        yearPicker.setVisibility(isYearVisible ? View.VISIBLE : View.GONE);
        monthPicker.setVisibility(isMonthVisible ? View.VISIBLE : View.GONE);
        dayPicker.setVisibility(isDayVisible ? View.VISIBLE : View.GONE);
        // The title follows the finest visible wheel: day, else month, else year alone.
        title.setText(isDayVisible ? "选择日期" : isMonthVisible ? "选择年月" : "选择年份");

        Calendar today = Calendar.getInstance();
        ArrayList<String> years = new ArrayList<>();
        for (int y = firstYear; y <= lastYear; y++) {
            years.add(y + "年");
        }
        yearPicker.setData(years);
        // With firstYear equal to Y-5, the current year Y sits at index 5.
        yearPicker.setDefault(today.get(Calendar.YEAR) - firstYear);
        ArrayList<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        monthPicker.setData(months);
        // Calendar.MONTH is zero-based, matching the list, whose index 0 is the first month.
        monthPicker.setDefault(today.get(Calendar.MONTH));
        // fillDays reads the year and month just selected, so it must run after both defaults are
        // set. The day default is set after it because fillDays replaces the day list.
        fillDays();
        // The day index is the day of the month minus one; the 15th is index 14.
        dayPicker.setDefault(today.get(Calendar.DAY_OF_MONTH) - 1);

        // One listener serves both wheels. Only the end of a scroll refills the days; selecting is
        // left empty, so the list is not rebuilt mid-scroll.
        ScrollerNumberPicker.OnSelectListener monthChanged = new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                fillDays();
            }

            @Override
            public void selecting(int id, String text) {
            }
        };
        yearPicker.setOnSelectListener(monthChanged);
        monthPicker.setOnSelectListener(monthChanged);

        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Pins the sheet to the bottom at full screen width, with its height taken from the
            // content.
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Shows the dialog, or closes it when it is showing.
     */
    public void hideOrShow() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Gives the day wheel as many days as the chosen month has, keeping the chosen day if it fits.
     */
    private void fillDays() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, the month and day 1 define the
        // date measured below.
        c.clear();
        c.set(firstYear + yearPicker.getSelected(), monthPicker.getSelected(), 1);
        // This is the month's length in that year: a leap year with month index 1 gives 29, so the
        // wheel gets 29 entries.
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayPicker.getSelected();
        ArrayList<String> days = new ArrayList<>();
        for (int d = 1; d <= count; d++) {
            days.add(d + "日");
        }
        dayPicker.setData(days);
        // The old day is clamped to the new length: the 31st (index 30) moved to a 30-day month
        // becomes index 29, the 30th.
        dayPicker.setDefault(Math.min(day, count - 1));
    }

    private Date chosenDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // A hidden year wheel counts as the current year, not as an entry of the range.
        int year = yearPicker.getVisibility() == View.GONE
                ? Calendar.getInstance().get(Calendar.YEAR) : firstYear + yearPicker.getSelected();
        int month = monthPicker.getVisibility() == View.GONE ? 0 : monthPicker.getSelected();
        // Adding 1 turns the zero-based index back into a day of the month.
        int day = dayPicker.getVisibility() == View.GONE ? 1 : dayPicker.getSelected() + 1;
        c.set(year, month, day);
        return c.getTime();
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses, and with a null listener confirm also just closes.
        if (v.getId() == R.id.dateymd_confirm && listener != null) {
            listener.onDateSet(chosenDate());
        }
        dismiss();
    }

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }
}
