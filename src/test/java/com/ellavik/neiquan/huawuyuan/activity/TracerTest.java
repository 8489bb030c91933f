/*
 * Drives the tracer training screens under Robolectric against the backend store, signed in as one
 * account whose userState is cleared before each test. The first test walks pass 1 of the 电销基础课
 * package. Its tasks are refused until the course is heard, then the exam is passed with full
 * marks, and the pass is finished and reset. The userPasses counters are checked after each step.
 * The second test checks that the manager track is listed only once userState is 4. The static
 * tools and button helpers are reused by WorkLogTest.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static com.ellavik.neiquan.huawuyuan.activity.ExamTest.answer;
import static com.ellavik.neiquan.huawuyuan.activity.ExamTest.tap;
import static com.ellavik.neiquan.huawuyuan.activity.ExamTest.text;
import static com.ellavik.neiquan.huawuyuan.activity.ExamTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Store;

/** Tracer training: the packages by track, a package's passes, and each step moving the progress on. */
@RunWith(RobolectricTestRunner.class)
public class TracerTest extends AppTestSupport {
    private String account;

    @Before
    public void signInAsSalesStaff() {
        account = signIn("13800000000");
        // Emptying userState before each test undoes the 4 that the manager test writes, so every
        // test begins unapproved.
        backend.store().update("users", account, Store.map("userState", ""));
    }

    @Test
    public void aPackageIsTrainedPassByPass() throws Exception {
        final Activity tools = tools();
        tap(withText(tools, "电销基础课"));
        final Activity track = follow(tools);
        // The task list loads asynchronously, so the test waits for the first task row before
        // reading progress.
        waitFor(() -> withText(track, "听课：开场白三要点") != null);
        assertEquals("1", progress().get("pass_num"));
        assertEquals("第一关：开场白。听完课程并通过考试。", text(track, R.id.item_track_info));

        // Before the course is heard, the exam is refused with a toast naming pass 1, and
        // finishing the pass is refused because tasks remain.
        click(button(track, "考试：新人第一关考试"));
        assertEquals("请完成第1关", ShadowToast.getTextOfLatestToast());
        step(track, "完成本关");
        assertEquals("当前关卡还有任务没有完成哦", ShadowToast.getTextOfLatestToast());

        click(button(track, "听课：开场白三要点"));
        Activity intro = follow(track);
        assertEquals("去听课", text(intro, R.id.tracktwo_btn));
        click(intro.findViewById(R.id.tracktwo_btn));
        Activity course = follow(intro);
        assertTrue(text(course, R.id.news_tirletwo).contains("参考话术 XS101"));
        click(course.findViewById(R.id.tracktwo_btn));
        // Confirming the dialog marks the course heard, which moves active_num from 1 to 2 and
        // adds a score of 0分 to the exam row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2".equals(progress().get("active_num")));
        waitFor(() -> withText(track, "考试：新人第一关考试(0分)") != null);

        click(button(track, "考试：新人第一关考试(0分)"));
        intro = follow(track);
        click(intro.findViewById(R.id.tracktwo_btn));
        Activity question = follow(intro);
        waitFor(() -> withText(question, "问候并报出公司和姓名") != null);
        // The three questions are answered in turn, all correctly, for a grade of 100; this moves
        // active_num to 3 and brings up the pass-cleared toast.
        Activity grade = answer(answer(question, "问候并报出公司和姓名"), "询问价格", "询问售后");
        assertEquals("100", text(grade, R.id.testgrade_tv));
        waitFor(() -> "3".equals(progress().get("active_num")));
        assertEquals("您已通关，进入下一活动关卡", ShadowToast.getTextOfLatestToast());

        // With every task done, finishing the pass raises pass_num to 2, and a freshly built tools
        // page reports pass 2 in progress.
        step(track, "完成本关");
        waitFor(() -> "2".equals(progress().get("pass_num")));
        final Activity again = tools();
        waitFor(() -> withText(again, "正在进行第2关") != null);

        // The reset link, once confirmed, brings both counters back to 1.
        click(track.findViewById(R.id.track_tv_chongz));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1".equals(progress().get("pass_num")) && "1".equals(progress().get("active_num")));
    }

    @Test
    public void theManagerTrackOpensOnceTheUserIsApproved() throws Exception {
        Activity tools = tools();
        waitFor(() -> withText(tools, "电销新人训练营") != null);
        assertNull(withText(tools, "销售团队管理"));
        assertEquals(View.VISIBLE, tools.findViewById(R.id.fag_adminoffes_toapply).getVisibility());

        // The new userState is checked on a newly built tools page, which lists the manager track
        // and hides the apply layout.
        backend.store().update("users", account, Store.map("userState", "4"));
        final Activity approved = tools();
        waitFor(() -> withText(approved, "销售团队管理") != null);
        assertEquals(View.GONE, approved.findViewById(R.id.fag_adminoffes_ll).getVisibility());
    }

    /**
     * The account's userPasses row. Its counters are strings, hence the comparisons with "1", "2"
     * and "3".
     */
    private Map<String, Object> progress() {
        return backend.store().first("userPasses", "userId", account);
    }

    /** The mine page's tracer tools, with the sales packages listed. */
    static Activity tools() throws Exception {
        // A new MainActivity is built on each call, so the page reflects the store as it is now;
        // the method returns once 电销基础课 is listed.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_tracertools));
        final Activity tools = follow(main);
        waitFor(() -> withText(tools, "电销基础课") != null);
        return tools;
    }

    /** The button of the task with this title. */
    static View button(Activity track, String task) {
        // Walks up to the nearest ancestor whose subtree holds a task button. findViewById
        // searches a view and its descendants, so a higher ancestor could return another row's
        // button. The title must be shown, or row is null.
        View row = withText(track, task);
        while (row.findViewById(R.id.item_track_info_btn) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.item_track_info_btn);
    }

    /** Opens the task's intro and takes its button, which finishes the pass. */
    private static void step(Activity track, String task) throws Exception {
        click(button(track, task));
        Activity intro = follow(track);
        // The assertion limits this helper to tasks whose intro button reads 完成任务, rather than
        // course or exam tasks.
        assertEquals("完成任务", text(intro, R.id.tracktwo_btn));
        click(intro.findViewById(R.id.tracktwo_btn));
    }
}
