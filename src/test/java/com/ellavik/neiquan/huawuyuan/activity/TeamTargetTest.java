/*
 * Drives the team-target screens end to end under Robolectric, against the Store that the shared
 * backend exposes. Each test signs in by phone and reaches a screen the way a user does: mine tab,
 * team page, then a tile. It follows each started activity with follow and hands finished results
 * back with returnTo. The @Before method seeds one team with a level 1 and a level 2 crew member
 * and their work logs, then clears all targets, so each test starts with no saved target and adds
 * the target rows it needs. Assertions read what lists and text views show through row and cells,
 * after waitFor has seen the asynchronous answers arrive.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.calendar.LvActivity;
import com.ellavik.neiquan.huawuyuan.util.ScrollerNumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import server.Store;

/**
 * Team targets, KPIs, ranking and reports: the demo user leads team 90001 with 王芳 (新人) and 李强
 * (中产), who log their days' work.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTargetTest extends AppTestSupport {
    /**
     * Fixed when the class loads, and every seeded log date and expected date is taken from it; a
     * run that crosses midnight would compare against yesterday.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Seeding is guarded by looking up team 90001, so the users, team, crews and logs are added
     * only when that team is missing and are never duplicated in a store that lives across tests.
     * Targets are deleted on every run, so an earlier test's saved target cannot leak into the
     * next one.
     */
    @Before
    public void team() {
        Store store = backend.store();
        if (store.first("teams", "number", "90001") == null) {
            store.add("users", Store.map("id", "20001", "phone", "13900000001", "password", "123456", "nickname", "王芳"));
            store.add("users", Store.map("id", "20002", "phone", "13900000002", "password", "123456", "nickname", "李强"));
            store.add("teams", Store.map("number", "90001", "name", "电销一组", "company", "示例保险", "userId", "10001", "type", "1"));
            // Level 1 and level 2 here are what the later tests expect to see as a 1:2 split of
            // the team target and as the 新人 and 中产 pages.
            store.add("crews", Store.map("number", "90001", "userId", "20001", "name", "王芳", "level", "1"));
            store.add("crews", Store.map("number", "90001", "userId", "20002", "name", "李强", "level", "2"));
            // Only member 20001 earns premium today, which makes them the 3000 completed toward
            // this month's target and puts them first on the premium ranking.
            log("20001", TODAY, 70, 25, 50, 3, 1, 3000, 0);
            // The day before the first of this month always falls in the previous month, so this
            // log counts toward no current-month target.
            log("20001", TODAY.withDayOfMonth(1).minusDays(1), 60, 20, 40, 2, 1, 2000, 0);
            // Member 20002 logs no policies and no premium today; the details screen then shows
            // their row as behind, in red.
            log("20002", TODAY, 40, 10, 20, 1, 0, 0, 1);
        }
        store.deleteWhere("teamTargets", "number", "90001");
        store.deleteWhere("userTargets", "number", "90001");
    }

    /** A day's work log: calls, connected, call time, prospects, policies, premium, stopped policies. */
    private static void log(String user, LocalDate day, double calls, double connected, double time,
                            double prospects, double policies, double premium, double stopped) {
        // content8 is premium per policy, and it is forced to 0 when there are no policies so the
        // average never divides by zero (3000 / 1 = 3000 for member 20001, 0 for member 20002).
        // content12 is connected divided by calls, for example 25 / 70 ≈ 0.357.
        backend.store().add("worklogs", Store.map("userId", user, "wltime", day.toString(), "content1", 1,
                "content2", calls, "content3", connected, "content4", time, "content5", prospects, "content6", policies,
                "content7", premium, "content8", policies == 0 ? 0 : premium / policies, "content9", 1, "content10", 1,
                "content11", stopped, "content12", connected / calls, "content13", 1));
    }

    /** A target the leader saved. */
    private static void target(String start, String stop) {
        // The saved flag of "1" and a proformance of 100000 make every test that calls this start
        // from an existing 100000 target for team 90001.
        backend.store().add("teamTargets", Store.map("number", "90001", "start", start, "stop", stop,
                "proformance", "100000", "saved", "1"));
    }

    private static void thisMonth() {
        // Spans the first to the last day of the current month, so today's logs fall inside the
        // period and last month's log falls outside.
        target(TODAY.withDayOfMonth(1).toString(), TODAY.withDayOfMonth(TODAY.lengthOfMonth()).toString());
    }

    /**
     * With no target saved, the target tile only shows a toast. The calculation screen then checks
     * the amount before the dates, which is why the complete button and the calculate button both
     * say 请选择时间 once 100000 is typed.
     */
    @Test
    public void theLeaderSetsTheTeamTargetAndSeesEachShare() throws Exception {
        signIn("13800000000");
        Activity object = tile(teamPage(), 0);
        waitFor(() -> "还没有制定目标，请点击业绩计算进行目标制定".equals(ShadowToast.getTextOfLatestToast()));
        click(object.findViewById(R.id.btn_calculation));
        final Activity calc = follow(object);
        click(calc.findViewById(R.id.btn_object));
        assertEquals("请填写业绩目标", ShadowToast.getTextOfLatestToast());
        type(calc, R.id.et_object, "100000");
        click(calc.findViewById(R.id.title_complete));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        click(calc.findViewById(R.id.btn_object));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        click(calc.findViewById(R.id.tv_starttime));
        LvActivity lv = (LvActivity) follow(calc);
        CalendarView days = lv.findViewById(R.id.calendarView);
        // CalendarView months are zero-based, hence the minus one. The first pick sets the start
        // date and the second sets the end date, covering the whole month.
        lv.onSelectedDayChange(days, TODAY.getYear(), TODAY.getMonthValue() - 1, 1);
        lv.onSelectedDayChange(days, TODAY.getYear(), TODAY.getMonthValue() - 1, TODAY.lengthOfMonth());
        click(lv.findViewById(R.id.title_complete));
        returnTo(calc, lv);
        click(calc.findViewById(R.id.btn_object));
        // The levels split 100000 as 1:2. 100000 / 3 = 33333.33 is truncated to 33333 for member
        // 20001, twice that is 66666 for member 20002, so 99999 is assigned and 1 is left over.
        waitFor(() -> shown(calc).contains("已分配业绩:99999"));
        assertTrue(shown(calc).contains("未分配业绩:1"));
        assertEquals(Arrays.asList("王芳", "33333"), cells(list(calc, R.id.xrecyclerview), 0, R.id.tv_name, R.id.tv_object_dram));
        assertEquals(Arrays.asList("李强", "66666"), cells(list(calc, R.id.xrecyclerview), 1, R.id.tv_name, R.id.tv_object_dram));

        click(calc.findViewById(R.id.title_complete));
        waitFor(calc::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        returnTo(object, calc);
        // Only today's 3000 lies inside the month, so 100000 - 3000 leaves 97000. The 9% is 3000 /
        // 33333 ≈ 0.09.
        waitFor(() -> shown(object).contains("已完成3000"));
        assertEquals("97000", text(object, R.id.tv_proformance));
        assertEquals(Arrays.asList("王芳", "3000", "9%"), cells(list(object, R.id.xrecyclerview), 0, R.id.tv_name, R.id.tv_object_jj, R.id.tv_object_dram));

        click(object.findViewById(R.id.btn_detail));
        Activity details = follow(object);
        waitFor(() -> list(details, R.id.recyclerview).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("王芳", "70", "3000"), cells(list(details, R.id.recyclerview), 0, R.id.tv_name, R.id.tv_object_tc, R.id.tv_object_dram));
        TextView behind = (TextView) row(list(details, R.id.recyclerview), 1).findViewById(R.id.tv_object_dram);
        // The second row belongs to the member with no premium, and the test expects their amount
        // drawn in the app's red.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.red), behind.getCurrentTextColor());
    }

    @Test
    public void pastTargetsShowByYearAndLevelAndAnEndedPeriodLeavesNoWorkDays() throws Exception {
        // Both targets lie in last year, so their periods have ended and no working days remain.
        int year = TODAY.getYear() - 1;
        target(year + "-01-01", year + "-01-10");
        target(year + "-11-01", year + "-11-30");
        signIn("13800000000");
        final Activity object = tile(teamPage(), 0);
        waitFor(() -> text(object, R.id.tv_shengworkdays).length() > 0);
        assertEquals("0", text(object, R.id.tv_shengworkdays));
        assertEquals("100000", text(object, R.id.tv_dayfactproformance));

        click(object.findViewById(R.id.title_complete));
        final Activity history = follow(object);
        click(history.findViewById(R.id.sp_time));
        Dialog years = ShadowDialog.getLatestDialog();
        ((ScrollerNumberPicker) years.findViewById(R.id.dateymd_year)).setDefault(year - 1900);
        click(years.findViewById(R.id.dateymd_confirm));
        click(history.findViewById(R.id.sp_job));
        Dialog levels = ShadowDialog.getLatestDialog();
        ((ScrollerNumberPicker) levels.findViewById(R.id.scroll_pic)).setDefault(1);
        click(levels.findViewById(R.id.confirm_tv));
        assertEquals("新人", text(history, R.id.tv_job));
        click(history.findViewById(R.id.btn_select));
        waitFor(() -> "新人合计人力".equals(text(history, R.id.tv_totalHuman)));
        assertEquals(Arrays.asList(year + "/01", "1", "33333"),
                cells(list(history, R.id.xrecyclerview), 0, R.id.item_time, R.id.item_userNum, R.id.item_planmoney));
        assertEquals(Arrays.asList(year + "/11", "1", "33333"),
                cells(list(history, R.id.xrecyclerview), 1, R.id.item_time, R.id.item_userNum, R.id.item_planmoney));
    }

    @Test
    public void aMemberSeesTheirShareAndTheirWeek() throws Exception {
        // Signs in as member 20001 rather than the leader: their calculation screen is read-only,
        // so its complete button is GONE.
        thisMonth();
        signIn("13900000001");
        final Activity object = tile(teamPage(), 0);
        waitFor(() -> list(object, R.id.xrecyclerview).getAdapter() != null);
        click(object.findViewById(R.id.btn_calculation));
        Activity mine = follow(object);
        assertEquals("33333", text(mine, R.id.et_performance_object));
        assertEquals("35", text(mine, R.id.et_call_comple));
        assertEquals(View.GONE, mine.findViewById(R.id.title_complete).getVisibility());

        click(object.findViewById(R.id.btn_detail));
        final Activity goals = follow(object);
        // Monday gives 0 and Sunday gives 6, which is the row of today in the week's list of days.
        final int today = TODAY.getDayOfWeek().getValue() - 1;
        waitFor(() -> list(goals, R.id.xrecyclerview).getAdapter() != null);
        assertEquals(Arrays.asList(TODAY.toString(), "70", "50", "3000"),
                cells(list(goals, R.id.xrecyclerview), today, R.id.tv_time, R.id.tv_telenum, R.id.tv_teletime, R.id.tv_money));
        click(goals.findViewById(R.id.tv_starttime));
        RecyclerView weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_recycleview);
        // Row 0 is taken only after the second week of the year, and row 40 otherwise, so the
        // chosen week is never the current one and today's row then shows empty cells.
        click(row(weeks, TODAY.getDayOfYear() > 14 ? 0 : 40));
        click(goals.findViewById(R.id.btn_select));
        // The label briefly shows the chosen week's 第… title, then changes once that week's answer
        // has arrived; only then is today's row read.
        assertTrue(text(goals, R.id.tv_starttime).startsWith("第"));
        waitFor(() -> !text(goals, R.id.tv_starttime).startsWith("第"));
        assertEquals(Arrays.asList("", ""), cells(list(goals, R.id.xrecyclerview), today, R.id.tv_telenum, R.id.tv_money));
    }

    @Test
    public void theLeaderChangesAShareAndTheMemberOpensItFromTheChat() throws Exception {
        // The leader opens member 20002's share; the empty call rate is refused before anything is
        // saved.
        thisMonth();
        signIn("13800000000");
        final Activity calc = leadersCalculation();
        click(row(list(calc, R.id.xrecyclerview), 1));
        Activity person = follow(calc);
        type(person, R.id.et_call_comple, "");
        click(person.findViewById(R.id.title_complete));
        waitFor(() -> "请完善输入信息".equals(ShadowToast.getTextOfLatestToast()));
        type(person, R.id.et_call_comple, "40");
        type(person, R.id.et_performance_object, "40000");
        click(person.findViewById(R.id.btn_open));
        click(person.findViewById(R.id.title_complete));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        returnTo(calc, person);
        // 100000 - 33333 - 40000 = 26667, so the edited share replaces the level-based 66666 for
        // member 20002.
        waitFor(() -> shown(calc).contains("未分配业绩:26667"));

        type(calc, R.id.et_object, "200000");
        click(calc.findViewById(R.id.btn_object));
        // Recalculating with 200000 gives member 20001 200000 / 3 = 66666, while member 20002
        // keeps the 40000 set by hand: 200000 - 66666 - 40000 = 93334.
        waitFor(() -> shown(calc).contains("未分配业绩:93334"));
        click(row(list(calc, R.id.xrecyclerview), 1));
        person = follow(calc);
        assertEquals(Arrays.asList("40000", "40"), Arrays.asList(text(person, R.id.et_performance_object), text(person, R.id.et_call_comple)));
        click(person.findViewById(R.id.btn_save));
        assertTrue(shown(follow(person)).contains("李强的个人业绩目标"));

        // Switches to member 20002 and opens the newest chat message, which carries the share sent
        // with btn_save, as a card.
        signIn("13900000002");
        MainActivity main = (MainActivity) teamPage().getContext();
        click(main.getSupportFragmentManager().findFragmentByTag("team").getView().findViewById(R.id.help_learningcommunity));
        Activity conversations = follow(main);
        ListView chats = conversations.findViewById(R.id.list);
        chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
        Activity chat = follow(conversations);
        ListView messages = chat.findViewById(R.id.list);
        click(messages.getAdapter().getView(messages.getCount() - 1, null, messages));
        Activity card = follow(chat);
        assertEquals(Arrays.asList("李强", "40000", "40%", "8"),
                Arrays.asList(text(card, R.id.name), text(card, R.id.content2), text(card, R.id.content4), text(card, R.id.content8)));
    }

    @Test
    public void aSavedCallRateReopensAsTheSamePercent() throws Exception {
        // Checks that a rate typed as a whole percent, saved and then loaded again still shows the
        // same number.
        thisMonth();
        signIn("13800000000");
        final Activity calc = leadersCalculation();
        click(row(list(calc, R.id.xrecyclerview), 1));
        Activity person = follow(calc);
        type(person, R.id.et_call_comple, "29");
        click(person.findViewById(R.id.title_complete));
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        returnTo(calc, person);
        // Lets pending answers land before the row is opened again, so the reopened screen reads
        // the saved value and not the old one.
        waitForAnswers();
        click(row(list(calc, R.id.xrecyclerview), 1));
        assertEquals("29", text(follow(calc), R.id.et_call_comple));
    }

    @Test
    public void theRankingOrdersTheTeamByEachMeasure() throws Exception {
        thisMonth();
        // Thirty minutes of study for member 20002 make them first on the study-time page, while
        // member 20001 leads on premium and on rate.
        backend.store().add("studyTime", Store.map("userId", "20002", "minutes", 30, "createTime", System.currentTimeMillis()));
        signIn("13800000000");
        final Activity ranking = tile(teamPage(), 5);
        ViewPager pages = ranking.findViewById(R.id.viewpager);
        final String[][] first = {{"王芳", "业绩：3000元"}, {"王芳", "达成率：9%"}, {"李强", "学习时长：30分钟"}};
        // Pages 0, 1 and 2 of the ranking pager are premium, completion rate and study time, in
        // that order, each checked on its first row.
        for (int i = 0; i < 3; i++) {
            final RecyclerView list = page(pages, i).getView().findViewById(R.id.xrecyclerview);
            waitFor(() -> list.getAdapter() != null);
            assertEquals(Arrays.asList(first[i]), cells(list, 0, R.id.name, R.id.content));
        }
    }

    @Test
    public void weeklyKpisAreAnalysedAndPackagesPushedToTheMember() throws Exception {
        signIn("13800000000");
        Activity statement = tile(teamPage(), 1);
        ViewPager pages = statement.findViewById(R.id.viewpager);
        final RecyclerView newcomers = page(pages, 0).getView().findViewById(R.id.xrecyclerview);
        final RecyclerView middle = page(pages, 1).getView().findViewById(R.id.xrecyclerview);
        waitFor(() -> newcomers.getAdapter() != null && middle.getAdapter() != null);
        click(row(newcomers, 0));
        // Member 20001's row on the 新人 page has nothing to analyse and only shows a toast, while
        // member 20002's row opens the analysis.
        assertEquals("您的指标没问题，不用分析", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("李强", "40"), cells(middle, 0, R.id.tv_name, R.id.tv_call_num));

        click(row(middle, 0));
        Activity details = follow(statement);
        List<String> texts = shown(details);
        // The sentence quotes 40 calls a day against a standard of 80, matching member 20002's
        // single logged day.
        assertTrue(texts.contains("日均拨打量为40，低于标准80。拨打量不足，请先保证每天的有效拨打时间。"));
        RecyclerView meals = list(details, R.id.xrecyclerview);
        assertEquals(3, meals.getAdapter().getItemCount());
        click(details.findViewById(R.id.btn_creatstudy));
        // Pushing with no package picked is refused; picking row 0 then sends it, and the study
        // task stored for member 20002 carries meal id 302.
        assertEquals("请选择您要推荐的套餐", ShadowToast.getTextOfLatestToast());
        click(row(meals, 0));
        click(details.findViewById(R.id.btn_creatstudy));
        waitFor(details::isFinishing);
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("302", backend.store().first("studyTasks", "userId", "20002").get("mealId"));
    }

    @Test
    public void theReportChartsTheDaysLogged() throws Exception {
        signIn("13900000001");
        // The report is opened from the mine tab, and it lists 8 charts whose row 1 is the call
        // count with its five-day total.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_report));
        Activity report = follow(main);
        final RecyclerView charts = list(report, R.id.reportcenter_xrecycle);
        waitFor(() -> charts.getAdapter() != null);
        assertEquals(8, charts.getAdapter().getItemCount());
        assertEquals(Arrays.asList("拨打量", "近五日合计：130.0"), cells(charts, 1, R.id.reportcenter_content, R.id.reportcenter_total));
    }

    // ---- helpers ----

    /** The mine tab's 团队管理: the team page's tiles, once /team/index.do answered. */
    private static RecyclerView teamPage() throws Exception {
        // Builds a fresh MainActivity for each call, so each screen reached through it is a new
        // instance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_team));
        final RecyclerView tiles = main.getSupportFragmentManager().findFragmentByTag("team").getView()
                .findViewById(R.id.home_recycler_type);
        // Waits until the tiles are both bound and laid out, because tile() clicks a child view
        // found through its holder.
        waitFor(() -> tiles.getAdapter() != null && tiles.getChildCount() > 0);
        return tiles;
    }

    /** The leader's 业绩计算 from the team target tile, once its shares are listed. */
    private static Activity leadersCalculation() throws Exception {
        // Waiting for the target screen's list keeps the click from landing before the saved
        // target has loaded.
        final Activity object = tile(teamPage(), 0);
        waitFor(() -> list(object, R.id.xrecyclerview).getAdapter() != null);
        click(object.findViewById(R.id.btn_calculation));
        final Activity calc = follow(object);
        waitFor(() -> list(calc, R.id.xrecyclerview).getAdapter() != null);
        return calc;
    }

    /**
     * Clicks the tile's ll_content area and follows the activity it starts from the main activity
     * that hosts the list.
     */
    private static Activity tile(RecyclerView tiles, int position) throws Exception {
        click(row(tiles, position).findViewById(R.id.ll_content));
        return follow((Activity) tiles.getContext());
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnTo(Activity caller, Activity done) {
        // Takes the caller's last request for a result, so it must run before that caller starts
        // anything else.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static Fragment page(ViewPager pages, int i) {
        // getItem is called directly on the adapter; the test relies on it handing back the same
        // attached fragment whose view is searched.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(i);
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** A row of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then draining the main looper makes the holder for that position bound; an
        // off-screen row would otherwise have no holder and this would throw a
        // NullPointerException.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the texts of the given views in the order of the ids, from one row, ready to compare
     * with Arrays.asList.
     */
    private static List<String> cells(RecyclerView list, int position, int... ids) {
        View row = row(list, position);
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = ((TextView) row.findViewById(ids[i])).getText().toString();
        }
        return Arrays.asList(out);
    }

    private static List<String> shown(Activity screen) {
        return shownTexts(screen.getWindow().getDecorView());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
