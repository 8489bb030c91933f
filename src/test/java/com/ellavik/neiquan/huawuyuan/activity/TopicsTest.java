/*
 * Walks the topics community as a signed-in member: setting up the profile card, liking, following
 * and commenting on topics, replying, sharing, publishing with pictures and tags, searching,
 * handling notices and managing one's own and followed topics. Each test creates its own member
 * with member(), often with a profile card, and reaches the hub through hub(), which signs in and
 * opens it from the mine tab's team page. Rows are found by the text they show, with rowNow laying
 * a list out at full height so no row is left off-screen, and row waiting until that text appears.
 * The test then checks screens against the backend Store's collections such as topics, topicZans,
 * topicMessages and userData.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.headimg.AllAlbumActivity;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.fragment.MyFocusTopicFragment;
import com.ellavik.neiquan.huawuyuan.fragment.MyTopicFragment;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;
import com.ellavik.neiquan.huawuyuan.util.HeadImgUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.Store;

/** The topics community (热点话题), reached from the mine tab's team page, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest extends AppTestSupport {

    /**
     * Logs out of the instant-messaging client after each test, so a login made for one member, or
     * the friend's login in the forwarding test, does not carry into the next test.
     */
    @After
    public void signOutOfTheIm() {
        DemoHelper.getInstance().logout(false, null);
    }

    @Test
    public void aNewMemberFillsInTheProfileCardThenSeesTheTopics() throws Exception {
        // Passing false gives a member with no profile card, so the hub asks for one and hides the
        // publish button.
        String me = member("13600000001", false);
        final Activity hub = hub("13600000001");
        waitForText(hub, "请先完善个人资料后再参与话题");
        assertEquals("请完善个人资料", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_publish_topic).getVisibility());

        click(hub.findViewById(R.id.tv_gowans));
        final Activity card = follow(hub);
        waitForAnswers();
        pick(card, R.id.sp_official, 0);
        assertEquals("电销专员", text(card, R.id.tv_official));
        click(card.findViewById(R.id.title_complete));
        assertEquals("请填写公司", ShadowToast.getTextOfLatestToast());
        click(card.findViewById(R.id.tv_xieyi));
        assertEquals("学习社区管理条例", text(follow(card), R.id.title_title));
        type(card, R.id.et_company, "远航保险");
        type(card, R.id.et_maindata, "月成交12单");
        pick(card, R.id.sp_product, 1);
        click(card.findViewById(R.id.title_complete));
        waitFor(card::isFinishing);
        // Wheel row 1 of the product picker is stored as the list ["2"], one more than the row
        // index.
        assertEquals(Arrays.asList("2"), backend.store().first("userData", "userId", me).get("mainProduct"));
        // Hands the card's result back to the hub by hand, so the hub reloads and now shows the
        // topic lists it hid before.
        shadowOf(hub).receiveResult(card.getIntent(), shadowOf(card).getResultCode(), null);

        View hot = hub.findViewById(R.id.xrecyclerview_hotpic);
        View newest = hub.findViewById(R.id.xrecyclerview_new);
        // A lower child index means higher on screen. The hot list and the newest list are
        // expected to order these two seeded topics in opposite ways.
        assertTrue(indexOf(hot, "开场白三十秒定成败") < indexOf(hot, "客户说太贵了怎么办"));
        assertTrue(indexOf(newest, "客户说太贵了怎么办") < indexOf(newest, "开场白三十秒定成败"));
        List<String> shown = shownTexts(hub.getWindow().getDecorView());
        assertFalse(shown.contains("请先完善个人资料后再参与话题"));
        assertTrue(shown.containsAll(Arrays.asList("电话开场", "异议处理", "客户维护", "发布话题")));
    }

    @Test
    public void aTopicIsLikedFollowedAndCommentedAndItsCommentLiked() throws Exception {
        String me = member("13600000002", true);
        Activity hub = hub("13600000002");
        tapRow(hub.findViewById(R.id.xrecyclerview_hotpic), "客户说太贵了怎么办");
        final Activity detail = follow(hub);
        waitForText(detail, "先认同感受，再拆分价格，最后讲清楚能得到什么。");
        assertTrue(shownTexts(detail.getWindow().getDecorView())
                .containsAll(Arrays.asList("王芳", "异议处理", "客户维护", "0人关注", "0条评论")));

        click(detail.findViewById(R.id.ll_liek));
        // The like is checked in the store, because the detail screen shows no count for it to
        // wait on.
        waitFor(() -> backend.store().find("topicZans", "topicId", "20002").size() == 1);
        click(detail.findViewById(R.id.ll_attention));
        waitForText(detail, "1人关注");
        assertEquals("已关注", text(detail, R.id.tv_focus_topic));

        click(detail.findViewById(R.id.hotdet_ll_comment));
        View box = popup();
        click(box.findViewById(R.id.btn_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) box.findViewById(R.id.hotdet_comment_et)).setText("先问预算再报价");
        click(box.findViewById(R.id.btn_send));
        waitForText(detail, "先问预算再报价");
        waitForText(detail, "1条评论");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        click(row(detail.findViewById(R.id.xrecyclerview), "先问预算再报价").findViewById(R.id.item_comment_like));
        waitFor(() -> backend.store().find("commentZans", "userId", me).size() == 1);
        click(detail.findViewById(R.id.ll_liek));
        // A second tap on the like removes it, so the hub row should end at 0 likes, 1 comment and
        // 1 follow.
        waitFor(() -> backend.store().find("topicZans", "topicId", "20002").isEmpty());

        final View hot = hub.findViewById(R.id.xrecyclerview_hotpic);
        final List<String> counts = Arrays.asList("0", "1", "1");
        // If the row never reaches the expected counts, the assertEquals shows which count
        // differs, which the bare waitFor failure would not.
        try {
            waitFor(() -> counts.equals(counts(rowNow(hot, "客户说太贵了怎么办"))));
        } catch (AssertionError e) {
            assertEquals(counts, counts(rowNow(hot, "客户说太贵了怎么办")));
        }
        List<String> told = new ArrayList<>();
        for (Map<String, Object> m : backend.store().find("topicMessages", "userId", "10102")) {
            // member() names each user 成员 plus the phone's last four digits; 13600000002 gives
            // 成员0002, so only this member's notices to user 10102 are kept, in the order they were
            // stored.
            if (Store.text(m.get("message")).startsWith("成员0002")) {
                told.add(Store.text(m.get("message")));
            }
        }
        assertEquals(Arrays.asList("成员0002赞了你的话题《客户说太贵了怎么办》", "成员0002关注了你的话题《客户说太贵了怎么办》",
                "成员0002评论了你的话题《客户说太贵了怎么办》：先问预算再报价"), told);

        List<File> photos = Gallery.photos("相机", 1);
        click(detail.findViewById(R.id.hotdet_ll_comment));
        View again = popup();
        click(again.findViewById(R.id.hotdet_img_iv));
        Gallery.pick(detail, 0);
        ((TextView) again.findViewById(R.id.hotdet_comment_et)).setText("附上报价单");
        // Deleting the picked photo before sending makes the upload fail, and the test expects the
        // failure toast with the progress dialog closed.
        assertTrue(photos.get(0).delete());
        click(again.findViewById(R.id.btn_send));
        waitFor(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DialogUtil.isShow());
        click(again.findViewById(R.id.hot_et_x));
    }

    @Test
    public void aBlacklistedMemberIsToldSoAndCannotPublish() throws Exception {
        // This phone is not created here, and the hub is expected to treat it as blacklisted,
        // hiding both publish and my-topics.
        Activity hub = hub("13700000003");
        waitForText(hub, "亲，您的账号已被拉黑，请联系客服");
        assertEquals("您已被拉入黑名单，不能使用该功能", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, hub.findViewById(R.id.rl_publish_topic).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.title_complete).getVisibility());
    }

    @Test
    public void theCardKeepsWhatItShowsWhenSavedAgain() throws Exception {
        String me = member("13600000010", false);
        // userSex "1" and job "2" are expected to show as 女 and 电销主管, and saving the screen
        // untouched must write the same codes back.
        backend.store().add("userData", Store.map("userId", me, "userSex", "1", "age", "30", "company", "远航保险",
                "job", "2", "mainData", "月成交12单", "mainCity", "上海市", "workAddress", "杭州市",
                "mainProduct", Arrays.asList("2")));
        signIn("13600000010");
        final Activity card = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        waitForText(card, "电销主管");
        assertTrue(shownTexts(card.getWindow().getDecorView()).containsAll(Arrays.asList("女", "30", "上海市", "杭州市")));
        click(card.findViewById(R.id.title_complete));
        waitFor(card::isFinishing);
        Map<String, Object> saved = backend.store().first("userData", "userId", me);
        assertEquals(Arrays.asList("1", "30", "上海市", "杭州市", "2"), Arrays.asList(saved.get("userSex"), saved.get("age"),
                saved.get("mainCity"), saved.get("workAddress"), saved.get("job")));
    }

    @Test
    public void aCommentIsAnsweredAndAReplyLiked() throws Exception {
        String me = member("13600000003", true);
        signIn("13600000003");
        Activity detail = Robolectric.buildActivity(HotDetailsActivity.class,
                new Intent().putExtra("id", "20001")).setup().get();
        waitForText(detail, "很实用，开场先报公司名效果好。");
        tapRow(detail.findViewById(R.id.xrecyclerview), "很实用，开场先报公司名效果好。");
        Activity comment = follow(detail);
        waitForText(comment, "评论（0）");

        EditText box = (EditText) comment.findViewById(R.id.hotdet_comment_et);
        box.setText("先报公司还是先报名字？");
        // Sends through the keyboard action rather than a button, and the reply is labelled with
        // the member's name and the comment's author.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForText(comment, "成员0003回复王芳:先报公司还是先报名字？");
        assertEquals("评论（1）", text(comment, R.id.tv_replycount));

        click(row(comment.findViewById(R.id.xrecyclerview), "成员0003回复王芳:先报公司还是先报名字？")
                .findViewById(R.id.hotdet_comment_et));
        View answer = popup();
        click(answer.findViewById(R.id.btn_send));
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast());
        ((TextView) answer.findViewById(R.id.hotdet_comment_et)).setText("名字");
        click(answer.findViewById(R.id.btn_send));
        final View replies = comment.findViewById(R.id.xrecyclerview);
        // The reply to one's own reply is labelled with the same name on both sides.
        click(row(replies, "成员0003回复成员0003:名字").findViewById(R.id.item_comment_like));
        waitFor(() -> "1".equals(text(rowNow(replies, "成员0003回复成员0003:名字"), R.id.tv_like)));
        assertEquals(1, backend.store().find("replyZans", "userId", me).size());
        // Exactly one notice with status "3" is expected for user 10102 from this test's reply.
        assertEquals(1, backend.store().find("topicMessages", "userId", "10102").stream()
                .filter(m -> "3".equals(m.get("status"))).count());
    }

    @Test
    public void aTopicIsSharedAndForwardedToAFriend() throws Exception {
        String me = member("13600000004", true);
        signIn("13600000004");
        // Adding 10101 as a contact makes that user appear in the forwarding list.
        EMClient.getInstance().contactManager().addContact("10101", "");
        Activity detail = Robolectric.buildActivity(HotDetailsActivity.class,
                new Intent().putExtra("id", "20003")).setup().get();
        waitForText(detail, "老客户回访的节奏");
        click(detail.findViewById(R.id.hotdet_share));
        click(popup().findViewById(R.id.share_qq));
        waitFor(() -> backend.store().find("shares", "userId", me).size() == 1);
        assertEquals("QQ", backend.store().first("shares", "userId", me).get("address"));

        click(detail.findViewById(R.id.hotdet_share));
        click(popup().findViewById(R.id.share_friend));
        Activity forward = follow(detail);
        waitForText(forward, "李明");
        tapRow(forward.findViewById(R.id.xrecyclerview), "李明");
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Activity chat = follow(forward);
        waitForText(chat, "老客户回访的节奏");

        // Signing in as the friend reads the forwarded message in their conversation with this
        // member; attribute1 type22 marks it as a topic card.
        EMClient.getInstance().login("10101", "", null);
        EMMessage got = EMClient.getInstance().chatManager().getConversation(me).getLastMessage();
        assertEquals("type22", got.getStringAttribute("attribute1", ""));
        assertTrue(got.getStringAttribute("object", "").contains("老客户回访的节奏"));
    }

    @Test
    public void aTopicIsPublishedWithPicturesAndTagsAndOpensWithThem() throws Exception {
        member("13600000005", true);
        final Activity hub = hub("13600000005");
        waitForText(hub, "电话开场");
        click(hub.findViewById(R.id.rl_publish_topic));
        // Builds the publish screen from the hub's started intent through a controller, so the
        // test can pause and resume it.
        ActivityController<PublishTopicActivity> start = Robolectric.buildActivity(PublishTopicActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        final PublishTopicActivity publish = start.get();
        ViewGroup pictures = (ViewGroup) publish.findViewById(R.id.recyclerview);
        click(pictures.getChildAt(0).findViewById(R.id.item_addimg_icon));
        assertEquals(AllAlbumActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        // Adds two pictures to the shared selection list as the album would, then pauses and
        // resumes the screen so it reads that list again.
        HeadImgUtil.getSelectImgInfos().addAll(Arrays.asList(picture(400, 300), picture(300, 600)));
        start.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        click(pictures.getChildAt(1).findViewById(R.id.item_addimg_icon));
        Activity large = follow(publish);
        assertEquals("2/2", text(large, R.id.title_back));
        large.finish();

        type(publish, R.id.et_title, "周一早会怎么开");
        type(publish, R.id.et_content, "十分钟复盘，五分钟目标。");
        click(publish.findViewById(R.id.title_complete));
        assertEquals("请添加标签", ShadowToast.getTextOfLatestToast());
        ViewGroup tags = (ViewGroup) publish.findViewById(R.id.fluid_layout_history);
        // The first two tags are stored as ids "2" and "3".
        click(tags.getChildAt(0));
        click(tags.getChildAt(1));
        click(publish.findViewById(R.id.title_complete));
        waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Map<String, Object> topic = backend.store().first("topics", "title", "周一早会怎么开");
        assertEquals(Arrays.asList("2", "3"), topic.get("tags"));
        List<?> imgs = (List<?>) topic.get("imgs");
        assertEquals(2, imgs.size());
        Map<?, ?> first = (Map<?, ?>) imgs.get(0);
        // Works whichever picture comes first: a 400-wide picture must be 300 high, and the other
        // must be 600.
        assertEquals(first.get("width").equals("400") ? "300" : "600", first.get("height"));
        String url = String.valueOf(first.get("imgUrl"));
        // Searching for '/' from index 8 skips the scheme's "//" for both http and https, so the
        // substring is the path, which is the key of the stored upload.
        assertTrue(backend.store().object(url.substring(url.indexOf('/', 8))).data.length > 0);

        tapRow(hub.findViewById(R.id.xrecyclerview_new), "周一早会怎么开");
        Activity detail = follow(hub);
        waitForText(detail, "十分钟复盘，五分钟目标。");
        AdapterView<?> grid = (AdapterView<?>) detail.findViewById(R.id.hotdet_gv);
        assertEquals(2, grid.getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        click(popup().findViewById(R.id.popup_imageview));
        click(detail.findViewById(R.id.hotdet_share));
        click(popup().findViewById(R.id.share_qq));
        assertEquals("分享到QQ：周一早会怎么开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicsAreFoundByWordsAndByTagAndTheSearchesRemembered() throws Exception {
        member("13600000006", true);
        Activity hub = hub("13600000006");
        waitForText(hub, "电话开场");
        click(hub.findViewById(R.id.home_linear_search));
        Activity search = follow(hub);
        assertTrue(shownTexts(search.getWindow().getDecorView()).containsAll(Arrays.asList("电话开场", "异议处理", "客户维护")));
        EditText words = (EditText) search.findViewById(R.id.et_keyword);
        words.setText("客户");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = follow(search);
        row(found.findViewById(R.id.recyclerview), "客户说太贵了怎么办");
        row(found.findViewById(R.id.recyclerview), "老客户回访的节奏");
        waitForText(search, "客户");

        // History child 1 is expected to search by tag, finding the price topic but not the
        // revisit one.
        click(((ViewGroup) search.findViewById(R.id.fluid_layout_history)).getChildAt(1));
        Activity byTag = follow(search);
        row(byTag.findViewById(R.id.recyclerview), "客户说太贵了怎么办");
        assertFalse(shownTexts(byTag.findViewById(R.id.recyclerview)).contains("老客户回访的节奏"));
        // Both the tag and the typed words have been kept as past searches, and clearing them
        // empties the list and hides its delete row.
        assertEquals(Arrays.asList("异议处理", "客户"), shownTexts(search.findViewById(R.id.fluid_layout_hot)));

        click(search.findViewById(R.id.clear_all_history));
        assertTrue(shownTexts(search.findViewById(R.id.fluid_layout_hot)).isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.delete_rl).getVisibility());
    }

    @Test
    public void theAuthorIsToldOfLikesAndFollowsAndDeletesANotice() throws Exception {
        String author = member("13600000007", true);
        // The topic is added straight to the store for the author, so the notices name this new
        // member.
        String topic = Store.text(backend.store().add("topics", Store.map("userId", author, "title", "早会怎么开",
                "content", "十分钟就够", "tags", Arrays.asList("1"), "createTime", System.currentTimeMillis())).get("id"));
        member("13600000008", true);
        signIn("13600000008");
        Activity detail = Robolectric.buildActivity(HotDetailsActivity.class, new Intent().putExtra("id", topic)).setup().get();
        waitForText(detail, "十分钟就够");
        click(detail.findViewById(R.id.ll_liek));
        click(detail.findViewById(R.id.ll_attention));
        waitForText(detail, "已关注");

        Activity hub = hub("13600000007");
        waitForText(hub, "电话开场");
        click(hub.findViewById(R.id.hot_message));
        Activity notices = follow(hub);
        tapRow(notices.findViewById(R.id.xrecyclerview), "成员0008赞了你的话题《早会怎么开》");
        // Tapping a notice is expected to open that topic's details with its id.
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(HotDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(topic, opened.getStringExtra("id"));

        click(row(notices.findViewById(R.id.xrecyclerview), "成员0008关注了你的话题《早会怎么开》").findViewById(R.id.delete_message));
        // One of the two notices is deleted, leaving the store with exactly the other one.
        waitFor(() -> backend.store().find("topicMessages", "userId", author).size() == 1);
        waitFor(() -> rowNow(notices.findViewById(R.id.xrecyclerview), "成员0008关注了你的话题《早会怎么开》") == null);
    }

    @Test
    public void myTopicsAreDeletedAndFollowedOnesUnfollowed() throws Exception {
        String me = member("13600000009", true);
        for (String title : Arrays.asList("我的第一帖", "我的第二帖")) {
            backend.store().add("topics", Store.map("userId", me, "title", title, "content", "内容",
                    "tags", Arrays.asList("1"), "createTime", System.currentTimeMillis()));
        }
        for (String topic : Arrays.asList("20001", "20002")) {
            backend.store().add("topicFollows", Store.map("topicId", topic, "userId", me));
        }
        Activity hub = hub("13600000009");
        waitForText(hub, "电话开场");
        click(hub.findViewById(R.id.title_complete));
        final MySpotTopicActiviy mine = (MySpotTopicActiviy) follow(hub);
        click(mine.findViewById(R.id.title_complete));
        View list = page(mine, 0);
        // Ticks one of the member's own topics and deletes it after confirming; only the other
        // topic should remain.
        click(row(list, "我的第一帖").findViewById(R.id.iv_selectall));
        click(mine.findViewById(R.id.tv_settlement));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> backend.store().find("topics", "userId", me).size() == 1);
        row(page(mine, 0), "我的第二帖");
        waitFor(() -> rowNow(page(mine, 0), "我的第一帖") == null);

        click(((com.ellavik.neiquan.huawuyuan.widget.tablayout.SlidingTabLayout) mine.findViewById(R.id.tabLayout)).getTitView(1));
        row(page(mine, 1), "开场白三十秒定成败");
        click(mine.findViewById(R.id.tv_select_all));
        // Select all on the followed page shows the checked icon, and confirming removes every
        // follow of this member.
        assertEquals(R.mipmap.icon_check_yes, shadowOf(((ImageView) mine.findViewById(R.id.iv_select_all)).getDrawable()).getCreatedFromResId());
        click(mine.findViewById(R.id.tv_settlement));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> backend.store().find("topicFollows", "userId", me).isEmpty());
    }

    // ---- helpers ----

    /** A member who signs up for this test, with a profile card or without. */
    private static String member(String phone, boolean card) {
        // Returns the id the store assigns. The nickname is 成员 plus the phone from index 7, the
        // last four digits of an eleven-digit number.
        String id = Store.text(backend.store().add("users", Store.map("phone", phone, "password", "123456",
                "nickname", "成员" + phone.substring(7), "headimg", "")).get("id"));
        // A card needs only a company and one product here.
        if (card) {
            backend.store().add("userData", Store.map("userId", id, "company", "远航保险", "mainProduct",
                    java.util.Collections.singletonList("1")));
        }
        return id;
    }

    /** Signs in and opens 热点话题 the way a user does: mine tab, team page, the 沙龙 tile. */
    private static Activity hub(String phone) throws Exception {
        signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_team));
        click(main.findViewById(R.id.help_hottopic));
        return follow(main);
    }

    /** The row of a list that shows the text, once the list has it. */
    private static View row(final View list, final String text) throws Exception {
        final View[] found = new View[1];
        try {
            // Keeps the last row that rowNow found, so the caller gets that view once the wait
            // ends.
            waitFor(() -> (found[0] = rowNow(list, text)) != null);
        } catch (AssertionError e) {
            // Replaces the timeout with a message that lists every text the list shows, to make a
            // missing row easy to diagnose.
            throw new AssertionError("no row shows " + text + ": " + shownTexts(list));
        }
        return found[0];
    }

    private static int indexOf(View list, String text) throws Exception {
        return ((ViewGroup) list).indexOfChild(row(list, text));
    }

    private static View rowNow(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        // lays the whole list out, as if the user had scrolled through it
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        // Returns the first child whose texts include the text, or null, so callers can also wait
        // for a row to disappear.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shownTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The list of one page of 我的话题 (0 published, 1 followed). */
    private static View page(MySpotTopicActiviy mine, int index) {
        // Looks the page up by fragment class, not by pager position, and fails if that fragment
        // has not been added yet.
        for (android.support.v4.app.Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if ((index == 0 ? MyTopicFragment.class : MyFocusTopicFragment.class).isInstance(f)) {
                return f.getView().findViewById(R.id.xrecyclerview_hotpic);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** A picture file of that size, as the album hands one over. */
    private static String picture(int width, int height) throws Exception {
        // Writes an all-black PNG of the given size to a temp file and hands back its path, the
        // form the selection list holds.
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static String text(Activity in, int id) {
        return text(in.getWindow().getDecorView(), id);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** A topic row's likes, comments and follows. */
    private static List<String> counts(View row) {
        return Arrays.asList(text(row, R.id.tv_like), text(row, R.id.tv_comment), text(row, R.id.tv_focus_topic));
    }

    /** What the popup shown last holds. */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void tapRow(View list, String text) throws Exception {
        click(row(list, text));
    }

    private static void waitForText(final Activity screen, final String text) throws Exception {
        try {
            waitFor(() -> shownTexts(screen.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + shownTexts(screen.getWindow().getDecorView()));
        }
    }

    /** Opens a picker dialog, turns its wheel to the row and confirms. */
    private static void pick(Activity screen, int id, int row) {
        click(screen.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((com.ellavik.neiquan.huawuyuan.util.ScrollerNumberPicker) dialog.findViewById(R.id.scroll_pic)).setDefault(row);
        click(dialog.findViewById(R.id.confirm_tv));
    }
}
