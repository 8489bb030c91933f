/*
 * Exercises the content screens against the test backend's store: home search and its paged
 * results, an item's detail page with its notes, collecting, sharing, media and study time, the
 * recently used list, and the improvement plan. Most detail-page tests open the page through
 * details(). That helper starts it from a RecentlyActivity the way the lists do, and waits until
 * the collect button carries its top drawable as a sign that the details have loaded. searchFor
 * types a word, submits it, and waits for either results or the empty view. rows and row read a
 * RecyclerView's item count and one row's view. A few tests reach the detail page's fields and its
 * WebView's JavaScript interface by reflection, to check the playing state and the study time.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.test.platform.app.InstrumentationRegistry;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.recoder.AudioRecorder;
import com.ellavik.neiquan.huawuyuan.util.recoder.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.List;
import java.util.Map;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ContentTest extends AppTestSupport {
    /**
     * Id of the signed-in account. Store queries on userId use it to check this account's
     * searches, notes, collections and shares.
     */
    private String account;

    @Before
    public void signInDemoUser() {
        account = signIn("13800000000");
    }

    @Test
    public void searchShowsMatchesAndOpensOneThenKeepsTheWords() throws Exception {
        Activity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // Searching with an empty field is refused with a toast, and no results screen opens.
        click(search.findViewById(R.id.search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        final Activity results = searchFor(search, "异议");
        List<String> shown = shownTexts(results.findViewById(R.id.xrecyclerview));
        assertTrue(shown.toString(), shown.contains("异议处理：客户说价格太贵"));
        assertFalse(shown.toString(), shown.contains("开场白：三十秒引起客户兴趣"));
        // The first result row opens the detail page.
        click(row(results, R.id.xrecyclerview, 0).findViewById(R.id.item_sale_linear));
        assertTrue(follow(results) instanceof DesActivity_);

        // Each search is kept as history for the account. A fresh search screen lists the words
        // newest first, so the later word comes before the earlier one.
        searchFor(Robolectric.buildActivity(HomeSearchActivity.class).setup().get(), "录音");
        final Activity again = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        waitFor(() -> rows(again, R.id.searchhome_recycler_history) == 2);
        assertEquals("[录音, 异议]", shownTexts(again.findViewById(R.id.searchhome_recycler_history)).toString());

        // Deleting one history row removes one stored recentSearches entry. Clearing all removes
        // the rest and hides the history list.
        click(row(again, R.id.searchhome_recycler_history, 0).findViewById(R.id.history_delete));
        waitFor(() -> rows(again, R.id.searchhome_recycler_history) == 1);
        assertEquals(1, backend.store().find("recentSearches", "userId", account).size());
        click(again.findViewById(R.id.searchhome_delete_history));
        waitFor(() -> again.findViewById(R.id.searchhome_recycler_history).getVisibility() == View.GONE);
        assertEquals(0, backend.store().find("recentSearches", "userId", account).size());
    }

    @Test
    public void searchResultsPageOnWhenScrolledToTheEnd() throws Exception {
        // Twelve matching scripts, which is more than the ten shown at first, so that reaching the
        // end has to load a second page.
        for (int i = 1; i <= 12; i++) {
            backend.store().add("scripts", Store.map("type", "3", "title", "回访话术" + i, "content", "回访"));
        }
        final Activity results = searchFor(Robolectric.buildActivity(HomeSearchActivity.class).setup().get(), "回访话术");
        final RecyclerView list = (RecyclerView) results.findViewById(R.id.xrecyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> true);
        // The end of the scroll is reported by hand, and only then are the last two rows loaded.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitFor(() -> shownTexts(list).contains("回访话术12"));
    }

    @Test
    public void notesAreWrittenListedAndDeletedOnTheDetailPage() throws Exception {
        final DesActivity_ des = details(false, "6001", "开场白：三十秒引起客户兴趣", "3");
        // Posting with an empty note is refused. Each note is then posted and awaited in turn, so
        // they reach the store one after the other.
        click(des.findViewById(R.id.des_post));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        for (final String note : new String[] {"先问客户的需求", "语速放慢"}) {
            type(des, R.id.des_word, note);
            click(des.findViewById(R.id.des_post));
            waitFor(() -> shownTexts(des.findViewById(R.id.xrecyclerview)).contains(note));
        }
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // Notes are listed newest first, so the note posted second appears above the one posted
        // first.
        assertTrue(shownTexts(des.findViewById(R.id.xrecyclerview)).indexOf("语速放慢")
                < shownTexts(des.findViewById(R.id.xrecyclerview)).indexOf("先问客户的需求"));

        // Adapter position 1 holds the newest note here, as the removal of that note shows.
        // Deleting it asks in a dialog, and its charge button confirms.
        click(row(des, R.id.xrecyclerview, 1).findViewById(R.id.delete));
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        click(sure.findViewById(R.id.charge));
        waitFor(() -> !shownTexts(des.findViewById(R.id.xrecyclerview)).contains("语速放慢"));
        assertTrue(shownTexts(des.findViewById(R.id.xrecyclerview)).contains("先问客户的需求"));
        assertEquals(1, backend.store().find("comments", "userId", account).size());
    }

    @Test
    public void anItemIsCollectedAndUncollected() throws Exception {
        final DesActivity_ des = details(false, "6011", "保险续保回访录音", "5");
        final TextView collect = (TextView) des.findViewById(R.id.des_collection);
        click(collect);
        // Collecting relabels the button and stores a collection row with the item's type, "5"
        // here.
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals("5", backend.store().find("collections", "userId", account).get(0).get("type"));

        // A newly opened page reads the collected state back. Clicking again uncollects the item
        // and leaves no collection row for the account.
        final DesActivity_ reopened = details(false, "6011", "保险续保回访录音", "5");
        assertEquals("已收藏", ((TextView) reopened.findViewById(R.id.des_collection)).getText().toString());
        click(reopened.findViewById(R.id.des_collection));
        waitFor(() -> "收藏".contentEquals(((TextView) reopened.findViewById(R.id.des_collection)).getText()));
        assertTrue(backend.store().find("collections", "userId", account).isEmpty());
    }

    @Test
    public void anItemsPageShowsItsTextAndItsPlayerTellsTheAppWhenItPlays() throws Exception {
        DesActivity_ des = details(false, "6011", "保险续保回访录音", "5");
        WebView web = (WebView) des.findViewById(R.id.webview);
        // The WebView loads a page the backend builds from the item. The page carries the title,
        // the text, and an audio player whose onplay handler calls the page's bridge.
        String page = served(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("<h1>保险续保回访录音</h1><p>一次完整的续保回访，客户从犹豫到同意续保。</p>"));
        assertTrue(page, page.contains("<audio controls src=\"http://media.example/library/6011.mp3\" onplay=\"bridge('initSignNetShare')\""));
        // the page's bridge() as the player calls it: the bridge's native side with the handler's name
        Object bridge = shadowOf(web).getJavascriptInterface("standInBridgeNative");
        // send takes the handler name and two further strings; the test passes null and an empty
        // string for those.
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        Field playing = DesActivity_.class.getDeclaredField("isPlay");
        playing.setAccessible(true);
        // The play handler sets isPlay, and the end handler clears it again. Each step is polled
        // because the handler may run later.
        send.invoke(bridge, "initSignNetShare", null, "");
        waitFor(() -> playing.getBoolean(des));
        send.invoke(bridge, "initSignNetShareEnd", null, "");
        waitFor(() -> !playing.getBoolean(des));
    }

    @Test
    public void aVideoOnAnItemsPageFillsTheWindowAndGivesItBack() throws Exception {
        DesActivity_ des = details(false, "6011", "保险续保回访录音", "5");
        WebView web = (WebView) des.findViewById(R.id.webview);
        View video = new View(des);
        // Showing a custom view attaches the given view and hides the WebView. Hiding it detaches
        // the view and shows the WebView again.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(video.isAttachedToWindow());
        assertEquals(View.GONE, web.getVisibility());
        shadowOf(web).getWebChromeClient().onHideCustomView();
        assertFalse(video.isAttachedToWindow());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void aSharableItemIsSharedAndForwardedToAFriend() throws Exception {
        // A sharable item hides the collect button and offers the share popup from the title
        // button.
        final DesActivity_ des = details(true, "6002", "异议处理：客户说价格太贵", "3");
        assertEquals(View.GONE, des.findViewById(R.id.des_collection).getVisibility());
        click(des.findViewById(R.id.title_complete));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet.findViewById(R.id.share_qq));
        // A QQ share records exactly one share row for the account, with QQ as its address.
        waitFor(() -> backend.store().find("shares", "userId", account).size() == 1);
        assertEquals("QQ", backend.store().find("shares", "userId", account).get(0).get("address"));

        click(sheet.findViewById(R.id.share_friend));
        Intent forward = shadowOf(des).getNextStartedActivity();
        assertEquals(NewForwardMessageActivity.class.getName(), forward.getComponent().getClassName());
        // The friend share opens the forward screen with a message naming the item.
        assertTrue(forward.getStringExtra("forward_msg_id").contains("分享的话术：异议处理：客户说价格太贵"));
    }

    @Test
    public void anItemWhoseDetailsFailedIsStillSharedToAFriend() throws Exception {
        // A separate user, for an item whose details cannot be loaded. The page toasts that the
        // content does not exist, yet the friend share still opens the forward screen.
        backend.store().add("users", Store.map("id", "10079", "phone", "13800000079", "nickname", "分享员"));
        signIn("13800000079");
        Activity list = Robolectric.buildActivity(RecentlyActivity.class, new Intent().putExtra("intent_to_recently_type", "3")).setup().get();
        DesActivity.startIntent(list, true, "6999", "已下架的话术", "3");
        final Activity des = follow(list);
        waitFor(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(des.findViewById(R.id.title_complete));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_friend));
        assertEquals(NewForwardMessageActivity.class.getName(), shadowOf(des).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClassOfAMealNotBoughtSendsTheUserToTheMeals() throws Exception {
        DesActivity_ free = details(false, "6021", "电话销售入门第一课", "1");
        // Opening an item records a recentlyUsed row whose key is the account id, a slash and the
        // item id, for example the account followed by /6021.
        waitFor(() -> backend.store().find("recentlyUsed", "userId", account).size() > 0);
        assertEquals("1", backend.store().first("recentlyUsed", "key", account + "/6021").get("type"));
        assertFalse(free.isFinishing());

        // An item of a meal the user has not bought finishes its page, starts SetUpMealActivity
        // and asks the user to buy the meal first.
        DesActivity_ locked = details(false, "6022", "高级谈判：让客户主动成交", "1");
        waitFor(locked::isFinishing);
        Intent meals = shadowOf(locked).getNextStartedActivity();
        assertEquals(SetUpMealActivity.class.getName(), meals.getComponent().getClassName());
        assertEquals("请先购买套餐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentlyUsedScriptsListWhatWasOpenedNewestFirst() throws Exception {
        // A new user, so the recently used list holds only the items opened below.
        backend.store().add("users", Store.map("phone", "13800000009", "password", "123456", "nickname", "新同事"));
        signIn("13800000009");
        details(false, "6003", "促成：限时优惠怎么说", "3");
        details(false, "6011", "保险续保回访录音", "5");
        details(false, "6001", "开场白：三十秒引起客户兴趣", "3");
        Activity book = Robolectric.buildActivity(SpeechCraftActivity.class).setup().get();
        click(book.findViewById(R.id.speechcraft_recently));
        final Activity recent = follow(book);
        assertTrue(recent instanceof RecentlyActivity);
        // The list from the script book shows two rows for the two scripts opened. The newest
        // comes first, and each row carries its view count.
        waitFor(() -> rows(recent, R.id.xrecyclerview) == 2);
        List<String> shown = shownTexts(recent.findViewById(R.id.xrecyclerview));
        assertTrue(shown.toString(), shown.indexOf("开场白：三十秒引起客户兴趣") < shown.indexOf("促成：限时优惠怎么说"));
        assertTrue(shown.toString(), shown.contains("13人浏览"));
        click(row(recent, R.id.xrecyclerview, 1).findViewById(R.id.item_sale_linear));
        assertTrue(follow(recent) instanceof DesActivity_);
    }

    @Test
    public void aVoiceNoteIsRecordedUploadedAndListed() throws Exception {
        // The audio permission is granted before the page opens, so pressing the hold view starts
        // recording at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        final DesActivity_ des = details(false, "6012", "新人首次邀约录音点评", "5");
        click(des.findViewById(R.id.des_write));
        View hold = des.findViewById(R.id.des_sound);
        // Press, hold for 1.2 s, release, then post. That produces one voice note, stored as
        // comment type "2".
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(1200);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        click(des.findViewById(R.id.soundpost));
        waitFor(() -> rows(des, R.id.xrecyclerview) == 2);
        Map<String, Object> note = backend.store().find("comments", "relevanceId", "6012").get(0);
        assertEquals("2", note.get("type"));
        // The uploaded object must be larger than 44 bytes, the size of a bare canonical WAV
        // header, so it holds recorded audio. Its length label must also appear in the list.
        assertTrue(backend.store().object(URI.create(note.get("content").toString()).getPath()).data.length > 44);
        assertTrue(shownTexts(des.findViewById(R.id.xrecyclerview)).contains(note.get("timeLength")));
    }

    @Test
    public void aVoiceNoteIsRecordedOnlyWhileHeldAndAFailedUploadIsSaid() throws Exception {
        DesActivity_ des = details(false, "6012", "新人首次邀约录音点评", "5");
        click(des.findViewById(R.id.des_write));
        View hold = des.findViewById(R.id.des_sound);
        // Pressing and releasing without the permission records nothing. Granting it afterwards
        // does not start a recorder either, so the recorder stays in STATUS_NO_READY.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        des.onRequestPermissionsResult(0, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, AudioRecorder.getInstance().getStatus());

        click(des.findViewById(R.id.des_write));
        click(des.findViewById(R.id.des_write));
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(1200);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        // Deleting the recorded WAV file before posting makes the upload fail. The failure toast
        // shows and the loading dialog is closed.
        assertTrue(FileUtils.getWavFiles().get(0).delete());
        click(des.findViewById(R.id.soundpost));
        waitFor(() -> "语音上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DialogUtil.isShow());
    }

    @Test
    public void theStudyTimeOfAnItemLeavesOutTheTimeTheAppWasAway() throws Exception {
        DesActivity_ des = details(false, "6011", "保险续保回访录音", "5");
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(des);
        // thisUtime is read at the first pause. The page then sits paused for one second and is
        // resumed and paused again.
        long shown = ReflectionHelpers.getField(des, "thisUtime");
        Thread.sleep(1000);
        device.callActivityOnResume(des);
        device.callActivityOnPause(des);
        // The study time grows by less than 500 ms across that cycle, so the second spent paused
        // is not counted.
        assertTrue((long) ReflectionHelpers.getField(des, "thisUtime") - shown < 500);
    }

    @Test
    public void anImprovementPlanIsSavedAndShownAgain() throws Exception {
        // The plan is keyed by the type, znum and id extras. Reopening with the same intent shows
        // the saved text again.
        Intent plan = new Intent().putExtra("type", "7").putExtra("znum", "3").putExtra("id", "6032");
        Activity write = Robolectric.buildActivity(PromoteActivity.class, plan).setup().get();
        // Saving an empty plan is refused. A filled plan is saved and the screen finishes.
        click(write.findViewById(R.id.title_complete));
        assertEquals("请填写", ShadowToast.getTextOfLatestToast());
        type(write, R.id.notice, "每天多练两遍开场白");
        click(write.findViewById(R.id.title_complete));
        waitFor(write::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        final Activity again = Robolectric.buildActivity(PromoteActivity.class, plan).setup().get();
        waitFor(() -> "每天多练两遍开场白".contentEquals(((TextView) again.findViewById(R.id.notice)).getText()));
    }

    /** Opens the detail page the way the lists do (DesActivity.startIntent) and waits for its details. */
    private static DesActivity_ details(boolean canShare, String id, String title, String type) throws Exception {
        Activity list = Robolectric.buildActivity(RecentlyActivity.class, new Intent().putExtra("intent_to_recently_type", type)).setup().get();
        DesActivity.startIntent(list, canShare, id, title, type);
        final DesActivity_ des = (DesActivity_) follow(list);
        // Drawable index 1 is the button's top drawable. It appears once the details have loaded.
        waitFor(() -> ((TextView) des.findViewById(R.id.des_collection)).getCompoundDrawables()[1] != null);
        return des;
    }

    private static Activity searchFor(Activity search, String word) throws Exception {
        type(search, R.id.keyword, word);
        click(search.findViewById(R.id.search));
        final Activity results = follow(search);
        assertTrue(results instanceof HomeSearchAfterActivity);
        // Results are ready once the list has an adapter or the empty view is shown. Either one
        // ends the wait.
        waitFor(() -> ((RecyclerView) results.findViewById(R.id.xrecyclerview)).getAdapter() != null
                || results.findViewById(R.id.none).getVisibility() == View.VISIBLE);
        return results;
    }

    /**
     * Returns -1 until the adapter is set, so a wait that compares against a count keeps polling
     * instead of failing on a null adapter.
     */
    static int rows(Activity screen, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out, and
     * reading itemView then throws.
     */
    static View row(Activity screen, int list, int position) {
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }
}
