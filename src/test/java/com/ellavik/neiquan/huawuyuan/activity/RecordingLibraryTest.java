/*
 * Robolectric tests of the recording library, opened from its home tile and using the helpers of
 * `LibraryTestSupport`. They browse the list by category and second-level type, and search by tag.
 * One test imports a device audio file through the picker into a saved recording whose uploaded
 * bytes are checked. Another records a call, sees it in my recordings and deletes it by swiping.
 * The last checks that recording is refused without the microphone permission. The tall screen
 * qualifier lets more list rows be laid out as child views, and the view-based assertions read
 * those views.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.AudioListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

/** The recording library: browse and search, import a call recording, record one, my recordings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class RecordingLibraryTest extends LibraryTestSupport {

    @Test
    public void theLibraryTileBrowsesCategoriesAndSearchesByTag() throws Exception {
        Activity library = homeTile("录音库");
        assertTrue(library instanceof TapeActivity);
        // The "all" entry opens the list screen, which shows recordings from every category.
        click(library.findViewById(R.id.type_all));
        Activity all = follow(library);
        final View list = all.findViewById(R.id.xrecyclerview);
        waitFor(() -> shownTexts(list).containsAll(Arrays.asList("车险续保成交录音", "新人第一通电话", "保险续保回访录音")));

        final RecyclerView types = (RecyclerView) all.findViewById(R.id.recyclerview);
        waitFor(() -> shownTexts(types).equals(Arrays.asList("全部", "成交录音", "新人录音")));
        // Letting the start-up replies finish first keeps a late answer from replacing the
        // filtered list that the next tap asks for.
        waitForAnswers(); // the list is asked for twice at start
        // Choosing the second category, 成交录音, narrows the list and also opens a popup of its
        // second-level types.
        click(types.getChildAt(1).findViewById(R.id.type));
        waitFor(() -> shownTexts(list).contains("车险续保成交录音") && !shownTexts(list).contains("新人第一通电话"));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView second = (RecyclerView) pop.getContentView().findViewById(R.id.pop_type_secondtype);
        // Choosing the first second-level type narrows the list further and closes the popup, as
        // the next assertion checks.
        click(second.getChildAt(0).findViewById(R.id.second_type));
        waitFor(() -> shownTexts(list).contains("车险续保成交录音") && !shownTexts(list).contains("保险续保回访录音"));
        assertFalse(pop.isShowing());

        click(library.findViewById(R.id.home_linear_search));
        Activity search = follow(library);
        final View tags = search.findViewById(R.id.flow_layout);
        waitFor(() -> shownTexts(tags).equals(Arrays.asList("邀约", "成交", "回访")));
        // Tapping the first tag, 邀约, opens a results screen. It must show both a recording and a
        // review that carry the tag, and leave out the 成交 recording.
        click(((ViewGroup) tags).getChildAt(0));
        final Activity found = follow(search);
        waitFor(() -> shownTexts(found.getWindow().getDecorView()).contains("新人第一通电话"));
        assertTrue(shownTexts(found.getWindow().getDecorView()).contains("新人首次邀约录音点评"));
        assertFalse(shownTexts(found.getWindow().getDecorView()).contains("车险续保成交录音"));
    }

    @Test
    public void aCallRecordingIsImportedFromAnAudioFileOnTheDevice() throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        // The call file is filled with seeded random bytes, so its content is the same on every
        // run and can be told apart from the all-zero second file.
        byte[] sound = new byte[1200000];
        new Random(1).nextBytes(sound);
        File call = file(music, "call.wav", sound);
        File ding = file(music, "ding.wav", new byte[2000000]);
        // The 37500 in the row is the length in milliseconds that the picker shows as 00:00:37 and
        // the add screen shows as 00:37.
        Media.audio.add(new Object[] {1, "客户张三", "call.wav", 37500, "", call.getPath(), call.length()});
        Media.audio.add(new Object[] {2, "提示音", "ding.wav", 20000, "", ding.getPath(), ding.length()});
        // Every source the media player opens reports 37500 ms, which matches the call's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(37500, 0));

        Activity library = Robolectric.buildActivity(TapeActivity.class).setup().get();
        click(library.findViewById(R.id.type_localtape));
        Intent pick = shadowOf(library).getNextStartedActivity();
        Activity files = Robolectric.buildActivity(AudioListActivity.class, pick).setup().get();
        assertEquals(Arrays.asList("音频", "客户张三", "00:00:37"), shownTexts(files.getWindow().getDecorView()));
        click(((RecyclerView) files.findViewById(R.id.xrecyclerview)).getChildAt(0));
        shadowOf(library).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        // After the import is accepted, the library starts the add screen; the test waits for that
        // before checking the toast.
        waitFor(() -> shadowOf(library).peekNextStartedActivity() != null);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        Activity add = follow(library);
        assertTrue(add instanceof AddTapeActivity);
        // 37500 ms is cut to whole seconds and shown as 00:37.
        assertEquals("00:37", ((TextView) add.findViewById(R.id.total)).getText().toString());
        type(add, R.id.et_title, "客户张三的通话");
        tapForToast(add.findViewById(R.id.title_complete), "保存成功");
        assertTrue(add.isFinishing());
        Map<String, Object> saved = mine().get(0);
        assertEquals("5", saved.get("type"));
        assertEquals("客户张三的通话", saved.get("title"));
        assertEquals("00:37", saved.get("timeLength"));
        // The uploaded content equals the random bytes, so the file is sent unchanged.
        assertArrayEquals(sound, uploaded((String) saved.get("content")));
    }

    @Test
    public void aRecordedCallAppearsInMyRecordingsWhereItCanBeDeleted() throws Exception {
        // The fake microphone plays a tone, and the player reports 2000 ms, which is saved as
        // 00:02.
        microphoneHears(tone());
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity library = Robolectric.buildActivity(TapeActivity.class).setup().get();
        click(library.findViewById(R.id.type_mytape));
        Activity my = follow(library);
        final View list = my.getWindow().getDecorView();
        // My recordings starts empty and shows the empty-state text.
        waitFor(() -> shownTexts(list).contains("暂无数据"));

        click(library.findViewById(R.id.type_addtape));
        Activity recorder = follow(library);
        assertEquals("添加录音", ((TextView) recorder.findViewById(R.id.title_title)).getText().toString());
        Activity keep = recordOn(recorder);
        assertTrue(keep instanceof AddTapeKeepActivity);
        type(keep, R.id.et_title, "电话回访王女士");
        tapForToast(keep.findViewById(R.id.title_complete), "保存成功");
        assertTrue(keep.isFinishing());
        assertEquals("00:02", mine().get(0).get("timeLength"));

        // The list that is already open picks up the new recording without being opened again.
        waitFor(() -> shownTexts(list).contains("电话回访王女士"));
        // The row is swiped open and its delete action confirmed; afterwards both the screen and
        // the store are empty.
        ScriptBookTest.swipeOpenAndDelete(((RecyclerView) my.findViewById(R.id.xrecyclerview)).getChildAt(0));
        waitFor(() -> shownTexts(list).contains("暂无数据"));
        assertTrue(mine().isEmpty());
    }

    @Test
    public void recordingWithoutTheMicrophonePermissionIsRefused() throws Exception {
        // The permission is denied before the recorder opens, so tapping start has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        Activity recorder = Robolectric.buildActivity(AddSoundSpeechActivity3.class,
                new Intent().putExtra("mode", 2).putExtra("type", "")).setup().get();
        click(recorder.findViewById(R.id.soundrecord_start));
        ShadowActivity.PermissionsRequest asked = shadowOf(recorder).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
        // The denial is delivered by hand as the system would. The recorder answers with a toast,
        // and its state label stays at the idle text.
        recorder.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("请打开录音权限", ShadowToast.getTextOfLatestToast());
        assertEquals("点击开始录音", ((TextView) recorder.findViewById(R.id.soundrecord_state)).getText().toString());
    }
}
