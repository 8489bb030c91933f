/*
 * Drives the app's learning-community chat screens end to end under Robolectric. Each test seeds
 * users, friend requests or contacts into the backend store or the EMClient managers, signs in,
 * and walks the screens by clicking views and taking the activity each click starts from follow.
 * Several tests switch accounts part-way with signIn and reopen the community screen each time, so
 * the second account sees what the first one left behind. Checks read both the texts on screen and
 * the store or EMClient state. The static helpers at the end hold the steps most tests repeat:
 * seeding rows, reaching the community screen, tapping, reading popups, searching and laying out
 * RecyclerView rows.
 */
package com.ellavik.neiquan.huawuyuan.chatim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.ReadOnlyProvider;
import com.ellavik.neiquan.huawuyuan.activity.MainActivity;
import com.ellavik.neiquan.huawuyuan.activity.ShareActivity;
import com.ellavik.neiquan.huawuyuan.util.ScrollerNumberPicker;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The learning community's chat: two users signed up on the stand-in find, befriend and message each other. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestSupport {

    @Test
    public void aRequestSentByOneAndAgreedByTheOtherLetsThemChat() throws Exception {
        // The first account's id is not kept; only the second one is searched for, by the account
        // string that user returns.
        user("13900001811", "孙一");
        String account = user("13900001812", "钱多多");
        signIn("13900001811");
        Activity community = openCommunity();
        click(community.findViewById(R.id.tv_add_friend));
        final Activity add = follow(community);
        search(add, account);
        final XRecyclerView found = (XRecyclerView) add.findViewById(R.id.xrecyclerview);
        // rows gives -1 until an adapter is attached, so this one wait covers both the adapter
        // arriving and the search result filling it.
        waitFor(() -> rows(found) == 1);
        click(row(found, 0));
        final Activity card = follow(add);
        waitFor(() -> shownTexts(card.getWindow().getDecorView()).contains("钱多多"));
        click(card.findViewById(R.id.btn_addfriend));
        Activity ask = follow(card);
        type(ask, R.id.et_reason, "我是演示用户");
        click(ask.findViewById(R.id.btn_send));
        // The request screen finishes once its send is done; waiting here keeps the account switch
        // below from starting before the request exists.
        waitFor(() -> ask.isFinishing());

        signIn("13900001812");
        community = openCommunity();
        click(community.findViewById(R.id.tv_new_friends));
        final Activity requests = follow(community);
        final XRecyclerView list = (XRecyclerView) requests.findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(list) == 1);
        assertTrue(shownTexts(list).contains("我是演示用户"));
        // Agreeing is done from the row's own agree view; the row then changes its status text,
        // which the next wait looks for.
        click(row(list, 0).findViewById(R.id.agree));
        waitFor(() -> shownTexts(list).contains("已同意"));

        click(community.findViewById(R.id.tv_friends));
        final Activity friends = follow(community);
        final XRecyclerView mine = (XRecyclerView) friends.findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(mine) == 1);
        assertTrue(shownTexts(mine).contains("孙一"));
        click(row(mine, 0));
        final Activity friend = follow(friends);
        click(friend.findViewById(R.id.btn_sendmessage));
        Activity chat = follow(friend);
        assertTrue(chat instanceof ChatActivity);
        type(chat, R.id.et_sendmessage, "你好，一起练习开场白");
        click(chat.findViewById(R.id.btn_send));
        // The sent text is checked at once, with no wait, so it must be shown as part of the send
        // click itself.
        assertTrue(shownTexts(chat.getWindow().getDecorView()).contains("你好，一起练习开场白"));

        signIn("13900001811");
        community = openCommunity();
        final ListView conversations = (ListView) community.findViewById(R.id.list);
        // Back on the first account, the conversation list holds one row whose last message is
        // already shown; the nickname is waited for instead of asserted, since it appears later
        // than the message.
        assertEquals(1, conversations.getAdapter().getCount());
        assertTrue(shownTexts(conversations).contains("你好，一起练习开场白"));
        waitFor(() -> shownTexts(conversations).contains("钱多多"));
        shadowOf(conversations).performItemClick(0);
        Activity reply = follow(community);
        assertTrue(shownTexts(reply.getWindow().getDecorView()).contains("你好，一起练习开场白"));
    }

    @Test
    public void aGroupMadeByOneIsFoundAppliedToAndJoinedByAnother() throws Exception {
        String owner = user("13900001821", "周群主");
        String member = user("13900001822", "吴组员");
        signIn("13900001821");
        Activity community = openCommunity();
        click(community.findViewById(R.id.tv_new_group));
        Activity create = follow(community);
        // The create screen starts the member picker by itself, so pick follows create with no
        // click in between.
        Activity pick = follow(create);
        click(pick.findViewById(R.id.tv_save));
        // Robolectric does not deliver activity results by itself, so the picker's result intent
        // is handed back to create against the intent that create started for a result.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        waitFor(() -> create.isFinishing());
        // The new group's number is read back from the crowds row by its name and then used as the
        // EMClient group id.
        String number = Store.text(backend.store().first("crowds", "name", "默认群").get("number"));
        assertEquals(owner, EMClient.getInstance().groupManager().getGroup(number).getOwner());

        signIn("13900001822");
        community = openCommunity();
        click(community.findViewById(R.id.tv_add_friend));
        final Activity add = follow(community);
        // A part of the group's name is enough; group matches fill the second list,
        // xrecyclerview2, not the people list.
        search(add, "默认");
        final XRecyclerView groups = (XRecyclerView) add.findViewById(R.id.xrecyclerview2);
        waitFor(() -> rows(groups) == 1);
        click(row(groups, 0));
        final Activity group = follow(add);
        // The join button only shows once the group detail has loaded, so it is waited for before
        // the click.
        waitFor(() -> group.findViewById(R.id.btn_add_to_group).isShown());
        click(group.findViewById(R.id.btn_add_to_group));
        waitFor(() -> group.isFinishing());
        assertEquals("操作成功，等待群主同意", ShadowToast.getTextOfLatestToast());

        signIn("13900001821");
        community = openCommunity();
        click(community.findViewById(R.id.tv_new_friends));
        final Activity requests = follow(community);
        final XRecyclerView list = (XRecyclerView) requests.findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(list) == 1);
        assertTrue(shownTexts(list).contains("学习小组通知"));
        click(row(list, 0).findViewById(R.id.agree));
        // Agreeing to the group notice is what adds the applicant to the EMClient group; that
        // membership is the completion signal here.
        waitFor(() -> EMClient.getInstance().groupManager().getGroup(number).getMembers().contains(member));

        signIn("13900001822");
        // The detail screen is rebuilt from the earlier intent so that it loads again with the
        // member now inside the group, which makes the send-message button appear.
        final Activity again = Robolectric.buildActivity(GroupSimpleDetailActivity.class, group.getIntent()).setup().get();
        waitFor(() -> again.findViewById(R.id.btn_add_to_sendMessage).isShown());
        click(again.findViewById(R.id.btn_add_to_sendMessage));
        Activity chat = follow(again);
        type(chat, R.id.et_sendmessage, "大家好");
        click(chat.findViewById(R.id.btn_send));
        // The group message is checked on the EMClient conversation under the group number, not on
        // screen.
        assertEquals("大家好", ((EMTextMessageBody) EMClient.getInstance().chatManager().getConversation(number)
                .getLastMessage().getBody()).getMessage());
    }

    @Test
    public void requestsAreRepliedToRefusedAndDeletedAndTheNoticeOpens() throws Exception {
        String me = user("13900001831", "郑三");
        // Two pending requests to the new account are written straight into the store, from
        // accounts 10101 and 10103.
        ask("10101", me, "我是李明");
        ask("10103", me, "我是赵强");
        signIn("13900001831");
        Activity community = openCommunity();
        click(community.findViewById(R.id.tv_new_friends));
        final Activity requests = follow(community);
        final XRecyclerView list = (XRecyclerView) requests.findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(list) == 2);

        // The header row above the request list opens the NewsActivity notice, which is checked
        // before the rows are handled.
        click(requests.findViewById(R.id.content_rl));
        Activity notice = follow(requests);
        assertTrue(notice instanceof NewsActivity);
        assertTrue(shownTexts(notice.getWindow().getDecorView()).contains("学习社区上线啦"));

        // This row is reached through tap, a touch down and up, and not through click; row 1 holds
        // the request from 10101, as the card's text shows.
        tap(row(list, 1).findViewById(R.id.horizontalS));
        final Activity card = follow(requests);
        assertTrue(shownTexts(card.getWindow().getDecorView()).contains("我是李明"));
        click(card.findViewById(R.id.userprofile_input));
        View sheet = popup();
        click(sheet.findViewById(R.id.btn_send));
        // Sending with an empty field only shows a toast; the text is filled in afterwards and
        // sent again.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.hotdet_comment_et)).setText("请问您是哪家公司的？");
        click(sheet.findViewById(R.id.btn_send));
        waitFor(() -> shownTexts(card.getWindow().getDecorView()).contains("请问您是哪家公司的？"));
        // The reply is appended to the stored request content after the separator "&&", so both
        // texts stay in one content value.
        assertEquals("我是李明&&请问您是哪家公司的？", backend.store().first("friendMessages", "userId", "10101").get("content"));
        final Activity refused = card;
        // On this card the add button acts as the refusal: the row then shows the refused status
        // and the store's isYes turns to "2".
        click(refused.findViewById(R.id.btn_addfriend));
        waitFor(() -> refused.isFinishing());
        waitFor(() -> shownTexts(list).contains("已拒绝"));
        assertEquals("2", backend.store().first("friendMessages", "friend", "10101").get("isYes"));
        View handled = row(list, 1);
        assertTrue(shownTexts(handled).contains("已拒绝"));
        // A handled row hides both its agree and refuse views, so it cannot be answered twice.
        assertFalse(handled.findViewById(R.id.agree).isShown());
        assertFalse(handled.findViewById(R.id.refuse).isShown());

        click(row(list, 0).findViewById(R.id.delete_message));
        waitFor(() -> rows(list) == 1);
        // Deleting row 0 removes the request from 10103 from the store, so first finds no row and
        // returns null.
        assertEquals(null, backend.store().first("friendMessages", "friend", "10103"));
    }

    @Test
    public void peopleAreFoundByNameInPagesAndByTheExactForm() throws Exception {
        // Four extra users share one nickname prefix and differ only by a trailing digit 1 to 4,
        // which gives the search more matches than its first page shows.
        for (int i = 1; i <= 4; i++) {
            backend.store().add("users", Store.map("phone", "1360000000" + i, "password", "123456", "nickname", "张伙伴" + i, "headimg", ""));
        }
        user("13900001841", "冯四");
        signIn("13900001841");
        Activity community = openCommunity();
        click(community.findViewById(R.id.tv_add_friend));
        final Activity add = follow(community);
        search(add, "");
        assertEquals("请输入用户名/学习小组名称", ShadowToast.getTextOfLatestToast());
        search(add, "张伙伴");
        final XRecyclerView found = (XRecyclerView) add.findViewById(R.id.xrecyclerview);
        // The first results page shows 3 of the 4 matches and a button to the rest; the group
        // header stays hidden because no group matches.
        waitFor(() -> rows(found) == 3);
        assertTrue(add.findViewById(R.id.btn_group_friend).isShown());
        assertTrue(!add.findViewById(R.id.tv_group).isShown());
        click(add.findViewById(R.id.btn_group_friend));
        final Activity more = follow(add);
        final XRecyclerView all = (XRecyclerView) more.findViewById(R.id.xrecyclerview);
        // The page behind that button lists all 4 matches, including the fourth, which the first
        // page left out.
        waitFor(() -> rows(all) == 4);
        assertTrue(shownTexts(all).contains("张伙伴4"));

        // The add screen is still alive under the full list, so its exact-search entry can be
        // clicked directly.
        click(add.findViewById(R.id.exact_search));
        final Activity exact = follow(add);
        click(exact.findViewById(R.id.exact_rl_sex));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ScrollerNumberPicker) picker.findViewById(R.id.scroll_pic)).setDefault(2);
        click(picker.findViewById(R.id.confirm_tv));
        assertEquals("女", ((TextView) exact.findViewById(R.id.exact_sex)).getText().toString());
        click(exact.findViewById(R.id.exact_btn));
        final Activity results = follow(exact);
        final XRecyclerView women = (XRecyclerView) results.findViewById(R.id.xrecyclerview);
        // Exactly one account in the backend matches the exact form; its card text loads after the
        // card opens, hence the wait.
        waitFor(() -> rows(women) == 1);
        assertTrue(shownTexts(women).contains("王芳"));
        click(row(women, 0));
        final Activity card = follow(results);
        waitFor(() -> shownTexts(card.getWindow().getDecorView()).contains("恒信教育"));
    }

    @Test
    public void aFriendGetsARemarkHasTheirCardForwardedAndIsDeleted() throws Exception {
        String me = user("13900001851", "陈五");
        // Both contacts are added on the EMClient server side, so the friends list finds two rows
        // without any request flow.
        EMClient.getInstance().contactManager().serverAddContact(me, "10101");
        EMClient.getInstance().contactManager().serverAddContact(me, "10102");
        signIn("13900001851");
        Activity community = openCommunity();
        click(community.findViewById(R.id.tv_friends));
        final Activity friends = follow(community);
        final XRecyclerView mine = (XRecyclerView) friends.findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(mine) == 2);
        click(row(mine, 0));
        final Activity card = follow(friends);
        assertTrue(card.findViewById(R.id.btn_sendmessage).isShown());

        click(card.findViewById(R.id.iv_more));
        // The more button opens a popup window, and popup reads the content of the newest one.
        click(popup().findViewById(R.id.ll_editnick));
        Activity edit = follow(card);
        type(edit, R.id.edittext, "北京李经理");
        click(edit.findViewById(R.id.tv_save));
        // The edited remark only reaches the card through its activity result, which is delivered
        // by hand here as in the group test.
        shadowOf(card).receiveResult(shadowOf(card).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(() -> "北京李经理".equals(((TextView) card.findViewById(R.id.user_nickname)).getText().toString()));
        // The remark is stored in forms under the key of the signed-in account, a slash and the
        // friend's account.
        assertEquals("北京李经理", backend.store().first("forms", "key", me + "/10101").get("form"));
        click(row(mine, 0));
        final Activity reopened = follow(friends);
        // Reopening the same row shows the remark again, so the card reads it from the store and
        // not only from the returned result.
        waitFor(() -> "北京李经理".equals(((TextView) reopened.findViewById(R.id.user_nickname)).getText().toString()));

        // The first card is still alive under the reopened one, so its menu is used again for
        // sharing and deleting.
        click(card.findViewById(R.id.iv_more));
        click(popup().findViewById(R.id.ll_sharefriend));
        final Activity share = follow(card);
        final XRecyclerView targets = (XRecyclerView) share.findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(targets) == 2);
        click(row(targets, 1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity chat = follow(share);
        // Row 1 of the share targets is the other contact, 10102, and the chat that opens shows
        // the forwarded card's account and name.
        assertEquals("10102", chat.getIntent().getStringExtra("userId"));
        assertTrue(shownTexts(chat.getWindow().getDecorView()).contains("账号:10101"));
        assertTrue(shownTexts(chat.getWindow().getDecorView()).contains("李明"));

        click(card.findViewById(R.id.iv_more));
        click(popup().findViewById(R.id.ll_deledefriend));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> card.isFinishing());
        // Confirming the delete finishes the card, drops 10101 from the server contacts and
        // shrinks the friends list to one row.
        assertTrue(!EMClient.getInstance().contactManager().getAllContactsFromServer().contains("10101"));
        waitFor(() -> rows(mine) == 1);
    }

    @Test
    public void aFriendShowsByNicknameOnTheCardInTheChatTheForwardedCardAndTheConversationRow() throws Exception {
        String me = user("13900001891", "何九");
        // The contact is added with the account that user returns for the second person, so the
        // nickname comes from that user row.
        EMClient.getInstance().contactManager().serverAddContact(me, user("13900001892", "吕十"));
        signIn("13900001891");
        // The group is created after signIn, so it belongs to the signed-in account and appears as
        // a forward target next to the friend.
        String group = EMClient.getInstance().groupManager().createGroup("默认群", "默认群", new String[0], "", new EMGroupOptions()).getGroupId();
        Activity community = openCommunity();
        click(community.findViewById(R.id.tv_friends));
        final Activity friends = follow(community);
        final XRecyclerView mine = (XRecyclerView) friends.findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(mine) == 1);
        click(row(mine, 0));
        final Activity card = follow(friends);
        waitFor(() -> "吕十".equals(((TextView) card.findViewById(R.id.user_nickname)).getText().toString()));
        click(card.findViewById(R.id.btn_sendmessage));
        Activity chat = follow(card);
        assertEquals("吕十", ((TextView) chat.findViewById(R.id.title_title)).getText().toString());
        type(chat, R.id.et_sendmessage, "明天一起复盘");
        click(chat.findViewById(R.id.btn_send));

        click(card.findViewById(R.id.iv_more));
        click(popup().findViewById(R.id.ll_sharefriend));
        // The forward picker is built from the intent the card started, through a controller, so
        // that it can be paused and resumed below.
        ActivityController<NewForwardMessageActivity> picker = Robolectric.buildActivity(NewForwardMessageActivity.class,
                shadowOf(card).getNextStartedActivity()).setup();
        final XRecyclerView targets = (XRecyclerView) picker.get().findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(targets) == 2);
        picker.pause().resume();
        // A pause and resume must not load the targets again on top of the old ones: the count
        // stays 2.
        assertEquals(2, rows(targets));
        click(row(targets, 1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity toGroup = follow(picker.get());
        // Row 1 of the targets is the group here, and the card forwarded into the group shows the
        // friend's nickname.
        assertEquals(group, toGroup.getIntent().getStringExtra("userId"));
        assertTrue(shownTexts(toGroup.getWindow().getDecorView()).contains("吕十"));

        signIn("13900001892");
        final ListView conversations = (ListView) openCommunity().findViewById(R.id.list);
        // Row 0 is rendered straight from the adapter with no recycled view, so the nickname check
        // does not depend on the list being laid out.
        waitFor(() -> shownTexts(conversations.getAdapter().getView(0, null, conversations)).contains("何九"));
    }

    @Test
    public void sharedCardsGoToARecentGroupOrAPickedFriendAndShowAsTheirRows() throws Exception {
        String me = user("13900001861", "褚六");
        EMClient.getInstance().contactManager().serverAddContact(me, "10101");
        signIn("13900001861");
        String group = EMClient.getInstance().groupManager().createGroup("晨会组", "晨会组", new String[0], "", new EMGroupOptions()).getGroupId();
        // chatType 2 opens the group chat; sending one message there makes the group a recent
        // conversation for the share screen.
        Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", group).putExtra("chatType", 2)).setup().get();
        type(chat, R.id.et_sendmessage, "早上好");
        click(chat.findViewById(R.id.btn_send));
        chat.finish();

        // The shared item is passed as JSON in the easeuser extra; this shape has its title at the
        // top level.
        String log = "{\"image\":\"\",\"title\":\"周三工作日志\",\"accountType\":\"工作日志\"}";
        Activity share = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("easeuser", log)).setup().get();
        ListView recent = (ListView) share.findViewById(R.id.list);
        assertEquals(1, recent.getAdapter().getCount());
        shadowOf(recent).performItemClick(0);
        // Picking the recent group opens a dialog whose charge view confirms the send.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.charge));
        Activity toGroup = follow(share);
        assertEquals(group, toGroup.getIntent().getStringExtra("userId"));
        assertTrue(shownTexts(toGroup.getWindow().getDecorView()).contains("周三工作日志"));

        // This second JSON shape nests its title inside details, and it is sent through the friend
        // picker and not through the recent list.
        String item = "{\"details\":{\"title\":\"开场白话术\",\"accountType\":\"3\"}}";
        share = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("easeuser", item)).setup().get();
        click(share.findViewById(R.id.rl_share_friend));
        final Activity pick = follow(share);
        final XRecyclerView targets = (XRecyclerView) pick.findViewById(R.id.xrecyclerview);
        waitFor(() -> rows(targets) == 2);
        click(row(targets, 1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity toFriend = follow(pick);
        assertEquals("10101", toFriend.getIntent().getStringExtra("userId"));
        assertTrue(shownTexts(toFriend.getWindow().getDecorView()).contains("开场白话术"));
    }

    @Test
    public void aMemberFindsTheGroupByItsNumberAndOpensItsChat() throws Exception {
        String me = user("13900001871", "卫七");
        // Another account creates the group with the new user as its only listed member, so the
        // search below finds a group the user already belongs to.
        signIn("13700000001");
        String group = EMClient.getInstance().groupManager().createGroup("复盘组", "复盘组", new String[] {me}, "", new EMGroupOptions()).getGroupId();
        signIn("13900001871");
        Activity community = openCommunity();
        click(community.findViewById(R.id.tv_search_group));
        final Activity search = follow(community);
        click(search.findViewById(R.id.btn_search));
        // An empty group number only shows a toast; the number is typed in afterwards and searched
        // again.
        assertEquals("请输入群号", ShadowToast.getTextOfLatestToast());
        type(search, R.id.et_search, group);
        click(search.findViewById(R.id.btn_search));
        // The result row only shows once the lookup has answered, so it is waited for before the
        // click.
        waitFor(() -> search.findViewById(R.id.ll_group).isShown());
        click(search.findViewById(R.id.ll_group));
        final Activity detail = follow(search);
        waitFor(() -> detail.findViewById(R.id.btn_add_to_sendMessage).isShown());
        click(detail.findViewById(R.id.btn_add_to_sendMessage));
        Activity chat = follow(detail);
        assertEquals(group, chat.getIntent().getStringExtra("userId"));
        // The chat title shows the group's name, not its number.
        assertEquals("复盘组", ((TextView) chat.findViewById(R.id.title_title)).getText().toString());
    }

    @Test
    public void aVideoAndALongRecordingPickedOnTheDeviceGoIntoTheChat() throws Exception {
        String me = user("13900001881", "蒋八");
        EMClient.getInstance().contactManager().serverAddContact(me, "10101");
        signIn("13900001881");
        // The Media provider is registered under the "media" authority, the one MediaStore's
        // content URIs use, so the app's media queries reach it.
        Robolectric.buildContentProvider(Media.class).create("media");
        final Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "10101")).setup().get();
        click(chat.findViewById(R.id.btn_video));
        Activity grid = follow(chat);
        GridView tiles = (GridView) grid.findViewById(R.id.gridView);
        // The single video row becomes the only tile in the grid.
        assertEquals(1, tiles.getAdapter().getCount());
        shadowOf(tiles).performItemClick(0);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(grid).getResultIntent());
        // The video's 65000 value comes out as 65 in the chat text, next to the file name taken
        // from the path.
        waitFor(() -> shownTexts(chat.getWindow().getDecorView()).contains("[视频]opening.mp4 65\""));

        click(chat.findViewById(R.id.btn_audio));
        Activity pick = follow(chat);
        XRecyclerView songs = (XRecyclerView) pick.findViewById(R.id.xrecyclerview);
        // Only one of the two audio rows is listed; the one shown is the 95000 recording that the
        // chat text below names.
        assertEquals(1, rows(songs));
        click(row(songs, 0));
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        waitFor(() -> shownTexts(chat.getWindow().getDecorView()).contains("[语音]call.mp3 95\""));
        // The video and the recording together leave exactly two messages in the conversation with
        // 10101.
        assertEquals(2, EMClient.getInstance().chatManager().getConversation("10101").getAllMessages().size());
    }

    /** The device's media store: one video, a short and a long recording. */
    public static class Media extends ReadOnlyProvider {
        /**
         * Answers every query with a fresh MatrixCursor over the columns the caller asks for: the
         * external video URI gets one five-value row, and any other URI gets the two seven-value
         * audio rows. Values are placed by position, so a query asking for a different number of
         * columns makes addRow throw; selection, arguments and order are ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                rows.addRow(new Object[] {1, "开场演示", 65000, 4096L, "/sdcard/DCIM/opening.mp4"});
            } else {
                rows.addRow(new Object[] {1, "短句", "short.mp3", 20000, "", "/sdcard/short.mp3", 2000000L});
                rows.addRow(new Object[] {2, "客户回访", "call.mp3", 95000, "", "/sdcard/call.mp3", 2000000L});
            }
            return rows;
        }
    }

    // ---- the app's ways in ----

    /** Signs up a user on the stand-in (as the register screen leaves it) and returns its account. */
    static String user(String phone, String nickname) {
        // The new row's generated id is returned as text, and the tests use it as the account for
        // EMClient and for the store's lookups; the password is the same fixed one for every
        // seeded user.
        return Store.text(backend.store().add("users", Store.map("phone", phone, "password", "123456",
                "nickname", nickname, "headimg", "", "usersign", "", "sex", "0")).get("id"));
    }

    /** A friend request as PsrqActivity leaves it on the stand-in. */
    static void ask(String from, String to, String text) {
        // isYes "0" marks the request as pending, so the agree and refuse views show; the creation
        // time is the current time in milliseconds.
        backend.store().add("friendMessages", Store.map("userId", to, "friend", from, "content", text, "isYes", "0",
                "create_time", String.valueOf(System.currentTimeMillis())));
    }

    /** Main screen, mine tab, 团队管理, 学习社区. */
    static Activity openCommunity() throws Exception {
        // A fresh MainActivity is built on each call, so the screens after a signIn start over for
        // the newly signed-in account.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_team));
        // The team screen is found by its fragment tag, and its community entry is waited for
        // because it shows only once the fragment is up.
        final View team = main.getSupportFragmentManager().findFragmentByTag("team").getView();
        waitFor(() -> team.findViewById(R.id.help_learningcommunity).isShown());
        click(team.findViewById(R.id.help_learningcommunity));
        return follow(main);
    }

    /** A finger down and up on one spot, as the request rows take a tap. */
    static void tap(View view) {
        // Both events hit point (5, 5) and share down time 0; the up event comes 10 ms later,
        // short enough to count as a tap and not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling the main looper runs anything the touch handling posted, such as starting the
        // next activity, before the caller follows it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View popup() {
        // Reads the most recent popup window that Robolectric recorded for the application, so
        // each call must come right after the click that opened that popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void search(Activity screen, String text) {
        // Every search screen used here puts its query field under edit_note.
        EditText field = (EditText) screen.findViewById(R.id.edit_note);
        field.setText(text);
        // Firing the search action on the field itself takes the same path as the keyboard's
        // search key, including for empty text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static int rows(RecyclerView list) {
        // -1 stands for a list with no adapter yet, which is kept apart from 0, an empty list.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        // Robolectric lays nothing out by itself, so the list is measured and given a 1000 by 2000
        // frame; without this no view holder exists and the lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Only positions that fit inside that frame have a holder, so a row outside it would fail
        // here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
