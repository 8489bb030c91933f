/*
 * Robolectric tests that drive the questionnaire of one analysis template against the test
 * backend's store. `analysis` seeds a `questionLogs` record for the signed-in account and builds
 * the extras that both `ProblemActivity` and `ProblemResultActivity` are started with. One test
 * answers single- and multiple-choice rows, checks that an incomplete sheet is refused, reads the
 * saved answer from the store and then opens the read-only result screen. The other test checks
 * that written text with quotes and backslashes reaches the store exactly as typed.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import server.Store;

/** The questionnaire of one analysis template: answered with single and multiple choices, then shown. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest extends AppTestSupport {

    @Test
    public void aModuleIsAnsweredAndItsAnswersShown() throws Exception {
        // The start Intent is kept so that the question screen and the result screen open on the
        // same log and template.
        Intent start = analysis(signIn("13800000000"), "301", "开场白");
        // `new Intent(start)` copies the extras, and `setClass` only changes the target screen.
        final Activity problem = Robolectric.buildActivity(ProblemActivity.class, new Intent(start).setClass(
                RuntimeEnvironment.getApplication(), ProblemActivity.class)).setup().get();
        final ViewGroup rows = problem.findViewById(R.id.recyclerview);
        // Rows come from an asynchronous load, so the test polls until both questions of template
        // 301 are laid out.
        waitFor(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(0).findViewById(R.id.one));
        // Tapping option three twice selects it and then clears it, so the second question is left
        // with no answer.
        click(rows.getChildAt(1).findViewById(R.id.three));
        click(rows.getChildAt(1).findViewById(R.id.three));
        // Submitting with the second question empty must raise the toast and set no result.
        click(problem.findViewById(R.id.submit));
        assertEquals("还有未完成的题目，请答完后再提交", ShadowToast.getTextOfLatestToast());
        // Options three and four are both chosen on the multiple-choice row, and the store keeps
        // them as "3,4".
        click(rows.getChildAt(1).findViewById(R.id.three));
        click(rows.getChildAt(1).findViewById(R.id.four));
        click(problem.findViewById(R.id.submit));
        // A result Intent is set only once the answers are accepted, so its presence marks the end
        // of submission.
        waitFor(() -> shadowOf(problem).getResultIntent() != null);
        assertEquals("3,4", backend.store().first("questionAnswers", "questionId", "321").get("answer"));

        // The result screen is built from the same extras, with this activity as the context.
        final Activity result = Robolectric.buildActivity(ProblemResultActivity.class, new Intent(start).setClass(
                problem, ProblemResultActivity.class)).setup().get();
        final ViewGroup shown = result.findViewById(R.id.recyclerview);
        waitFor(() -> shown.getChildCount() == 2);
        // The result screen lists the two answered rows but keeps its submit button hidden.
        assertEquals(View.GONE, result.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void aWrittenAnswerWithQuotesIsSentAsTyped() throws Exception {
        final Activity problem = Robolectric.buildActivity(ProblemActivity.class, analysis(signIn("13800000000"), "302", "需求挖掘")
                .setClass(RuntimeEnvironment.getApplication(), ProblemActivity.class)).setup().get();
        final ViewGroup rows = problem.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(0).findViewById(R.id.one));
        ((EditText) rows.getChildAt(1).findViewById(R.id.wordbox)).setText("客户说\"太贵了\"，想要C:\\报价单");
        click(problem.findViewById(R.id.submit));
        waitFor(() -> shadowOf(problem).getResultIntent() != null);
        // Comparing with the exact typed string shows that the quotes and the backslash are
        // neither escaped nor dropped on the way to the store.
        assertEquals("客户说\"太贵了\"，想要C:\\报价单", backend.store().first("questionAnswers", "questionId", "331").get("answer"));
    }

    /** A new analysis of the account over the head template and this one, and what opens the questions of this one. */
    private static Intent analysis(String account, String module, String name) {
        // The log's modules are the head template "300" followed by the one under test, and `done`
        // starts empty, so nothing counts as answered yet.
        Map<String, Object> log = backend.store().add("questionLogs", Store.map("userId", account, "title", name + "复盘",
                "relevanceRecordingId", "", "modules", Arrays.asList("300", module), "done", new ArrayList<Object>(),
                "isShelves", "1", "url", "", "remark", "", "dtCreat", "2026-01-05 10:00"));
        // `reportid` carries the id the store gave the new log, turned into text by `Store.text`.
        return new Intent().putExtra("dataid", module).putExtra("reportid", Store.text(log.get("id")))
                .putExtra("templet_name", name).putExtra("relevanceRecordingId", "");
    }
}
