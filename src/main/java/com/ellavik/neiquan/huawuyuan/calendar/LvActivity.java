/*
 * Activity with a CalendarView. onSelectedDayChange turns each tapped day into yyyy-MM-dd and
 * keeps a start and stop string. showRange prints both after every change, and the confirm button
 * checks that both are set before returning them to the caller.
 */
package com.ellavik.neiquan.huawuyuan.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.BaseActivity;
import com.ellavik.neiquan.huawuyuan.util.ProjectUtil;
import com.ellavik.neiquan.huawuyuan.util.ToastUtil;

import java.util.Locale;

/**
 * Period picker: the first day tapped is the start, the next one the end (an earlier day starts
 * over). 确定 returns result 4 with "start" and "stop" as yyyy-MM-dd.
 */
public class LvActivity extends BaseActivity implements CalendarView.OnDateChangeListener, View.OnClickListener {

    /**
     * The result code the caller must check in onActivityResult to read "start" and "stop".
     */
    public static final int RESULT_PERIOD = 4;

    /**
     * The activity itself, used for toasts and for the MyApplication registration.
     */
    private Context context = this;
    private ImageView back;
    private TextView title;
    private TextView complete;
    private TextView tvRange;
    private CalendarView calendarView;
    private String start;
    private String stop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_lvcalendar);
        // Hands this activity and its class name from ProjectUtil to MyApplication.add.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        back = (ImageView) findViewById(R.id.title_back);
        title = (TextView) findViewById(R.id.title_title);
        complete = (TextView) findViewById(R.id.title_complete);
        tvRange = (TextView) findViewById(R.id.tv_range);
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        title.setText("选择时间");
        complete.setText("确定");
        back.setOnClickListener(this);
        complete.setOnClickListener(this);
        calendarView.setOnDateChangeListener(this);
        // Called once at setup so both fields show "请选择" before any tap.
        showRange();
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        // CalendarView months count from 0, hence month + 1, so month 0 prints as "01". Zero
        // padding with Locale.US digits keeps the strings the same length, so compareTo orders
        // them by date.
        String day = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
        // The day restarts the range when nothing is picked yet, when both ends are already set (a
        // third tap) or when it comes before start. Otherwise it becomes stop. Tapping start again
        // gives compareTo 0, so stop equals start and the range is one day.
        if (start == null || stop != null || day.compareTo(start) < 0) {
            start = day;
            stop = null;
        } else {
            stop = day;
        }
        showRange();
    }

    private void showRange() {
        // An unset end shows "请选择" in place of a date.
        tvRange.setText("开始：" + (start == null ? "请选择" : start) + "    结束：" + (stop == null ? "请选择" : stop));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Confirming with only a start shows a toast and stays open. The result is set
                // only once both ends exist.
                if (start == null) {
                    ToastUtil.showMust(context, "请选择开始时间");
                } else if (stop == null) {
                    ToastUtil.showMust(context, "请选择结束时间");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("start", start);
                    intent.putExtra("stop", stop);
                    setResult(RESULT_PERIOD, intent);
                    finish();
                }
                break;
        }
    }
}
