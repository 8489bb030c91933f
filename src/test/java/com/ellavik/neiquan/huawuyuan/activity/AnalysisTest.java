/*
 * Drives the recording-analysis screens under Robolectric against the test backend's store, and
 * checks both what the screens show and the rows the store keeps. Each test starts signed in,
 * opens the analysis list from the main screen through analyses(), and moves from screen to screen
 * by clicking a control and then following the activity that click started. Private helpers find
 * views by their visible text (withText), climb from a text to its clickable or sliding row (tap,
 * rowOf), read a row's state label, and fetch the view of one pager page. The answer helper fills
 * in one template and hands its result back to the pager screen. The flows also check the toasts
 * shown when a step is refused, the labels on each pager page's button, and the report page stored
 * in the backend.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.customview.SlidingButtonView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import server.Store;

/** Recording analysis: my analyses, a new one in five steps, resuming one, and its report page. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisTest extends AppTestSupport {
    /**
     * Account id returned by signIn. It is the userId for the rows seeded here and for the store
     * queries that check what belongs to this account.
     */
    private String account;

    /**
     * Runs before every test. The two recordings are added only when the account has none, so the
     * same titles are not seeded twice for one account.
     */
    @Before
    public void signInWithTwoRecordings() {
        account = signIn("13800000000");
        if (backend.store().find("recordings", "userId", account).isEmpty()) {
            backend.store().add("recordings", Store.map("userId", account, "type", "5", "title", "张先生回访"));
            backend.store().add("recordings", Store.map("userId", account, "type", "5", "title", "李女士首呼"));
        }
    }

    @Test
    public void aRecordingIsAnalysedInFiveStepsIntoAReport() throws Exception {
        final Activity list = analyses();
        click(list.findViewById(R.id.worklog_addworklog));
        Activity hint = follow(list);
        click(hint.findViewById(R.id.choosetapehint_choose));
        final Activity choose = follow(hint);
        // The choose list fills in asynchronously, so the test polls until a title appears before
        // it presses confirm. Confirming with nothing selected must only toast and open nothing.
        waitFor(() -> withText(choose, "张先生回访") != null);
        click(choose.findViewById(R.id.sure));
        assertEquals("请先选择录音", ShadowToast.getTextOfLatestToast());
        tap(withText(choose, "李女士首呼"));
        click(choose.findViewById(R.id.sure));

        final Activity templet = follow(choose);
        waitFor(() -> withText(templet, "需求挖掘") != null);
        click(templet.findViewById(R.id.sure));
        assertEquals("请先选择分析模板", ShadowToast.getTextOfLatestToast());
        // Two templates are picked here. The confirm screen then lists three entries, because the
        // call-summary entry appears alongside them.
        tap(withText(templet, "开场白"));
        tap(withText(templet, "需求挖掘"));
        click(templet.findViewById(R.id.sure));
        final Activity confirm = follow(templet);
        waitFor(() -> withText(confirm, "需求挖掘") != null);
        // The new analysis is already listed as unfinished once the templates are confirmed,
        // before any question is answered.
        waitFor(() -> "未完成".equals(state(list, "李女士首呼")));
        assertTrue(shownTexts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("通话概况", "开场白", "需求挖掘")));
        click(confirm.findViewById(R.id.sure));

        Activity start = follow(confirm);
        ViewPager pages = start.findViewById(R.id.viewpager);
        // Four pages: one for each of the three confirmed entries, plus a last page whose button
        // builds the report. The last page refuses with a toast while any earlier page is
        // unanswered.
        assertEquals(4, pages.getAdapter().getCount());
        click(page(pages, 3).findViewById(R.id.start));
        assertEquals("还有未完成的模板，提交后才能生成报告", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            answer(start, pages, i, "客户想了解套餐价格");
            // Once a page's template has been answered, its button switches from the start label
            // to the view-result label.
            assertEquals("查看结果", ((TextView) page(pages, i).findViewById(R.id.start)).getText().toString());
        }
        // Moves the pager without animation, so that page 3 is current before its button is
        // clicked.
        pages.setCurrentItem(3, false);
        click(page(pages, 3).findViewById(R.id.start));
        Activity report = follow(start);
        // The report screen receives its page address in the report_url extra. It loads that
        // address into the WebView held as the first child of the webview container.
        String url = report.getIntent().getStringExtra("report_url");
        View web = ((ViewGroup) report.findViewById(R.id.webview)).getChildAt(0);
        assertEquals(url, shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
        type(report, R.id.notice, "开场不错，需求挖掘还要深入");
        // Submitting the remark toasts success and finishes both the pager screen and the report
        // screen.
        click(report.findViewById(R.id.title_complete));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(start.isFinishing() && report.isFinishing());

        // Reads back the report page the backend stored at that url's path. The page must carry
        // the recording title, the typed answer, the score and the remark.
        String page = reportPage(url);
        assertTrue(page, page.contains("李女士首呼") && page.contains("客户类型：新客户") && page.contains("客户想了解套餐价格"));
        assertTrue(page, page.contains("得分：20 / 30") && page.contains("开场不错，需求挖掘还要深入"));
        // Once the report exists, the row's state label in the list becomes empty.
        waitFor(() -> "".equals(state(list, "李女士首呼")));
    }

    @Test
    public void myAnalysesAreListedAndDeletedAndAMembersAreOnlyListed() throws Exception {
        // The last argument is the unfinished flag: "0" gives a finished analysis with a report,
        // "1" gives one still in progress.
        analysis(account, "周一回访分析", "0");
        analysis(account, "周二首呼分析", "1");
        // A second user with an analysis of their own. It must not show up in this account's list,
        // but must show up when their list is opened by userid.
        backend.store().add("users", Store.map("id", "10077", "phone", "13800000077", "nickname", "组员"));
        analysis("10077", "组员的分析", "0");

        final Activity list = analyses();
        assertNull(withText(list, "组员的分析"));
        assertEquals("未完成", state(list, "周二首呼分析"));
        SlidingButtonView row = rowOf(withText(list, "周二首呼分析"));
        // Slides the row open the way a swipe would: it scrolls by the width of the row's first
        // child, then sends a release event, and only then clicks delete.
        row.scrollTo(row.getChildAt(0).getWidth(), 0);
        row.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        click(row.findViewById(R.id.delete));
        waitFor(() -> withText(list, "周二首呼分析") == null);
        // Deleting removes the stored questionLogs row, not only the row on screen.
        assertTrue(backend.store().find("questionLogs", "title", "周二首呼分析").isEmpty());
        assertTrue(withText(list, "周一回访分析") != null);

        // Opening the list with a userid extra shows that user's analyses read-only: the add
        // button and each row's delete button are hidden.
        Intent member = new Intent(list, AnalysisActivity.class).putExtra("userid", "10077");
        final Activity theirs = Robolectric.buildActivity(AnalysisActivity.class, member).setup().get();
        waitFor(() -> withText(theirs, "组员的分析") != null);
        assertNull(withText(theirs, "周一回访分析"));
        assertEquals(View.GONE, theirs.findViewById(R.id.worklog_addworklog).getVisibility());
        assertEquals(View.GONE, rowOf(withText(theirs, "组员的分析")).findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void anUnfinishedAnalysisIsResumedWhereItWasLeft() throws Exception {
        final Activity list = analyses();
        click(list.findViewById(R.id.worklog_addworklog));
        Activity hint = follow(list);
        click(hint.findViewById(R.id.choosetapehint_choose));
        Activity choose = follow(hint);
        // Skipping the recording goes straight to choosing templates. The typed name then becomes
        // the analysis title shown in the list.
        click(choose.findViewById(R.id.skip));
        final Activity templet = follow(choose);
        waitFor(() -> withText(templet, "异议处理") != null);
        tap(withText(templet, "异议处理"));
        type(templet, R.id.name, "异议处理练习");
        click(templet.findViewById(R.id.sure));
        Activity confirm = follow(templet);
        waitFor(() -> withText(list, "异议处理练习") != null);
        // Leaves the confirm screen without starting, so that the list row is resumed later from
        // its unfinished state.
        confirm.finish();

        // Tapping an unfinished row resumes it in TempletNoStartActivity, not in the report
        // screen.
        tap(withText(list, "异议处理练习"));
        Activity resume = follow(list);
        assertTrue(resume instanceof TempletNoStartActivity);
        final ViewPager pages = resume.findViewById(R.id.viewpager);
        waitFor(() -> pages.getAdapter() != null);
        answer(resume, pages, 0, "跟进老客户续费");
        // Finishes the screen after answering only page 0. On reopening, page 0 shows the
        // view-result label and page 1 still shows the start label, so the progress was kept.
        resume.finish();

        tap(withText(list, "异议处理练习"));
        resume = follow(list);
        final ViewPager again = resume.findViewById(R.id.viewpager);
        waitFor(() -> again.getAdapter() != null);
        assertEquals(View.GONE, resume.findViewById(R.id.title_complete).getVisibility());
        assertEquals("查看结果", ((TextView) page(again, 0).findViewById(R.id.start)).getText().toString());
        assertEquals("开始分析", ((TextView) page(again, 1).findViewById(R.id.start)).getText().toString());
        // Viewing an answered page opens ProblemResultActivity with the saved answer and without
        // the submit button.
        click(page(again, 0).findViewById(R.id.start));
        final Activity result = follow(resume);
        assertTrue(result instanceof ProblemResultActivity);
        waitFor(() -> withText(result, "跟进老客户续费") != null);
        assertEquals(View.GONE, result.findViewById(R.id.submit).getVisibility());

        // Page 2 is the report page in this three-page analysis. It refuses while page 1 is
        // unanswered.
        click(page(again, 2).findViewById(R.id.start));
        assertEquals("还有未完成的模板，提交后才能生成报告", ShadowToast.getTextOfLatestToast());
        answer(resume, again, 1, "客户嫌价格贵");
        again.setCurrentItem(2, false);
        click(page(again, 2).findViewById(R.id.start));
        Activity report = follow(resume);
        click(report.findViewById(R.id.title_complete));
        waitFor(() -> "".equals(state(list, "异议处理练习")));
    }

    @Test
    public void aReportIsSharedAndForwardedToAFriend() throws Exception {
        analysis(account, "周三回访分析", "0");
        Activity list = analyses();
        // A finished analysis opens ReportDesActivity directly, and its WebView loads the url
        // stored on the row.
        tap(withText(list, "周三回访分析"));
        Activity report = follow(list);
        assertTrue(report instanceof ReportDesActivity);
        View web = ((ViewGroup) report.findViewById(R.id.webview)).getChildAt(0);
        assertEquals("http://report/周三回访分析", shadowOf((android.webkit.WebView) web).getLastLoadedUrl());

        // The title button opens the share popup. Its content view holds one button for each share
        // target.
        click(report.findViewById(R.id.title_complete));
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The WeChat share toasts the report title and records a shares row whose name is the
        // analysis title.
        click(panel.findViewById(R.id.share_weixin));
        assertEquals("分享到微信：录音分析报告:周三回访分析", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !backend.store().find("shares", "address", "微信").isEmpty());
        assertEquals("周三回访分析", backend.store().first("shares", "address", "微信").get("name"));

        // The friend share starts NewForwardMessageActivity. The forward_msg_id extra carries a
        // message containing the report url and the title, and exactly one friend share row is
        // recorded.
        click(panel.findViewById(R.id.share_friend));
        Intent forward = shadowOf(report).getNextStartedActivity();
        assertEquals(NewForwardMessageActivity.class.getName(), forward.getComponent().getClassName());
        String message = forward.getStringExtra("forward_msg_id");
        assertTrue(message, message.contains("http://report/周三回访分析") && message.contains("分享的录音分析：周三回访分析"));
        waitFor(() -> backend.store().find("shares", "address", "好友").size() == 1);
    }

    @Test
    public void aSearchFindsMyRecordingsByKeywordAndKeepsOneSelected() throws Exception {
        Activity list = analyses();
        click(list.findViewById(R.id.worklog_addworklog));
        Activity hint = follow(list);
        click(hint.findViewById(R.id.choosetapehint_search));
        final Activity search = follow(hint);
        // A keyword made only of spaces is refused in the same way as an empty one.
        type(search, R.id.keyword, "  ");
        click(search.findViewById(R.id.search));
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        type(search, R.id.keyword, "回访");
        click(search.findViewById(R.id.search));
        // Matching runs on recording titles: this keyword finds one seeded title and leaves out
        // the other.
        waitFor(() -> withText(search, "张先生回访") != null);
        assertNull(withText(search, "李女士首呼"));

        type(search, R.id.keyword, "女士");
        click(search.findViewById(R.id.search));
        waitFor(() -> withText(search, "李女士首呼") != null);
        // A second tap on the selected row clears the selection, so confirm toasts and starts no
        // activity.
        tap(withText(search, "李女士首呼"));
        tap(withText(search, "李女士首呼"));
        click(search.findViewById(R.id.sure));
        assertEquals("请先选择录音", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        tap(withText(search, "李女士首呼"));
        click(search.findViewById(R.id.sure));
        String chosen = Store.text(backend.store().first("recordings", "title", "李女士首呼").get("id"));
        // Confirm passes the chosen recording's store id on in the dataid extra.
        assertEquals(chosen, shadowOf(search).getNextStartedActivity().getStringExtra("dataid"));
    }

    /**
     * Opens the analysis list from the main screen. It returns only after the first load is done,
     * that is, once the empty placeholder shows text or the list holds at least one row.
     */
    private Activity analyses() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_luyinfenxi));
        final Activity list = follow(main);
        waitFor(() -> !shownTexts(list.findViewById(R.id.none)).isEmpty() || ((ViewGroup) list.findViewById(R.id.xrecyclerview)).getChildCount() > 0);
        return list;
    }

    /** An analysis made before the run: finished ("0", its report at a page) or not ("1"). */
    private static void analysis(String user, String title, String unfinished) {
        // Every seeded analysis has two modules with one of them done, no linked recording and an
        // empty remark. Its url is the page ReportDesActivity is expected to load.
        backend.store().add("questionLogs", Store.map("userId", user, "title", title, "relevanceRecordingId", "",
                "modules", Arrays.asList("300", "303"), "done", Arrays.asList("300"), "isShelves", unfinished,
                "url", "http://report/" + title, "remark", "", "dtCreat", "2026-01-05 10:00"));
    }

    /** Opens the page's template, answers each question (the first option, or the text) and hands the result back. */
    private static void answer(Activity host, ViewPager pages, int i, String text) throws Exception {
        // Makes page i current before its button is clicked, so the template screen starts from
        // the page being answered.
        pages.setCurrentItem(i, false);
        click(page(pages, i).findViewById(R.id.start));
        final Activity problem = follow(host);
        final ViewGroup rows = problem.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() > 0);
        // Rows with a visible wordbox are free-text questions, and blank keeps the last of them.
        // Every other row is answered by clicking its option one.
        View blank = null;
        for (int r = 0; r < rows.getChildCount(); r++) {
            View row = rows.getChildAt(r);
            if (row.findViewById(R.id.wordbox).getVisibility() == View.VISIBLE) {
                blank = row.findViewById(R.id.wordbox);
            } else {
                click(row.findViewById(R.id.one));
            }
        }
        // When there is a text question, the first submit is made with the text still empty, to
        // check the refusal toast. The text is filled in only after that.
        if (blank != null) {
            click(problem.findViewById(R.id.submit));
            assertEquals("还有未完成的题目，请答完后再提交", ShadowToast.getTextOfLatestToast());
            ((TextView) blank).setText(text);
        }
        click(problem.findViewById(R.id.submit));
        // Robolectric does not pass a finished activity's result to its caller on its own. So the
        // helper waits for the result, then delivers it to the host by hand with the question
        // screen's intent.
        waitFor(() -> shadowOf(problem).getResultIntent() != null);
        shadowOf(host).receiveResult(problem.getIntent(), shadowOf(problem).getResultCode(), shadowOf(problem).getResultIntent());
    }

    private static String reportPage(String url) {
        String path = url.substring(url.indexOf('/', "http://".length()));
        return new String(backend.store().object(path).data, StandardCharsets.UTF_8);
    }

    /** The state a row of the list shows (未完成 or nothing), or null when no row has that title. */
    private static String state(Activity list, String title) {
        TextView row = withText(list, title);
        // The state view is looked up inside the title's direct parent, so it must be a sibling of
        // the title text.
        return row == null ? null : ((TextView) ((View) row.getParent()).findViewById(R.id.state)).getText().toString();
    }

    private static View page(ViewPager pages, int i) {
        // Returns null while that page's fragment has no view yet.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView();
    }

    private static SlidingButtonView rowOf(View view) {
        // Climbs the parents until it reaches a SlidingButtonView. If none is found, the cast
        // fails at the window root, whose parent is not a View.
        while (!(view instanceof SlidingButtonView)) {
            view = (View) view.getParent();
        }
        return (SlidingButtonView) view;
    }

    /** Taps the row a text is in: the text or its nearest ancestor that takes clicks. */
    private static void tap(View view) {
        // Climbs to the first view with a click listener. If none is found, it fails at the window
        // root in the same way as rowOf.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The first shown text view whose text is the given one, or null. */
    private static TextView withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search in child order. A view that is not VISIBLE is skipped together with all
     * its children, so text inside a GONE or INVISIBLE view counts as absent.
     */
    private static TextView withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
