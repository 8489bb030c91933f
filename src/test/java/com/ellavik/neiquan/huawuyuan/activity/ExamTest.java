/*
 * Drives the exam centre end to end: each test signs in, walks from the home screen through a menu
 * and a paper list to the question screens, answers by tapping option texts, and checks the grade
 * screen, the row saved in the backend store and the results list. The helpers find views by their
 * exact visible text, climb to whatever parent takes the click, and follow each started screen.
 * setUp must run first, because the listening paper needs the audio durations it registers.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import server.Store;

/** The exam centre: menus by track, a menu's papers, taking one question by question, the grade. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends AppTestSupport {
    /**
     * The id that signIn returns, used to look up this user's saved results and to open their own
     * results list.
     */
    private String account;

    /**
     * Runs before each test, so every test starts signed in and with the three recordings known to
     * the shadow media player.
     */
    @Before
    public void signInWithAudio() {
        account = signIn("13800000000");
        for (String url : new String[]{"http://media.example/exam/5101-2a.mp3", "http://media.example/exam/5101-2b.mp3",
                "http://media.example/exam/5202-1.mp3"}) {
            // MediaInfo(8000, 0) gives each recording an 8000 ms duration and no preparation
            // delay; the listening test reads that 8000 back as the seek bar's maximum.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(8000, 0));
        }
    }

    /**
     * Four questions (/4): single-choice answers for the first and third, two picks each for the
     * second and fourth. The last question's next button reads 完成, and these answers grade to 70,
     * with testgrade_ll hidden.
     */
    @Test
    public void aPaperOfTheCentreIsTakenAndPassed() throws Exception {
        Activity question = paper("话术基础考试", "开场白测试");
        assertEquals("开场白测试", text(question, R.id.title_title));
        assertEquals("/4", text(question, R.id.testquesition_all));
        question = answer(question, "问候并报出公司和姓名");
        assertEquals("多选：", text(question, R.id.testquest_type));
        assertEquals(View.VISIBLE, question.findViewById(R.id.testquesition_ll).getVisibility());
        assertEquals(View.VISIBLE, question.findViewById(R.id.testquesition_ll1).getVisibility());
        question = answer(question, "提及熟人", "说明利益");
        question = answer(question, "继续介绍产品");
        assertEquals("完成", text(question, R.id.testquset_next));
        final Activity grade = answer(question, "您现在用的是哪家的服务？", "您最关心哪方面的服务？");
        assertTrue(grade instanceof TestGradeActivity);
        assertEquals("70", text(grade, R.id.testgrade_tv));
        assertEquals(View.GONE, grade.findViewById(R.id.testgrade_ll).getVisibility());
        // Polls the store until a result row for this account exists, before the results list that
        // reads it is opened.
        waitFor(() -> !backend.store().find("examResults", "userId", account).isEmpty());

        final Activity mine = results(account);
        waitFor(() -> withText(mine, "开场白测试") != null);
        assertEquals("考试成绩", text(mine, R.id.title_title));
        assertTrue(shownTexts(mine.getWindow().getDecorView()).contains("70分"));
    }

    /**
     * Backing out asks for confirmation, and the negative button keeps the paper open. Only the
     * first of two questions is answered, so the grade is 0, and the sheet counts both questions
     * as wrong. The retake starts again at question 1 and ends with the paper's stored score at
     * 100.
     */
    @Test
    public void aFailedPaperGivesAdviceTheWrongAnswersAndARetake() throws Exception {
        Activity question = paper("话术基础考试", "异议处理测试");
        question.onBackPressed();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出后将重新考试，确定要退出吗？", shadowOf(leave).getMessage().toString());
        leave.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(question.isFinishing());
        question = answer(question, "马上降价");
        // No picks, so the second question is submitted blank; the review later marks it 未做 rather
        // than 错误.
        Activity grade = answer(question);
        assertEquals("0", text(grade, R.id.testgrade_tv));
        assertEquals("请复习话术 XS103 的异议处理。", text(grade, R.id.testgrade_grade));
        assertEquals("重新考试", text(grade, R.id.testgrade_btn_next));
        waitFor(() -> "0".equals(backend.store().first("examResults", "paperId", "5102").get("paperNum")));

        click(grade.findViewById(R.id.testgrade_btn_errors));
        Activity sheet = follow(grade);
        assertEquals("共2题，答错2题", text(sheet, R.id.answersheet_count));
        // "1" is the first question's number on the answer sheet; tapping it opens that question's
        // review with its explanation.
        tap(withText(sheet, "1"));
        Activity review = follow(sheet);
        assertEquals("错误", text(review, R.id.testquestion_type));
        assertEquals("先认同，再解释价值。", text(review, R.id.testgrade_grade));
        click(review.findViewById(R.id.testquset_next));
        assertEquals("未做", text(follow(review), R.id.testquestion_type));

        click(grade.findViewById(R.id.testgrade_btn_next));
        // A new screen comes from the grade's button, so the test waits for its options to load
        // before reading the question counter.
        final Activity again = follow(grade);
        waitFor(() -> withText(again, "认同客户的感受") != null);
        assertEquals("1", text(again, R.id.testquesition_in));
        // Nested calls: the inner one answers question 1 and returns question 2, and the outer one
        // answers that with two picks and submits.
        answer(answer(again, "认同客户的感受"), "认同后提问", "举客户案例");
        waitFor(() -> "100".equals(backend.store().first("examResults", "paperId", "5102").get("paperNum")));
    }

    /**
     * Two questions (/2). Clicking play loads the recording, whose registered 8000 ms length
     * becomes the seek bar's maximum. Correct picks on both questions grade to 100.
     */
    @Test
    public void theListeningPaperPlaysItsRecordingAndIsTaken() throws Exception {
        Activity question = paper("录音听辨考试", "成交录音听辨");
        assertEquals("/2", text(question, R.id.testquesition_all));
        assertEquals(View.VISIBLE, question.findViewById(R.id.testquesition_ll).getVisibility());
        click(question.findViewById(R.id.testquest_play));
        assertEquals(8000, ((SeekBar) question.findViewById(R.id.testquest_seekbar)).getMax());
        Activity grade = answer(answer(question, "愿意办理"), "这个多少钱一个月？", "今天办明天能生效吗？");
        assertEquals("100", text(grade, R.id.testgrade_tv));
    }

    @Test
    public void aOneQuestionPaperGoesStraightToTheGrade() throws Exception {
        // Adds a paper with exactly one question, so the first answer already submits the whole
        // paper.
        backend.store().add("exams", Store.map("id", "5103", "menuId", "51", "name", "挂机前确认测试", "snum", "50", "lnum", "100",
                "num", "60", "comment_a", "请复习话术 XS101。", "comment_b", "请复习话术 XS101。", "option", Arrays.asList(
                Store.map("title", "挂机前应该做什么？", "patter_type", "1", "type", "1", "title_music", "", "resolve", "确认约定并致谢。",
                        "options", Arrays.asList(Store.map("op", "A", "content", "确认约定并致谢", "type", "1"),
                                Store.map("op", "B", "content", "直接挂断", "type", "0"))))));
        Activity question = paper("话术基础考试", "挂机前确认测试");
        assertEquals("/1", text(question, R.id.testquesition_all));
        Activity grade = answer(question, "确认约定并致谢");
        assertTrue(grade instanceof TestGradeActivity);
        assertEquals("100", text(grade, R.id.testgrade_tv));
    }

    /**
     * The signed-in user owns team 880001 and 10101 is listed in it, but 10102 is not. The
     * member's results show their 50分 row. The outsider's list gets a toast and stays without
     * their paper, which withText confirms by returning null.
     */
    @Test
    public void aLeaderSeesTheResultsOfMembersOnly() throws Exception {
        backend.store().add("teams", Store.map("userId", account, "number", "880001", "name", "一组"));
        backend.store().add("crews", Store.map("number", "880001", "userId", "10101", "name", "李明"));
        backend.store().add("examResults", Store.map("userId", "10101", "paperId", "5102", "name", "异议处理测试", "paperNum", "50"));
        backend.store().add("examResults", Store.map("userId", "10102", "paperId", "5101", "name", "开场白测试", "paperNum", "90"));
        final Activity member = results("10101");
        waitFor(() -> withText(member, "异议处理测试") != null);
        assertTrue(shownTexts(member.getWindow().getDecorView()).contains("50分"));
        final Activity other = results("10102");
        waitFor(() -> "该成员不在小组中".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(withText(other, "开场白测试"));
    }

    /** The results list as a member's training details open it. */
    private static Activity results(String userId) {
        // An empty "id" extra; "userid" chooses whose results the list loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamListActivity.class).putExtra("id", "").putExtra("userid", userId);
        return Robolectric.buildActivity(ExamListActivity.class, intent).setup().get();
    }

    /**
     * Casts without checking, so an id that is not a TextView throws ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the home page through the exam centre's menu to the paper's first question. */
    private static Activity paper(String menu, String name) throws Exception {
        // Each step waits for its list before tapping, because the menus and papers appear only
        // after loading. The last wait holds until the question list has at least one child, which
        // means the options are on screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_testcenter));
        final Activity centre = follow(main);
        waitFor(() -> withText(centre, menu) != null);
        tap(withText(centre, menu));
        final Activity list = follow(centre);
        waitFor(() -> withText(list, name) != null);
        tap(withText(list, name));
        final Activity question = follow(list);
        waitFor(() -> ((ViewGroup) question.findViewById(R.id.xrecyclerview)).getChildCount() > 0);
        return question;
    }

    /** Picks the options with these texts and goes on to the next screen. */
    static Activity answer(Activity question, String... picks) throws Exception {
        // Taps the picks in the order given, then presses next once; with no picks, the question
        // is left unanswered.
        for (String pick : picks) {
            tap(withText(question, pick));
        }
        click(question.findViewById(R.id.testquset_next));
        return follow(question);
    }

    /**
     * Option texts are often labels inside a clickable row, so this climbs the parents to the
     * first view with a click listener. If none has one, the climb ends in an exception once the
     * parent is no longer a View.
     */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static TextView withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, in child order, returning the first TextView whose whole text equals the
     * target. Any subtree that is not VISIBLE (INVISIBLE or GONE) is skipped, so hidden texts
     * never match. Returns null when nothing matches, which the waitFor loops poll on.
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
