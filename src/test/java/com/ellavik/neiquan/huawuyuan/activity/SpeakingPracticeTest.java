/*
 * Robolectric tests that drive the speaking-practice screens from the start screen to the stored
 * report, against the test backend. The screens run in the same order as on a device: next()
 * follows each started screen and destroys the one that finished, so timers and players do not
 * outlive their screens. Before each test every media player reports a duration of 0, so beeps end
 * at once. After each test the microphone source is cleared and the shared recorder is released,
 * so no recording carries over into the next test. The recitation tests feed the microphone a
 * generated voice, and they check the answers, audio and scores that the backend keeps.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.fragment.ReportRecordsFrigment;
import com.ellavik.neiquan.huawuyuan.fragment.WordsAnalyzedFrigment;
import com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder;
import com.iflytek.cloud.SpeechUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import server.Store;

/** Speaking practice: the hub, recitation, AI conversation, voice setting, reports and self-assessment. */
@RunWith(RobolectricTestRunner.class)
public class SpeakingPracticeTest extends AppTestSupport {
    /**
     * This text shows while an answer is being recorded, so each turn waits for it before it
     * answers.
     */
    private static final String RECORDING = "点击波纹结束录音";

    @Before
    public void device() {
        // The device's sounds (the beep before each answer) play out at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, 0));
    }

    @After
    public void quiet() {
        // The recorder is a shared singleton. Releasing it here keeps one test's state out of the
        // next test's recorder.
        ShadowAudioRecord.clearSource();
        AudioRecorder.getInstance().release(RuntimeEnvironment.getApplication());
    }

    /**
     * The hub is reached from the mine tab. Its templates tab lists the recitation stages with
     * their practice counts, and the AI entry lists only AI scenes.
     */
    @Test
    public void theHubListsTheStagesAndTheirScenesFromTheMinePage() throws Exception {
        signIn("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_wordspractice));
        Activity words = next(main);
        click(words.findViewById(R.id.rl_peilian));
        Activity hub = next(words);
        await(hub, "电话开场");
        assertTrue(shownTexts(hub.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "话术背诵", "练习模板", "练习报告", "2个练习", "需求挖掘", "1个练习")));

        // Child 0 of the templates list is the first stage, "电话开场", which opens that stage's
        // scenes.
        click(list(hub, 0).getChildAt(0).findViewById(R.id.layout_content));
        Activity scenes = next(hub);
        await(scenes, "说明来意");
        assertTrue(shownTexts(scenes.getWindow().getDecorView()).contains("问候与自我介绍"));
        click(((RecyclerView) scenes.findViewById(R.id.xrecyclerview)).getChildAt(1));
        Activity begin = next(scenes);
        await(begin, "用一句话讲清楚来电目的，引起客户兴趣。");

        // The words screen did not finish, so next() left it open and it can start the AI list
        // too.
        click(words.findViewById(R.id.rl_moni));
        Activity ai = next(words);
        await(ai, "模拟来电：健康险咨询");
        assertTrue(shownTexts(ai.getWindow().getDecorView()).contains("智能陪练"));
        // The AI list does not show the recitation stages.
        assertFalse(shownTexts(ai.getWindow().getDecorView()).contains("电话开场"));
    }

    /**
     * Each line of the scene is shown, recorded and ended in turn. Handing the practice in stores
     * it for review together with the uploaded answers and skill scores.
     */
    @Test
    public void aRecitationReadsEachLineRecordsTheAnswerAndIsHandedInForReview() throws Exception {
        signIn("13800000000");
        Activity begin = recitation();
        assertTrue(shownTexts(begin.getWindow().getDecorView()).contains("准备好后点击“开始练习”"));
        click(begin.findViewById(R.id.tv_start));

        Activity question = next(begin);
        await(question, "这里显示练习进度和用时");
        // The guide over the first question takes two taps to dismiss.
        click(question.findViewById(R.id.tv_Iknow));
        click(question.findViewById(R.id.tv_Iknow));
        for (String line : new String[] {"客户接起电话：“喂，你好，哪位？”", "客户：“是我，有什么事吗？”"}) {
            await(question, RECORDING);
            assertTrue(shownTexts(question.getWindow().getDecorView()).contains(line));
            // More than a second of real time passes before each recording is ended.
            Thread.sleep(1100);
            click(question.findViewById(R.id.tv_over));
            // Ending an answer starts the next screen. After the last line, that screen is the
            // finish screen.
            question = next(question);
        }

        assertTrue(question instanceof FinishExerciseActivity);
        click(question.findViewById(R.id.tv_Iknow));
        // Dismissing the finish guide stores "0" under "yindao" locally and records one guide row
        // for user 10001 in the backend.
        waitFor(() -> "0".equals(MyApplication.spUtil.get("yindao")));
        assertEquals(1, backend.store().find("guides", "userId", "10001").size());
        click(question.findViewById(R.id.tv_submit));
        final Activity finish = question;
        waitFor(finish::isFinishing);

        // The handed-in practice for scene 3201 has audit status "3" and one content entry per
        // line.
        Map<String, Object> record = backend.store().find("userTopics", "sceneTitleId", "3201").get(0);
        assertEquals("3", record.get("auditStatus"));
        assertEquals(2, ((List<?>) record.get("contents")).size());
        for (Object answer : (List<?>) record.get("contents")) {
            String url = Store.text(((Map<?, ?>) answer).get("audioUrl"));
            // Each answer's audio link is the backend URL plus an object key, and that object must
            // exist.
            assertNotNull(backend.store().object(url.substring(backend.url().length())));
        }
        String skills = Store.GSON.toJson(record.get("skills"));
        assertTrue(skills, skills.contains("{\"title\":\"完整度\",\"titleCore\":\"完整度\",\"skillsScore\":\"4.0\"}"));
        assertTrue(skills, skills.contains("{\"title\":\"连贯度\",\"titleCore\":\"连贯度\",\"skillsScore\":\"4.0\"}"));
    }

    /**
     * The customer's next line depends on the previous answer. The finished conversation is scored
     * overall and per node, and the user is led to the reviewed report.
     */
    @Test
    public void anAiConversationTakesTheTurnsTheRepliesLeadToAndScoresThem() throws Exception {
        signIn("13800000000");
        // Setting "yindao" to "0" beforehand means no guide has to be dismissed on the way.
        MyApplication.spUtil.put("yindao", "0");
        Activity begin = Robolectric.buildActivity(BeginSpeakingExerciseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BeginSpeakingExerciseActivity.class).putExtra("title", "模拟来电：健康险咨询").putExtra("id", "3101")
                .putExtra("type", "2").putExtra("content", "客户来电咨询健康险，请按流程接待并邀约面谈。")).setup().get();
        assertTrue(shownTexts(begin.getWindow().getDecorView()).contains("客户来电咨询健康险，请按流程接待并邀约面谈。"));
        // what the customer says, and what the user answers: an unclear answer is asked again once,
        // one without the node's keywords draws the customer's objection
        String[][] turns = {
                {"喂，你好，我想咨询一下健康险。", "您好，欢迎来电，我是您的顾问"},
                {"我今年三十五岁，想给自己买一份保障，有什么推荐的吗？", ""},
                {"不好意思，我没听清楚，您能再说一遍吗？", "我们有很多产品"},
                {"听说这种保险都很贵，我怕交不起。", "每天几块钱，很划算"},
                {"那你们能详细给我讲讲吗？", "我们约个时间见面吧"},
                {"好的，那就这么定了，再见。", "再见"}};
        Activity screen = begin;
        for (String[] turn : turns) {
            // The utility is recreated on the current screen before each turn, with that turn's
            // answer in its parameter string, so the screen receives the answer listed beside the
            // customer's line.
            SpeechUtility.createUtility(screen, "stand_in_text=" + turn[1]);
            // Only the begin screen needs a tap; every later turn moves on to the next screen
            // without one.
            if (screen == begin) {
                click(begin.findViewById(R.id.tv_start));
            }
            screen = next(screen);
            assertTrue(screen instanceof StartPracticingAiActivity);
            await(screen, RECORDING);
            assertTrue(shownTexts(screen.getWindow().getDecorView()).contains(turn[0]));
        }
        screen = next(screen);
        assertTrue(screen instanceof FinishExerciseActivity);
        click(screen.findViewById(R.id.tv_submit));

        Activity report = next(screen);
        assertTrue(report instanceof TeacherPracticeAuditReviewedActivity);
        // The overall score is 77, and the report also shows the per-node scores of 100 and 33 and
        // the objection node that the price answer led to.
        await(report, "77");
        List<String> shown = shownTexts(report.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("智能陪练", "接听问候", "100", "了解需求", "33",
                "客户异议：价格", "您好，欢迎来电，我是您的顾问", "结束语")));
        // The same overall score is stored as the practice's systemScore.
        assertEquals("77", Store.text(backend.store().find("userTopics", "kind", "2").get(0).get("systemScore")));
    }

    /**
     * The question has a countdown of 2 s. The 4.5 s spent on the guide must not count against it,
     * so the screen is still open once the answer has run.
     */
    @Test
    public void theFirstQuestionsTimeRunsFromItsAnswerNotWhileTheGuideIsRead() throws Exception {
        signIn("13800000000");
        // The countdown is shortened to 2 s so that an answer of 1.1 s ends with "2s" still shown.
        backend.store().update("practiceContents", "3301", Store.map("countDown", "2"));
        Activity begin = recitation();
        click(begin.findViewById(R.id.tv_start));

        final Activity question = next(begin);
        await(question, "这里显示练习进度和用时");
        // The main looper is idled after real time passes, so any timer that had been running
        // during the guide would fire now.
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        click(question.findViewById(R.id.tv_Iknow));
        click(question.findViewById(R.id.tv_Iknow));
        await(question, RECORDING);
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isFinishing());
        assertEquals("2s", ((TextView) question.findViewById(R.id.tv_pb1)).getText().toString());
        // The countdown is put back to 20 after the check.
        backend.store().update("practiceContents", "3301", Store.map("countDown", "20"));
    }

    /**
     * If the question screen is left while the question's audio is still playing, no recording may
     * start after that audio would have ended.
     */
    @Test
    public void aQuestionLeftWhileItsAudioPlaysRecordsNothingAfterwards() throws Exception {
        signIn("13800000000");
        final String audio = backend.url() + "/audiofile/question3301.mp3";
        backend.store().update("practiceContents", "3301", Store.map("systemAudioUrl", audio));
        // Only the question's audio lasts 60 s; the beeps stay at 0 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.equals(DataSource.toDataSource(audio)) ? 60000 : 0, 0));
        Activity begin = recitation();
        click(begin.findViewById(R.id.tv_start));

        final Activity question = next(begin);
        await(question, "这里显示练习进度和用时");
        click(question.findViewById(R.id.tv_Iknow));
        click(question.findViewById(R.id.tv_Iknow));
        waitFor(() -> {
            // The screen's "player" field is read by reflection, to wait until the question audio
            // is actually playing.
            MediaPlayer player = ReflectionHelpers.getField(question, "player");
            return player != null && player.isPlaying();
        });
        click(question.findViewById(R.id.title_back));
        // Leaving asks for confirmation. The positive button finishes the screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(question.isFinishing());
        close(question);
        // Idling 61 s carries the clock past the end of the 60 s audio, so any completion callback
        // still pending would run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, AudioRecorder.getInstance().getStatus());
        // The question's audio link is cleared again after the check.
        backend.store().update("practiceContents", "3301", Store.map("systemAudioUrl", ""));
    }

    /**
     * The voice setting starts with the male voice selected. Choosing "小慧" stores "xiaoyan" under
     * "xiao", and a newly opened setting screen reads that choice back.
     */
    @Test
    public void theVoiceChosenInTheSettingIsKeptForThePractice() throws Exception {
        signIn("13800000000");
        Activity begin = Robolectric.buildActivity(BeginSpeakingExerciseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BeginSpeakingExerciseActivity.class).putExtra("id", "3201").putExtra("title", "问候与自我介绍").putExtra("type", "1")).setup().get();
        click(begin.findViewById(R.id.title_iv));
        Activity setting = next(begin);
        assertEquals(R.mipmap.img_sel_male, shownImage(setting, R.id.iv_xiaozhi));
        click(setting.findViewById(R.id.tv_xiaohui));
        assertEquals("xiaoyan", MyApplication.spUtil.get("xiao"));

        Activity again = Robolectric.buildActivity(SpeakingSeetingActivity.class).setup().get();
        assertEquals(R.mipmap.img_sel_female, shownImage(again, R.id.iv_xiaohui));
        assertEquals(R.mipmap.img_nor_male, shownImage(again, R.id.iv_xiaozhi));
    }

    /**
     * A kept practice is handed in from its report and refused a second time. Once reviewed, its
     * report shows the mentor's radar chart and comment, and deleting it empties the reports tab.
     */
    @Test
    public void aKeptPracticeIsHandedInForReviewOnceAndThenDeleted() throws Exception {
        backend.store().add("users", Store.map("id", "10077", "phone", "13900000077", "nickname", "练习员"));
        signIn("13900000077");
        // 44 header bytes plus 32000 bytes of voice, which at 16 kHz and 16 bits per sample is one
        // second of sound.
        byte[] wav = new byte[44 + 32000];
        voice(wav, 44, 32000);
        backend.store().putObject("/audiofile/kept.wav", wav, "audio/wav");
        // Audit status "1" marks the practice as kept but not yet handed in.
        final String id = Store.text(backend.store().add("userTopics", Store.map("userId", "10077", "kind", "1",
                "sceneTitleId", "3202", "stageId", "3001", "title", "说明来意", "auditStatus", "1", "dtCreat", "2024-05-06 09:30",
                "contents", java.util.Collections.singletonList(Store.map("topicId", "3303", "sceneContentTitle", "讲明来意",
                        "topicTitle", "客户：“你们打电话来是推销吗？”", "audioTime", "8",
                        "audioUrl", backend.url() + "/audiofile/kept.wav")))).get("id"));
        Activity hub = Robolectric.buildActivity(SpeechPracticeReportActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SpeechPracticeReportActivity.class).putExtra("type", "1")).setup().get();
        await(hub, "2024-05-06 09:30");
        // Tab 1 of the hub is the reports list, and its first row is this practice.
        click(list(hub, 1).findViewById(R.id.layout_content));
        Activity report = next(hub);
        // The answer's audioTime of 8 is shown as 8".
        await(report, "8\"");
        // The tab layout stays hidden while the report has no review yet.
        assertEquals(View.GONE, report.findViewById(R.id.tabLayout).getVisibility());

        menu(report, R.id.tv_submit);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Handing in changes the stored audit status from "1" to "3".
        assertEquals("3", backend.store().get("userTopics", id).get("auditStatus"));
        menu(report, R.id.tv_submit);
        waitFor(() -> "该练习已有报告，无需再提交".equals(ShadowToast.getTextOfLatestToast()));

        click(list(hub, 1).findViewById(R.id.layout_content));
        Activity reviewed = next(hub);
        await(reviewed, "陪练导师");
        assertEquals(View.VISIBLE, reviewed.findViewById(R.id.radarchart).getVisibility());
        assertEquals(View.GONE, reviewed.findViewById(R.id.ll_open).getVisibility());
        assertTrue(shownTexts(reviewed.getWindow().getDecorView()).contains("表现优秀，话术熟练，声音清晰，继续保持。"));

        // a report left while its tabs still wait for their answers
        click(list(hub, 1).findViewById(R.id.layout_content));
        Activity left = next(hub);
        await(left, "陪练导师");
        // Both report tabs send their requests again, and the screen is then destroyed before the
        // answers arrive.
        for (Fragment tab : ((FragmentActivity) left).getSupportFragmentManager().getFragments()) {
            if (tab instanceof ReportRecordsFrigment) {
                ((ReportRecordsFrigment) tab).postHead();
            } else if (tab instanceof WordsAnalyzedFrigment) {
                ((WordsAnalyzedFrigment) tab).postHead();
            }
        }
        close(left);
        // The answers arrive after the screen is gone, and the test must still go on past this
        // point.
        waitForAnswers();

        menu(reviewed, R.id.tv_share);
        assertTrue(next(reviewed) instanceof ShareActivity);
        menu(reviewed, R.id.tv_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The confirmed delete removes the practice from the backend, and the hub then shows the
        // empty state.
        assertEquals(null, backend.store().get("userTopics", id));
        await(hub, "暂无数据");
    }

    /**
     * The self-assessment runs from the mine tab through one answered question to its result, and
     * the result screen's button leads back to the main screen.
     */
    @Test
    public void theSelfAssessmentEndsOnItsResultWhichLeadsHome() throws Exception {
        signIn("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_selfassessment));
        Activity start = next(main);
        click(start.findViewById(R.id.startself_btn));
        Activity question = next(start);
        await(question, "接通电话后，您通常最先说的是？");
        // Child 1 is the second option of the question, and it is picked before moving on.
        click(((RecyclerView) question.findViewById(R.id.xrecyclerview)).getChildAt(1));
        click(question.findViewById(R.id.testquset_next));

        Activity result = next(question);
        assertTrue(result instanceof EvalutionResultsActivity);
        assertTrue(shownTexts(result.getWindow().getDecorView()).contains("测评结果"));
        click(result.findViewById(R.id.evalution_over));
        assertTrue(next(result) instanceof MainActivity);
    }

    /** With a voice at the microphone, the start screen of scene 3201 once its text shows. */
    private static Activity recitation() throws Exception {
        // Each read from the microphone fills the buffer with the generated voice and reports the
        // whole requested size as read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                voice(data, offset, size);
                return size;
            }
        });
        Activity begin = Robolectric.buildActivity(BeginSpeakingExerciseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BeginSpeakingExerciseActivity.class).putExtra("id", "3201").putExtra("title", "问候与自我介绍").putExtra("type", "1")).setup().get();
        await(begin, "礼貌问候客户，清楚说出公司和自己的名字。");
        return begin;
    }

    /** Opens the screen the activity started; the activity goes, as on a device, if it finished. */
    private static Activity next(final Activity from) throws Exception {
        // The wait lasts until the screen has actually started another one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity to = follow(from);
        // Only a screen that finished is destroyed; one still open stays available to the test, as
        // the words screen does.
        if (from.isFinishing()) {
            close(from);
        }
        return to;
    }

    /** The screen goes, as on a device: paused, stopped and destroyed. */
    private static void close(Activity screen) {
        // Pause, stop and destroy are called in lifecycle order, so each screen's own teardown
        // runs as it would on a device.
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(screen);
        device.callActivityOnStop(screen);
        device.callActivityOnDestroy(screen);
    }

    private static void await(final Activity screen, final String text) throws Exception {
        // Waits until the text appears anywhere in the screen's view tree.
        waitFor(() -> shownTexts(screen.getWindow().getDecorView()).contains(text));
    }

    /** The list of the hub's tab (0 templates, 1 reports). */
    private static RecyclerView list(Activity hub, int tab) {
        // The tab is taken by its index among the hub's fragments, so this depends on the order in
        // which the hub adds them.
        return (RecyclerView) ((FragmentActivity) hub).getSupportFragmentManager().getFragments().get(tab)
                .getView().findViewById(R.id.xrecyclerview);
    }

    /** Taps an entry of the report's top-right menu. */
    private static void menu(Activity report, int entry) {
        // The title icon opens the popup menu, and the entry is then looked up in the latest popup
        // window.
        click(report.findViewById(R.id.title_iv));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    private static int shownImage(Activity screen, int id) {
        // This returns the resource id the image's drawable was built from, so the test can
        // compare it with the selected and unselected icons.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A speaking voice: a loud 200 Hz tone as 16-bit PCM. */
    private static void voice(byte[] data, int offset, int size) {
        // Samples are written two bytes at a time, and a trailing odd byte is left untouched.
        // Every call starts the wave at phase zero, whatever the offset.
        for (int i = 0; i + 1 < size; i += 2) {
            // At 16000 samples/s a 200 Hz wave repeats every 80 samples. Sample 20 is a quarter
            // cycle, so s = 8000, the peak.
            short s = (short) (8000 * Math.sin(2 * Math.PI * 200 * (i / 2) / 16000.0));
            // The low byte is written first and the high byte second, which is little-endian
            // 16-bit PCM.
            data[offset + i] = (byte) s;
            data[offset + i + 1] = (byte) (s >> 8);
        }
    }
}
