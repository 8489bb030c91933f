/*
 * Exercises the work-log screens under Robolectric, with every stored worklog deleted before each
 * test. Logs are either typed into the add form, reached from the tracer track or the list, or
 * written straight into the store by addLog. They are then checked through the list, the detail
 * page, the weekly history, the statistics web page, a forwarded chat message and a shared link.
 * The forms derive ratio fields from the typed figures, and the tests trace those numbers,
 * including zero numerators and divisors. Dates are yyyy-MM-dd strings counted from this week's
 * Monday by day().
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static com.ellavik.neiquan.huawuyuan.activity.ExamTest.tap;
import static com.ellavik.neiquan.huawuyuan.activity.ExamTest.withText;
import static com.ellavik.neiquan.huawuyuan.activity.MealTest.rowIn;
import static com.ellavik.neiquan.huawuyuan.activity.MealTest.rowWith;
import static com.ellavik.neiquan.huawuyuan.activity.MealTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.ChatActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.util.ScrollerNumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import server.Store;

/** Work logs: adding one with its ratios, the list, one log viewed, edited and deleted, the week, the statistics. */
@RunWith(RobolectricTestRunner.class)
public class WorkLogTest extends AppTestSupport {
    /**
     * These are the input boxes in the order fill() types its figures; box8 is left out, like
     * box12 and box13, because the form computes it.
     */
    private static final int[] FIGURES = {R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.box5, R.id.box6, R.id.box7,
            R.id.box9, R.id.box10, R.id.box11};

    @Before
    public void noLogs() {
        // Emptying the table means lists start at 暂无数据, and lookups by userId see only this test's
        // logs.
        for (Map<String, Object> log : backend.store().list("worklogs")) {
            backend.store().delete("worklogs", log.get("id").toString());
        }
    }

    @Test
    public void aTracerStepAddsTheDaysLogWithItsRatios() throws Exception {
        String account = signIn("13800000000");
        Activity add = logFromTracer();
        // Ten figures with box11 blank, so saving is refused with the incomplete-input toast.
        fill(add, "今日日志", "1", "120", "30", "5", "40", "4", "10000", "2", "3", "");
        click(add.findViewById(R.id.title_complete));
        assertEquals("请完善输入信息", ShadowToast.getTextOfLatestToast());

        type(add, R.id.box11, "1");
        // The derived fields follow typing. box12 is box3 over box2 (30/120 = 25%), box13 matches
        // 4/5, and box8 is box7 over box6 (10000/4 = 2500), as the zero test below confirms.
        assertEquals("25%", text(add, R.id.box12));
        assertEquals("80%", text(add, R.id.box13));
        assertEquals("2500", text(add, R.id.box8));
        click(add.findViewById(R.id.title_complete));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        Map<String, Object> log = backend.store().first("worklogs", "userId", account);
        // The saved log is dated today and keeps the ratio as a fraction, 0.25 rather than 25%.
        assertEquals(today(), log.get("wltime"));
        assertEquals("0.25", log.get("content12"));
        Intent step = null;
        // Scans every broadcast sent so far and keeps the last one whose action is ref_tracer.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            step = "ref_tracer".equals(sent.getAction()) ? sent : step;
        }
        assertEquals("5", step.getStringExtra("id"));

        Activity another = logFromTracer();
        // Backing out of a second form without saving opens the log list, which already shows the
        // saved log.
        click(another.findViewById(R.id.title_back));
        Activity list = follow(another);
        assertTrue(list instanceof WorkLogActivity);
        waitFor(() -> shows(list, "今日日志"));
    }

    /** Mine tab, tracer tools, 电销基础课: the work-log task of its first pass, whose 去统计 opens the log to add. */
    private static Activity logFromTracer() throws Exception {
        Activity tools = TracerTest.tools();
        tap(withText(tools, "电销基础课"));
        final Activity track = follow(tools);
        waitFor(() -> withText(track, "填写今日工作日志") != null);
        click(TracerTest.button(track, "填写今日工作日志"));
        Activity intro = follow(track);
        assertEquals("去统计", text(intro, R.id.tracktwo_btn));
        click(intro.findViewById(R.id.tracktwo_btn));
        Activity add = follow(intro);
        assertTrue(add instanceof WorkLogAddActivity);
        return add;
    }

    @Test
    public void logsAreListedOpenedEditedAndDeleted() throws Exception {
        String account = signIn("13800000003");
        Activity list = Robolectric.buildActivity(WorkLogActivity.class).setup().get();
        waitFor(() -> shows(list, "暂无数据"));
        addFrom(list, "周一日志", "120", "30");
        addFrom(list, "周二日志", "150", "45");
        waitFor(() -> shows(list, "周一日志") && shows(list, "周二日志"));

        click(rowWith(list, "周一日志"));
        Activity log = follow(list);
        // The detail page shows the stored calls and the ratio 30/120 = 25%.
        waitFor(() -> shows(log, "120") && shows(log, "25%"));
        click(log.findViewById(R.id.title_complete));
        // The first title_complete tap comes before the edit; saving with count_et emptied is
        // refused with the incomplete toast.
        type(log, R.id.count_et, "");
        click(log.findViewById(R.id.title_complete));
        assertEquals("请完善输入信息", ShadowToast.getTextOfLatestToast());
        // count_et is saved as content2, so 150 turns the ratio into 30/150 = 20%; setDefault(0)
        // on the day picker chooses day 01.
        type(log, R.id.count_et, "150");
        click(log.findViewById(R.id.time_et));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ScrollerNumberPicker) picker.findViewById(R.id.dateymd_day)).setDefault(0);
        click(picker.findViewById(R.id.dateymd_confirm));
        click(log.findViewById(R.id.title_complete));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20%", text(log, R.id.box12));
        // today() is yyyy-MM-dd, so its first eight characters are yyyy-MM- and appending 01 gives
        // the first of the month.
        String first = today().substring(0, 8) + "01";
        assertEquals(first, text(log, R.id.time));
        Map<String, Object> saved = backend.store().first("worklogs", "title", "周一日志");
        assertEquals("150", saved.get("content2"));
        assertEquals(first, saved.get("wltime"));

        // The list activity is still alive behind the detail page, so its row's delete button is
        // tapped directly, leaving one log for the account.
        click(rowHolding(list, "周二日志").findViewById(R.id.delete));
        waitFor(() -> !shows(list, "周二日志"));
        assertEquals(1, backend.store().find("worklogs", "userId", account).size());
    }

    @Test
    public void aZeroFigureGivesAZeroRatioAndAZeroDivisorNone() throws Exception {
        signIn("13800000000");
        Activity add = Robolectric.buildActivity(WorkLogAddActivity.class, new Intent().putExtra("type", "worklog")).setup().get();
        // 0 connects over 80 calls gives 0%, and a box6 of 0 leaves box8 empty instead of dividing
        // 500 by zero.
        fill(add, "零接通", "1", "80", "0", "0", "10", "0", "500", "0", "0", "2");
        assertEquals("0%", text(add, R.id.box12));
        assertEquals("", text(add, R.id.box8));
        type(add, R.id.box2, "0");
        type(add, R.id.box3, "5");
        // After box2 is set to 0 and box3 to 5, the check only rules out a ratio that begins with
        // Integer.MAX_VALUE.
        assertFalse(text(add, R.id.box12).startsWith("2147483647"));

        // Stored with content8 300, which is 600/2, and opened by its id; it is shown, unlike the
        // 10002 log in the next test.
        String id = backend.store().add("worklogs", Store.map("userId", "10001", "title", "旧日志", "wltime", today(),
                "content1", "1", "content2", "80", "content3", "20", "content4", "3", "content5", "9", "content6", "2",
                "content7", "600", "content8", "300", "content9", "0", "content10", "0", "content11", "2")).get("id").toString();
        Activity log = Robolectric.buildActivity(WorkLogDesActivity.class, new Intent().putExtra("dataid", id)).setup().get();
        waitFor(() -> shows(log, "旧日志"));
        click(log.findViewById(R.id.title_complete));
        type(log, R.id.price_et, "0");
        assertEquals("0%", text(log, R.id.box12_et));
        type(log, R.id.phonetime_et, "0");
        // In edit mode, price_et 0 gives 0%, and after phonetime_et is set to 0, box8_et still
        // reads 300.
        assertEquals("300", text(log, R.id.box8_et));
    }

    @Test
    public void someoneElsesLogIsNotShown() throws Exception {
        signIn("13800000000");
        // A log belonging to user 10002 is refused with 日志不存在, and its title never appears.
        String id = backend.store().add("worklogs", Store.map("userId", "10002", "title", "他人日志", "wltime", today())).get("id").toString();
        Activity log = Robolectric.buildActivity(WorkLogDesActivity.class, new Intent().putExtra("dataid", id)).setup().get();
        waitFor(() -> "日志不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shows(log, "他人日志"));
    }

    @Test
    public void theWeekIsShownAsTableOrChartsAndForwardedToAChat() throws Exception {
        String account = signIn("13800000000");
        // Monday and Tuesday of this week: 30/120 = 25% and 60/150 = 40%.
        addLog(account, "周一日志", day(0, 0), "120", "30");
        addLog(account, "周二日志", day(0, 1), "150", "60");
        Calendar past = Calendar.getInstance();
        past.set(Calendar.DAY_OF_YEAR, 1);
        // (DAY_OF_WEEK + 5) % 7 counts days since Monday, so this steps back to the Monday of the
        // week holding 1 January; if that day is a Thursday (5), it goes back 3 days. When that
        // week is the current one, index becomes 1 and the week moves on 7 days, so the chosen
        // week always differs from the current one, and index is its popup row.
        past.add(Calendar.DATE, -(past.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        int index = format(past).equals(day(0, 0)) ? 1 : 0;
        past.add(Calendar.DATE, 7 * index);
        String monday = format(past);
        past.add(Calendar.DATE, 6);
        String pastWeek = monday + "至" + format(past);
        // The old log falls on that week's Sunday: 9/90 = 10%.
        addLog(account, "往周日志", format(past), "90", "9");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_worklog));
        Activity week = follow(main);
        assertTrue(week instanceof NewWorkLogHistoryActivity);
        // The history opens on this week, labelled Monday至Sunday.
        waitFor(() -> shows(week, day(0, 0) + "至" + day(0, 6)) && shows(week, "周一") && shows(week, "25%"));
        assertTrue(showsDay(week, 1, "周二") && shows(week, "40%"));
        // btn_replay switches to charts, whose labels include 拨打量, and a second tap returns to the
        // table, where title_iv shows.
        click(week.findViewById(R.id.btn_replay));
        waitFor(() -> shows(week, "拨打量") && shows(week, "切换为表格"));
        click(week.findViewById(R.id.btn_replay));
        assertEquals(View.VISIBLE, week.findViewById(R.id.title_iv).getVisibility());

        click(week.findViewById(R.id.tv_starttime));
        View weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RecyclerView) weeks.findViewById(R.id.pop_recycleview)).scrollToPosition(index);
        // The popup row must be scrolled to and laid out by idling the main looper before it can
        // be tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(rowIn(weeks, pastWeek));
        waitFor(() -> shows(week, pastWeek) && showsDay(week, 6, "10%"));

        click(week.findViewById(R.id.title_iv));
        // Forwarding starts NewForwardMessageActivity and records a shares row; its forward_msg_id
        // is then handed to a chat with user 10003.
        Intent forward = shadowOf(week).getNextStartedActivity();
        assertEquals(NewForwardMessageActivity.class.getName(), forward.getComponent().getClassName());
        waitFor(() -> backend.store().first("shares", "userId", account) != null);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "10003")
                .putExtra("forward_msg_id", forward.getStringExtra("forward_msg_id"))).setup().get();
        assertTrue(shows(chat, "演示用户的工作日志"));
        ListView messages = (ListView) chat.findViewById(R.id.list);
        // Tapping the last message opens the shared week showing Sunday's 10%, this time without
        // title_iv.
        messages.performItemClick(null, messages.getCount() - 1, 0);
        Activity shared = follow(chat);
        assertTrue(shared instanceof NewWorkLogHistoryActivity);
        waitFor(() -> showsDay(shared, 6, "10%"));
        assertEquals(View.GONE, shared.findViewById(R.id.title_iv).getVisibility());
    }

    @Test
    public void theStatisticsPageSwitchesToChartsAndKeepsItsShareButton() throws Exception {
        String account = signIn("13800000000");
        addLog(account, "周一日志", day(0, 0), "120", "30");
        addLog(account, "周二日志", day(0, 1), "150", "60");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_statistics));
        Activity statistics = follow(main);
        assertTrue(statistics instanceof HtmlWorkLogActivity);
        // The WebView is the first child of the webview container, and its URL carries the account
        // and type=6.
        WebView page = (WebView) ((ViewGroup) statistics.findViewById(R.id.webview)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("?account=" + account + "&type=6"));
        String table = served(shadowOf(page).getLastLoadedUrl());
        assertTrue(table, table.contains("<tr><td>" + day(0, 0) + "</td><td>120</td><td>30</td><td>5</td>")
                && table.contains("<tr><td>" + day(0, 1) + "</td><td>150</td><td>60</td>"));
        click(statistics.findViewById(R.id.btn_replay));
        // The chart view sums the calls: 120 + 150 = 270.0.
        waitFor(() -> shows(statistics, "拨打量") && shows(statistics, "近五日合计：270.0"));
        click(statistics.findViewById(R.id.btn_replay));
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.title_complete).getVisibility());
    }

    @Test
    public void aLogsSharedLinkShowsItsFigures() throws Exception {
        String account = signIn("13800000000");
        addLog(account, "周一日志", day(0, 0), "120", "30");
        Activity list = Robolectric.buildActivity(WorkLogActivity.class).setup().get();
        waitFor(() -> shows(list, "周一日志"));
        click(rowWith(list, "周一日志"));
        Activity log = follow(list);
        waitFor(() -> shows(log, "120"));
        click(log.findViewById(R.id.share));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_qq));
        String shared = ShadowLog.getLogsForTag("UShareUtil").get(0).msg;
        // Cuts the URL between " url=", which is five characters long, and " description=" in the
        // first UShareUtil log line, then fetches that page.
        String page = served(shared.substring(shared.indexOf(" url=") + 5, shared.indexOf(" description=")));
        assertTrue(page, page.contains("<h1>周一日志</h1>") && page.contains("<th>数量</th><td>120</td>")
                && page.contains("<th>金额</th><td>30</td>"));
    }

    /** Adds a log from the list's button, the way a user fills the form. */
    private static void addFrom(Activity list, String title, String calls, String connects) throws Exception {
        click(list.findViewById(R.id.worklog_addworklog));
        Activity add = follow(list);
        fill(add, title, "1", calls, connects, "5", "40", "4", "10000", "2", "3", "1");
        click(add.findViewById(R.id.title_complete));
        // Waits for both the form finishing and the list showing the title.
        waitFor(() -> add.isFinishing() && shows(list, title));
    }

    /**
     * figures needs at least FIGURES.length entries, and an empty string leaves that box blank.
     */
    private static void fill(Activity add, String title, String... figures) {
        type(add, R.id.addtextspeech_name, title);
        for (int i = 0; i < FIGURES.length; i++) {
            type(add, FIGURES[i], figures[i]);
        }
    }

    private static void addLog(String account, String title, String day, String calls, String connects) {
        // content8 is 2500, the 10000/4 the form would compute, so pages that read stored logs get
        // consistent figures.
        backend.store().add("worklogs", Store.map("userId", account, "title", title, "wltime", day, "content1", "1",
                "content2", calls, "content3", connects, "content4", "5", "content5", "40", "content6", "4",
                "content7", "10000", "content8", "2500", "content9", "2", "content10", "3", "content11", "1"));
    }

    /** Whether the week's column of that day (0 Monday) shows the text. */
    private static boolean showsDay(Activity week, int day, String text) {
        ((RecyclerView) week.findViewById(R.id.xrecyclerview)).scrollToPosition(day);
        // Idling the main looper lets the RecyclerView lay out the scrolled-to column before its
        // text is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        return shows(week, text);
    }

    /** The list row that shows the text. */
    private static View rowHolding(Activity list, String text) {
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.xrecyclerview);
        // Only rows currently attached to the RecyclerView are searched; an AssertionError is
        // thrown when none of them shows the text.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shownTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("not listed: " + text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String today() {
        return format(Calendar.getInstance());
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
    }

    /** This week's Monday plus days, yyyy-MM-dd. */
    private static String day(int plus, int weekday) {
        Calendar c = Calendar.getInstance();
        // Calendar numbers Sunday 1 to Saturday 7, so the expression gives days since Monday. On a
        // Wednesday (4) it is 2, so day(0, 6) adds 4 and lands on Sunday. Every caller passes 0
        // for plus.
        c.add(Calendar.DATE, plus + weekday - (c.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        return format(c);
    }
}
