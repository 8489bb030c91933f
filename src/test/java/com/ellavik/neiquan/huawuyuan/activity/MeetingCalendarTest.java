/*
 * Tests the meeting notes, the weekly calendar, the week plan and the period picker. Each test
 * drives the real screens under Robolectric and checks the backend store's conferences and
 * calendars rows. Weekday dates come from day, which finds this week's Monday from the device
 * clock, so expected labels follow the current week. Screens opened for a result are completed by
 * handing the editor's result back by hand in edit, because Robolectric does not deliver it
 * between separately built activities.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static com.ellavik.neiquan.huawuyuan.activity.MealTest.rowWith;
import static com.ellavik.neiquan.huawuyuan.activity.MealTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CalendarView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.calendar.LvActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Store;

/** Meetings (会议管理), the weekly calendar (行事历) with its history, the week plan (时间管理), the period picker. */
@RunWith(RobolectricTestRunner.class)
public class MeetingCalendarTest extends AppTestSupport {

    @Test
    public void eachMeetingKeepsItsOwnNotes() throws Exception {
        String account = signIn("13800000000");
        // The daily tab opens with 每天, 每周 and 每月 as its period choices, and rl_monday opens
        // today's week's Monday meeting.
        Activity meetings = Robolectric.buildActivity(MeetingMangerActivity.class, new Intent().putExtra("number", "T1")).setup().get();
        assertTrue(shows(meetings, "每天") && shows(meetings, "每周") && shows(meetings, "每月"));
        click(meetings.findViewById(R.id.rl_monday));
        Activity monday = follow(meetings);
        assertTrue(monday instanceof MeetingDetailsActivity);
        assertTrue(shows(monday, day(0, "MM月dd日")));
        save(monday, "早会：复盘昨日通话");

        click(rowWith(meetings, "每周"));
        // After switching to 每周, rl_tow opens a weekly meeting. Its details screen hides
        // meeting_time, which the daily meeting shows.
        click(meetings.findViewById(R.id.rl_tow));
        Activity week = follow(meetings);
        assertEquals(View.GONE, week.findViewById(R.id.meeting_time).getVisibility());
        save(week, "周会：第二周目标分解");

        click(meetings.findViewById(R.id.rl_monday));
        Activity again = follow(meetings);
        waitFor(() -> shows(again, "早会：复盘昨日通话"));
        // The daily note and the weekly note are stored as two separate conferences rows.
        // Reopening Monday shows only its own note.
        assertEquals(2, backend.store().find("conferences", "userId", account).size());
    }

    @Test
    public void thisWeeksCalendarIsEditedAndPastWeeksAreOnlyRead() throws Exception {
        String account = signIn("13800000000");
        // Empty start and stop with type now ask for the current week, which is editable.
        Intent now = new Intent().putExtra("start", "").putExtra("stop", "").putExtra("type", "now");
        Activity calendar = Robolectric.buildActivity(HistoricalCalendarDetailsActivity.class, now).setup().get();
        waitFor(() -> shows(calendar, "周二") && shows(calendar, day(1, "MM月dd日")));
        edit(calendar, "周二", "回访意向客户");
        edit(calendar, "周一", "拨打新客户50通");
        // Each weekday's plan is stored in its own column of the calendars row, such as mon and
        // tue, so both must be found once the edits are saved.
        waitFor(() -> backend.store().first("calendars", "tue", "回访意向客户") != null
                && backend.store().first("calendars", "mon", "拨打新客户50通") != null);

        Activity reopened = Robolectric.buildActivity(HistoricalCalendarDetailsActivity.class, now).setup().get();
        waitFor(() -> shows(reopened, "拨打新客户50通") && shows(reopened, "回访意向客户"));
        click(reopened.findViewById(R.id.title_complete));
        Activity history = follow(reopened);
        waitFor(() -> shows(history, "2024-03-04至2024-03-10"));
        List<String> weeks = shownTexts(history.getWindow().getDecorView());
        // The history lists weeks newest first, so the 03-11 week comes before the 03-04 week. The
        // current Monday-to-Sunday week is not listed at all.
        assertTrue(weeks.indexOf("2024-03-11至2024-03-17") < weeks.indexOf("2024-03-04至2024-03-10"));
        assertFalse(weeks.contains(day(0, "yyyy-MM-dd") + "至" + day(6, "yyyy-MM-dd")));

        click(rowWith(history, "2024-03-04至2024-03-10"));
        Activity past = follow(history);
        waitFor(() -> shows(past, "整理客户名单，拨打新客户50通") && shows(past, "2024-03-05"));
        // A past week is read-only: the complete button is hidden, and tapping a day starts no
        // editor.
        assertEquals(View.GONE, past.findViewById(R.id.title_complete).getVisibility());
        click(rowWith(past, "回访意向客户"));
        assertNull(shadowOf(past).getNextStartedActivity());
        assertEquals(3, backend.store().find("calendars", "userId", account).size());
    }

    @Test
    public void theWeekPlanIsSavedOnLeavingWithEachDaysDate() throws Exception {
        String account = signIn("13800000000");
        // A Sunday plan is stored before the screen opens, so the test can check that the loaded
        // week is shown and then kept.
        planSundayRest(account);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_timemanger));
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<TimeMangerActivity> plan = Robolectric.buildActivity(TimeMangerActivity.class, open).setup();
        Activity screen = plan.get();
        // The plan's date labels follow day. Saturday is Monday plus 5 and Sunday is Monday plus
        // 6, both in MM月dd日 form.
        assertEquals(day(5, "MM月dd日"), text(screen, R.id.time_sta));
        assertEquals(day(6, "MM月dd日"), text(screen, R.id.time_sun));
        waitFor(() -> "周日休息".equals(text(screen, R.id.time_et_sun)));
        type(screen, R.id.time_et_mo, "早会后拨打新客户");
        type(screen, R.id.time_et_sta, "整理本周通话录音");
        click(screen.findViewById(R.id.title_back));
        // Saving happens when the screen goes away, so the controller is driven through pause,
        // stop and destroy before the store is checked.
        plan.pause().stop().destroy();
        waitFor(() -> backend.store().first("calendars", "sta", "整理本周通话录音") != null);

        Activity again = Robolectric.buildActivity(TimeMangerActivity.class, open).setup().get();
        waitFor(() -> "早会后拨打新客户".equals(text(again, R.id.time_et_mo)));
        assertEquals("整理本周通话录音", text(again, R.id.time_et_sta));
        click(again.findViewById(R.id.title_complete));
        Activity history = follow(again);
        assertTrue(history instanceof HistoricalCalendarActivity);
        waitFor(() -> shows(history, "2024-03-11至2024-03-17"));
    }

    @Test
    public void leavingTheWeekPlanBeforeItHasLoadedKeepsTheStoredWeek() throws Exception {
        String account = signIn("13800000000");
        planSundayRest(account);
        // The screen is taken through its whole lifecycle without letting its week load answer
        // first. The stored Sunday plan must not be overwritten with empty fields.
        Robolectric.buildActivity(TimeMangerActivity.class).create().start().resume().pause().stop().destroy();
        waitForAnswers();
        assertEquals("周日休息", backend.store().first("calendars", "start", day(0, "yyyy-MM-dd")).get("sun"));
    }

    @Test
    public void thePeriodPickerNeedsAStartBeforeItsEnd() throws Exception {
        signIn("13800000000");
        LvActivity picker = Robolectric.buildActivity(LvActivity.class).setup().get();
        CalendarView view = (CalendarView) picker.findViewById(R.id.calendarView);
        // Calendar months are zero-based, so month 11 is December, as the expected 2026-12-10
        // shows. A single pick with no second date is refused with 请选择结束时间.
        picker.onSelectedDayChange(view, 2026, 11, 20);
        click(picker.findViewById(R.id.title_complete));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        picker.onSelectedDayChange(view, 2026, 11, 10);
        picker.onSelectedDayChange(view, 2026, 11, 25);
        click(picker.findViewById(R.id.title_complete));
        assertEquals(LvActivity.RESULT_PERIOD, shadowOf(picker).getResultCode());
        assertEquals("2026-12-10", shadowOf(picker).getResultIntent().getStringExtra("start"));
        assertEquals("2026-12-25", shadowOf(picker).getResultIntent().getStringExtra("stop"));
    }

    /**
     * Types the notes, saves and waits for 保存成功. The toast state is then reset so the next save
     * cannot pass on the old toast.
     */
    private static void save(Activity details, String notes) throws Exception {
        type(details, R.id.meeting_et, notes);
        click(details.findViewById(R.id.title_complete));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Taps a day of the calendar, types its plan in the editor and hands the result back. */
    private static void edit(Activity calendar, String day, String plan) throws Exception {
        click(rowWith(calendar, day));
        // The request intent is peeked before follow consumes it. It is needed to route the
        // editor's result back to the calendar.
        Intent request = shadowOf(calendar).peekNextStartedActivityForResult().intent;
        Activity editor = follow(calendar);
        assertTrue(editor instanceof EditActivity);
        type(editor, R.id.edittext, plan);
        click(editor.findViewById(R.id.tv_save));
        shadowOf(calendar).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> shows(calendar, plan));
    }

    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Stores 周日休息 as this week's Sunday plan, in the week the store holds or a new one. */
    private static void planSundayRest(String account) {
        // The lookup matches on the week's start date only.
        Map<String, Object> week = backend.store().first("calendars", "start", day(0, "yyyy-MM-dd"));
        if (week == null) {
            backend.store().add("calendars", Store.map("userId", account, "start", day(0, "yyyy-MM-dd"), "sun", "周日休息"));
        } else {
            backend.store().update("calendars", week.get("id").toString(), Store.map("sun", "周日休息"));
        }
    }

    /** This week's Monday plus days, formatted. */
    private static String day(int plus, String format) {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (value + 5) % 7 is how many days have
        // passed since Monday. For example, Monday gives (2+5)%7=0, Wednesday gives 9%7=2, and
        // Sunday gives 6%7=6, so subtracting it and adding plus lands on Monday plus plus.
        c.add(Calendar.DATE, plus - (c.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        return new SimpleDateFormat(format, Locale.getDefault()).format(c.getTime());
    }
}
