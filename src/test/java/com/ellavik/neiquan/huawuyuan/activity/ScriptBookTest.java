/*
 * Robolectric tests that walk the script book the way a user does: each test taps views, follows
 * the activity that tap started, and waits until asynchronous answers appear before it asserts.
 * The tests check two things: what the screens show, and what the shared test backend stored. The
 * data reaches the screens through the backend, so several tests seed or remove rows there first,
 * before they build the first activity. The helpers at the end locate one page of the my-book
 * screen and imitate a swipe followed by a delete.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.service.LocalFileService;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Store;

/** The script book: browse and search, expert scripts, my scripts, and adding text, picture and voice scripts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ScriptBookTest extends LibraryTestSupport {

    /**
     * Categories narrow the list in two stages: a tab in the category strip, and then a
     * third-level entry in the popup that the tab opens.
     */
    @Test
    public void theScriptBookTileOpensCategoriesThatNarrowTheScripts() throws Exception {
        // The tile is picked by its label, and the screen it opens must be the script-book
        // activity itself.
        Activity book = homeTile("话术本");
        assertTrue(book instanceof SpeechCraftActivity);
        click(book.findViewById(R.id.type_all));
        Activity all = follow(book);
        final View list = all.findViewById(R.id.xrecyclerview);
        // The three scripts come from both categories, so the unfiltered list is known to be
        // showing before any filter is tried.
        waitFor(() -> shownTexts(list).containsAll(Arrays.asList("车险续保开场白", "客户说太贵了怎么办", "开场白：三十秒引起客户兴趣")));

        final RecyclerView types = (RecyclerView) all.findViewById(R.id.recyclerview);
        // This uses equals rather than containsAll, so the strip must hold exactly "全部" and the
        // two categories, in this order.
        waitFor(() -> shownTexts(types).equals(Arrays.asList("全部", "开场话术", "异议话术")));
        waitForAnswers(); // the list is asked for twice at start
        // Child 1 is the first category after "全部". Picking it keeps both opening scripts and
        // drops the objection script.
        click(types.getChildAt(1).findViewById(R.id.type));
        waitFor(() -> shownTexts(list).containsAll(Arrays.asList("车险续保开场白", "寿险开场话术"))
                && !shownTexts(list).contains("客户说太贵了怎么办"));
        // The same tap also opens a popup. It is read back from the application shadow as the most
        // recently shown popup window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(Arrays.asList("保险开场", "车险"), shownTexts(pop.getContentView()));

        RecyclerView third = (RecyclerView) pop.getContentView().findViewById(R.id.pop_type_thirdtype);
        // Picking the first third-level entry narrows the list further, so only the car-insurance
        // opener stays.
        click(third.getChildAt(0).findViewById(R.id.third_type));
        waitFor(() -> shownTexts(list).contains("车险续保开场白") && !shownTexts(list).contains("寿险开场话术"));
        assertFalse(pop.isShowing());
    }

    /**
     * Search can start from a hot tag or from a typed keyword. An empty search is refused.
     */
    @Test
    public void hotTagsAndKeywordsSearchTheScripts() throws Exception {
        Activity book = Robolectric.buildActivity(SpeechCraftActivity.class).setup().get();
        click(book.findViewById(R.id.home_linear_search));
        Activity search = follow(book);
        final View tags = search.findViewById(R.id.flow_layout);
        // Waiting for exactly three tags makes sure the asynchronous tag list has filled in before
        // its order is compared.
        waitFor(() -> shownTexts(tags).size() == 3);
        assertEquals(Arrays.asList("开场白", "异议处理", "促成"), shownTexts(tags));

        click(search.findViewById(R.id.search));
        // Nothing has been typed yet, so the search button only shows a toast and starts no
        // screen.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The first tag is "开场白". Its results hold every opening script and leave out the
        // objection script.
        click(((android.view.ViewGroup) tags).getChildAt(0));
        final Activity tagged = follow(search);
        waitFor(() -> shownTexts(tagged.getWindow().getDecorView()).contains("车险续保开场白"));
        assertTrue(shownTexts(tagged.getWindow().getDecorView()).containsAll(Arrays.asList("寿险开场话术", "开场白：三十秒引起客户兴趣")));
        assertFalse(shownTexts(tagged.getWindow().getDecorView()).contains("客户说太贵了怎么办"));

        // The keyword has spaces on both sides, and it must still find the scripts that contain
        // "太贵".
        type(search, R.id.keyword, " 太贵 ");
        click(search.findViewById(R.id.search));
        final Activity found = follow(search);
        waitFor(() -> shownTexts(found.getWindow().getDecorView()).containsAll(Arrays.asList("客户说太贵了怎么办", "异议处理：客户说价格太贵")));
        assertFalse(shownTexts(found.getWindow().getDecorView()).contains("车险续保开场白"));
    }

    /**
     * Eleven lectures are seeded on top of the backend's own expert scripts, which is enough to
     * need a second page.
     */
    @Test
    public void expertScriptsLoadPageByPage() throws Exception {
        for (int i = 1; i <= 11; i++) {
            backend.store().add("recordings", Store.map("type", "4", "title", "讲座" + i, "nickname", "王老师"));
        }
        Activity book = Robolectric.buildActivity(SpeechCraftActivity.class).setup().get();
        click(book.findViewById(R.id.speechcraft_bigspeech));
        final Activity big = follow(book);
        final View list = big.findViewById(R.id.xrecyclerview);
        waitFor(() -> shownTexts(list).containsAll(Arrays.asList("金牌销售讲开场", "讲座8")));
        // "讲座9" is absent from the first page, which shows that the list stops at a page boundary.
        assertFalse(shownTexts(list).contains("讲座9"));

        ((XRecyclerView.LoadingListener) big).onLoadMore();
        waitFor(() -> shownTexts(list).containsAll(Arrays.asList("讲座9", "讲座10", "客户拒绝的五种回应")));
    }

    /**
     * The text page of my book lists newest first. Tapping a row opens its detail, edit mode edits
     * a row, and a swipe deletes one.
     */
    @Test
    public void textScriptsAreAddedEditedAndDeletedInMyBook() throws Exception {
        Activity book = Robolectric.buildActivity(SpeechCraftActivity.class).setup().get();
        click(book.findViewById(R.id.speechcraft_myspeech));
        Activity my = follow(book);
        click(my.findViewById(R.id.iv_add));
        click(my.findViewById(R.id.iv_wentben));
        Activity add = follow(my);
        // With the name and note both empty, saving is refused with the note prompt.
        tapForToast(add.findViewById(R.id.title_complete), "请输入备注");

        for (String name : new String[] {"第一条", "第二条"}) {
            type(add, R.id.addtextspeech_name, name);
            type(add, R.id.addtextspeech_notice, name + "：先问好");
            tapForToast(add.findViewById(R.id.title_complete), "保存成功");
        }
        final View texts = page(my, "1");
        waitFor(() -> shownTexts(texts).contains("第二条"));
        List<String> shown = shownTexts(texts);
        // The script added second is shown above the one added first.
        assertTrue(shown.indexOf("第二条") < shown.indexOf("第一条"));
        // Page "2" holds pictures, and it shows only the empty-state text because only text
        // scripts were added.
        waitFor(() -> shownTexts(page(my, "2")).equals(Arrays.asList("暂无数据")));
        RecyclerView rows = (RecyclerView) texts.findViewById(R.id.xrecyclerview);
        click(rows.getChildAt(0).findViewById(R.id.item_sale_linear));
        // Row 0 on screen is "第二条", which is mine() entry 1. So mine() lists these two in the
        // opposite order to the screen.
        assertEquals(mine().get(1).get("id"), shadowOf(my).getNextStartedActivity().getStringExtra("intent_to_des_dataid"));

        // The title button switches the list into edit mode, which makes each row's edit button
        // usable.
        click(my.findViewById(R.id.title_complete));
        // Row 1 is "第一条", so the editor must open with that script's name and note filled in.
        click(rows.getChildAt(1).findViewById(R.id.item_myspeech_edit));
        final Activity edit = follow(my);
        waitFor(() -> "第一条：先问好".equals(text(edit, R.id.addtextspeech_notice)));
        assertEquals("编辑文本话术", text(edit, R.id.title_title));
        assertEquals("第一条", text(edit, R.id.addtextspeech_name));
        type(edit, R.id.addtextspeech_notice, "先问好，再报名字");
        tapForToast(edit.findViewById(R.id.title_complete), "保存成功");
        // mine() entry 0 is "第一条", the script that was just edited.
        assertEquals("先问好，再报名字", mine().get(0).get("remark"));
        // Saving ends edit mode, which hides the edit buttons again.
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.item_myspeech_edit).getVisibility() == View.GONE);

        // Row 0 is "第二条", so deleting it leaves only one script.
        swipeOpenAndDelete(rows.getChildAt(0));
        waitFor(() -> !shownTexts(texts).contains("第二条"));
        assertEquals(1, mine().size());
    }

    /**
     * Importing a text document goes through the local-file picker, and the file's text becomes
     * the script's note.
     */
    @Test
    public void aTextScriptIsImportedFromADocumentOnTheDevice() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        String words = "您好，我是小王，耽误您一分钟。\n请问您现在方便吗？";
        // The document is written in GBK, so the imported note equals the original text only if
        // the import decodes it as GBK.
        file(docs, "开场白.txt", words.getBytes("GBK"));
        // The picture sits next to the text file in the same folder and must not be offered by the
        // picker.
        file(docs, "照片.jpg", new byte[] {1, 2, 3});
        Activity book = Robolectric.buildActivity(SpeechCraftActivity.class).setup().get();
        click(book.findViewById(R.id.speechcraft_addspeech));
        Activity types = follow(book);
        click(types.findViewById(R.id.speechcraft_addtextspeech));
        final Activity add = follow(types);
        click(add.findViewById(R.id.addtextspeech_localfile));

        // The picker is started for a result. The test builds it from the same intent, because
        // nothing else runs it.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        final Activity local = Robolectric.buildActivity(LocalFileActivity.class, pick).setup().get();
        // The file search runs in a service that the picker starts; creating that service here is
        // what makes the search happen.
        Robolectric.buildService(LocalFileService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        waitFor(() -> {
            pass(300);
            return !shownTexts(local.getWindow().getDecorView()).contains("正在查找文件…");
        });
        // This exact list proves the .jpg was filtered out and the .txt is the only file offered.
        assertEquals(Arrays.asList("本地文件", "确定", "开场白.txt"), shownTexts(local.getWindow().getDecorView()));
        click(local.findViewById(R.id.title_complete));
        // Confirming before any file is chosen only shows a toast.
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        RecyclerView files = (RecyclerView) local.findViewById(R.id.recyclerView);
        click(files.getChildAt(0).findViewById(R.id.title));
        click(local.findViewById(R.id.title_complete));

        // The picker's result is delivered back to the add screen by hand, with the request intent
        // it was started with.
        shadowOf(add).receiveResult(pick, shadowOf(local).getResultCode(), shadowOf(local).getResultIntent());
        waitFor(() -> words.equals(text(add, R.id.addtextspeech_notice)));
        type(add, R.id.addtextspeech_name, "开场白");
        tapForToast(add.findViewById(R.id.title_complete), "保存成功");
        assertEquals(words, mine().get(0).get("remark"));
    }

    /**
     * When a member's user id is passed in, my book lists that member's scripts together with
     * their nickname, and no delete entry appears.
     */
    @Test
    public void aMembersBookListsTheirScriptsWithoutDelete() throws Exception {
        backend.store().add("users", Store.map("id", "10009", "phone", "13800000009", "nickname", "小李"));
        backend.store().add("scripts", Store.map("type", "3", "wordsType", "1", "title", "小李的开场白",
                "remark", "您好", "userId", "10009"));
        Activity my = Robolectric.buildActivity(MySpeechActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySpeechActivity.class).putExtra("userid", "10009")).setup().get();
        final View texts = page(my, "1");
        waitFor(() -> shownTexts(texts).containsAll(Arrays.asList("小李的开场白", "小李")));
        assertEquals("组员话术本", text(my, R.id.title_title));
        // No row shows the "删除" text, so a member's scripts offer no delete.
        assertFalse(shownTexts(texts).contains("删除"));
    }

    /**
     * Two pictures are picked through the album screens. On save each one is uploaded, and their
     * links are stored in pick order.
     */
    @Test
    public void aPictureScriptUploadsThePickedPictures() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        byte[][] pictures = {{1, 2, 3, 4}, {5, 6, 7}};
        HeadImgUtil.getSelectImgInfos().clear(); // the picker's shared picks, as a new process starts them
        for (int i = 0; i < pictures.length; i++) {
            // Both files are registered in the "相机" album, so the album list shows that album with
            // "2张".
            Media.images.add(new Object[] {file(dir, i + ".jpg", pictures[i]).getPath(), "1", "相机"});
        }
        Activity types = Robolectric.buildActivity(AddSpeechTypeActivity.class, new Intent().putExtra("type", "")).setup().get();
        click(types.findViewById(R.id.speechcraft_addpicspeech));
        ActivityController<AddPicSpeechActivity> screen = Robolectric.buildActivity(AddPicSpeechActivity.class,
                shadowOf(types).getNextStartedActivity()).setup();
        Activity add = screen.get();
        // Saving with no picture yet is refused.
        click(add.findViewById(R.id.title_complete));
        assertEquals("请至少添加一张图片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = (RecyclerView) add.findViewById(R.id.recyclerview);
        // Child 0 of the grid opens the album picker.
        click(grid.getChildAt(0).findViewById(R.id.item_addimg_icon));
        Activity albums = follow(add);
        assertEquals(Arrays.asList("选择图片", "相机", "2张"), shownTexts(albums.getWindow().getDecorView()));
        ListView list = (ListView) albums.findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity images = follow(albums);
        RecyclerView shown = (RecyclerView) images.findViewById(R.id.image_recyclerview);
        click(shown.getChildAt(0).findViewById(R.id.image));
        click(shown.getChildAt(1).findViewById(R.id.image));
        click(images.findViewById(R.id.title_sure));
        // Confirming the picks closes the image screen and the album screen together.
        assertTrue(images.isFinishing() && albums.isFinishing());
        // Pausing and resuming the add screen is what makes it read the shared picks back into its
        // grid.
        screen.pause().resume();
        assertEquals(3, grid.getAdapter().getItemCount());

        click(add.findViewById(R.id.title_complete));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_title, "产品对比图");
        tapForToast(add.findViewById(R.id.title_complete), "保存成功");
        assertTrue(add.isFinishing());
        Map<String, Object> saved = mine().get(0);
        // wordsType "2" marks a picture script.
        assertEquals("2", saved.get("wordsType"));
        // The content holds the upload links joined by commas. Each link's stored bytes must match
        // the picture picked at that position.
        String[] urls = ((String) saved.get("content")).split(",");
        assertArrayEquals(pictures[0], uploaded(urls[0]));
        assertArrayEquals(pictures[1], uploaded(urls[1]));
    }

    /**
     * A voice script is recorded from the microphone, saved as a WAV upload, and stored together
     * with its length.
     */
    @Test
    public void aVoiceScriptIsRecordedUploadedAndSaved() throws Exception {
        byte[] tone = tone();
        microphoneHears(tone);
        // Every player reports a duration of 2000 ms, which is stored as timeLength "00:02".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity types = Robolectric.buildActivity(AddSpeechTypeActivity.class, new Intent().putExtra("type", "")).setup().get();
        click(types.findViewById(R.id.speechcraft_addsoundspeech));
        Activity recorder = follow(types);
        click(recorder.findViewById(R.id.soundrecord_finish));
        // Finishing before any recording is refused.
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());

        Activity keep = recordOn(recorder);
        assertTrue(keep instanceof AddSoundSpeechKeepActivity);
        type(keep, R.id.et_title, "开场白语音");
        tapForToast(keep.findViewById(R.id.title_complete), "保存成功");
        Map<String, Object> saved = mine().get(0);
        // wordsType "3" marks a voice script.
        assertEquals("3", saved.get("wordsType"));
        assertEquals("00:02", saved.get("timeLength"));
        byte[] wav = uploaded((String) saved.get("content"));
        // The upload must be a WAV file. It starts with "RIFF", and its samples follow a 44-byte
        // header, so bytes 44 onward must equal the tone.
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertArrayEquals(tone, Arrays.copyOfRange(wav, 44, 44 + tone.length));
    }

    /**
     * The script is removed from the backend after the screen has shown it. The delete then fails,
     * and the row stays in the list.
     */
    @Test
    public void aScriptDeletedElsewhereStaysListedWithTheServersMessage() throws Exception {
        Map<String, Object> row = backend.store().add("scripts", Store.map("id", "0123456789abcdef0123456789abcdef",
                "type", "3", "wordsType", "1", "title", "旧话术", "userId", "10001"));
        Activity my = Robolectric.buildActivity(MySpeechActivity.class).setup().get();
        final View texts = page(my, "1");
        waitFor(() -> shownTexts(texts).contains("旧话术"));
        // From this point the screen still shows a row that the backend no longer has.
        backend.store().delete("scripts", (String) row.get("id"));

        swipeOpenAndDelete(((RecyclerView) texts.findViewById(R.id.xrecyclerview)).getChildAt(0));
        // The toast carries the server's message, and the row is not removed locally.
        waitForToast("内容不存在或已删除");
        assertTrue(shownTexts(texts).contains("旧话术"));
    }

    /**
     * Revoking every session of user 10001 makes the first request of my book fail, and the screen
     * then asks the user to sign in again.
     */
    @Test
    public void anExpiredSessionOnMyBookAsksToSignInAgain() throws Exception {
        backend.store().revokeAll("10001");
        Robolectric.buildActivity(MySpeechActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("登录已失效，请重新登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The list page of my book for a script kind ("1" text, "2" pictures, "3" voice). */
    private static View page(Activity my, String kind) {
        // Each page fragment keeps its kind under the "type" argument. The first fragment whose
        // kind matches is returned.
        for (Fragment f : ((MySpeechActivity) my).getSupportFragmentManager().getFragments()) {
            if (kind.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        // An unknown kind fails the test instead of returning null.
        throw new AssertionError("no page " + kind);
    }

    /** Slides a row open the way a finger does, then taps its 删除. */
    static void swipeOpenAndDelete(View row) {
        // Scrolling far past any row width leaves the row fully open, so the delete button is
        // revealed.
        row.scrollTo(10000, 0);
        long now = SystemClock.uptimeMillis();
        // This lift event ends the gesture the way a finger leaving the screen would, before the
        // delete tap.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        click(row.findViewById(R.id.delete));
    }

    private static String text(Activity activity, int id) {
        // The id must belong to a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
