/*
 * Robolectric tests for the team screens, reached from the mine tab's team entry, acting in turn
 * as a user with no team, a team leader and a member. Each test creates its own users directly in
 * the backend's store, then goes through the app's screens to create, join, inspect, coach or
 * dissolve a team. Results are checked against the store's tables, the chat client's groups and
 * the toasts shown. `signIn` switches the current account, and `createTeam` and `join` each leave
 * the user they acted for signed in. Because of this, a test calls `signIn` again before acting as
 * someone else, and one test reuses the leader that `createTeam` signed in. Every test uses its
 * own phone numbers, because the store and the chat client's groups are shared across tests.
 * `openTeamHome` builds a fresh main screen every time, so the home's tiles reflect the current
 * user's role: 6 tiles for a member and 8 for a leader.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.BarCodeActivity;
import com.ellavik.neiquan.huawuyuan.activity.CounsellorActivity;
import com.ellavik.neiquan.huawuyuan.activity.CreatTeamActivity;
import com.ellavik.neiquan.huawuyuan.activity.LearningTasksActivity;
import com.ellavik.neiquan.huawuyuan.activity.MainActivity;
import com.ellavik.neiquan.huawuyuan.activity.NorTeamActivity;
import com.ellavik.neiquan.huawuyuan.activity.PRPOutLineActivity;
import com.ellavik.neiquan.huawuyuan.activity.PrPActivity;
import com.ellavik.neiquan.huawuyuan.activity.StatementDetailsActivity;
import com.ellavik.neiquan.huawuyuan.activity.TeamDetailsActivity;
import com.ellavik.neiquan.huawuyuan.chatim.ui.ChatActivity;
import com.ellavik.neiquan.huawuyuan.util.ScrollerNumberPicker;
import com.ellavik.neiquan.huawuyuan.zxing.CaptureActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;
import server.Store;

/** The team: from the mine page's team home, a leader and a member, each signed up on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TeamMangerFragmentTest extends AppTestSupport {

    /**
     * Walks one user from having no team, through joining one, to a message that the leader then
     * reads.
     */
    @Test
    public void theTeamHomeWorksByRoleAndItsGroupChatReachesTheLeader() throws Exception {
        user("13900000011", "新人甲");
        signIn("13900000011");
        TeamMangerFragment home = openTeamHome();
        assertTrue(shownTexts(home.getView()).contains("您还没有添加任何一个工作小组"));
        // With no team, tile 3 leads to the screen for users without a team.
        tapTile(home, 3);
        assertTrue(follow(home.getActivity()) instanceof NorTeamActivity);

        // `createTeam` leaves the leader signed in, and `join` then signs the new user back in as
        // a member.
        String number = createTeam(user("13900000012", "组长乙"), "一组", "示例公司");
        join("13900000011", number);
        home = openTeamHome();
        assertEquals("示例公司", text(home.getView(), R.id.tv_company));
        assertEquals(6, tiles(home).getAdapter().getItemCount());
        // The member's last tile, 5 of 6, opens the chat screen where the message is typed and
        // sent.
        tapTile(home, 5);
        Activity chat = follow(home.getActivity());
        assertTrue(chat instanceof ChatActivity);
        type(chat, R.id.et_sendmessage, "组长好");
        click(chat.findViewById(R.id.btn_send));

        signIn("13900000012");
        home = openTeamHome();
        assertEquals(8, tiles(home).getAdapter().getItemCount());
        // Tile 7 is the last of the leader's 8 tiles; the screen it opens must show the member's
        // message.
        tapTile(home, 7);
        assertTrue(shownTexts(follow(home.getActivity()).getWindow().getDecorView()).contains("组长好"));
    }

    @Test
    public void aLeaderCreatesATeamWithItsGroupAndAMemberJoinsByScanningItsCode() throws Exception {
        String leader = user("13900000021", "组长丙");
        signIn("13900000021");
        TeamMangerFragment home = openTeamHome();
        click(home.getView().findViewById(R.id.tv_creatteam));
        Activity none = follow(home.getActivity());
        click(none.findViewById(R.id.noteam_btn_creat));
        final Activity create = follow(none);
        // Saving with an empty team name must be refused with a toast before any field is filled.
        click(create.findViewById(R.id.btn_oncecreat));
        assertEquals("请输入小组名称", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_teamname, "二组");
        type(create, R.id.et_commpanyname, "丙公司");
        click(create.findViewById(R.id.btn_oncecreat));
        waitFor(() -> create.isFinishing());
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The same fragment instance is watched after the create screen finishes, so the home must
        // refresh on its own, without being reopened.
        final TeamMangerFragment leaderHome = home;
        waitFor(() -> "丙公司".equals(text(leaderHome.getView(), R.id.tv_company)));
        // The new team's number is read from the leader's first row in `teams`; the chat group
        // carries that number as its id and is named after the leader's nickname.
        String number = Store.text(backend.store().first("teams", "userId", leader).get("number"));
        assertEquals("组长丙的工作小组", EMClient.getInstance().groupManager().getGroup(number).getGroupName());

        String member = user("13900000022", "组员丁");
        // The member's scan is fed an image file: a QR code holding the team prefix and number,
        // 600 pixels wide, written as a PNG into the cache directory.
        File code = new File(create.getCacheDir(), "team.png");
        FileOutputStream out = new FileOutputStream(code);
        BarCodeActivity.createQRCode(BarCodeActivity.TEAM_PREFIX + number, 600).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        signIn("13900000022");
        home = openTeamHome();
        tapTile(home, 0);
        Activity none2 = follow(home.getActivity());
        // Camera permission is granted before the join button is tapped, so the scan screen opens
        // instead of a permission request.
        shadowOf(none2.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(none2.findViewById(R.id.noteam_btn_join));
        Activity scan = follow(none2);
        // The picked image's file URI is returned as an OK result to the intent the scan screen
        // started, as if that image had been chosen; the scan then opens the team screen.
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(code)));
        final Activity team = follow(scan);
        // The team screen names the leader before joining is offered, which shows the scanned code
        // was resolved to the right team.
        waitFor(() -> shownTexts(team.getWindow().getDecorView()).contains("组长：组长丙"));
        click(team.findViewById(R.id.tv_add));
        waitFor(() -> team.isFinishing());
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // Joining adds the member's account to the team's chat group.
        assertTrue(EMClient.getInstance().groupManager().getGroup(number).getMembers().contains(member));
        final TeamMangerFragment memberHome = home;
        waitFor(() -> "丙公司".equals(text(memberHome.getView(), R.id.tv_company)));
    }

    @Test
    public void theLeaderSeesTheTeamsCodeAndDissolvesTheTeamAndItsGroup() throws Exception {
        final String number = createTeam(user("13900000031", "组长戊"), "三组", "戊公司");
        // No new sign-in is needed, because `createTeam` left this leader signed in.
        TeamMangerFragment home = openTeamHome();
        click(home.getView().findViewById(R.id.rl_person));
        final Activity details = follow(home.getActivity());
        List<String> shown = shownTexts(details.getWindow().getDecorView());
        assertTrue(shown.contains("三组") && shown.contains("解散小组") && shown.contains("团队二维码"));
        // For this leader the details screen's add button opens the team code screen.
        click(details.findViewById(R.id.tv_add));
        Activity code = follow(details);
        assertTrue(code instanceof BarCodeActivity);
        Bitmap image = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.barcode_img)).getDrawable()).getBitmap();
        // Decoding the shown bitmap must give back "@@@" followed by the team number.
        assertEquals("@@@" + number, CaptureActivity.decode(image));

        click(details.findViewById(R.id.tv_delete));
        // Dissolving asks for confirmation first; only the positive button goes on to finish the
        // screen and remove the chat group.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> details.isFinishing());
        assertEquals("解散成功", ShadowToast.getTextOfLatestToast());
        assertNull(EMClient.getInstance().groupManager().getGroup(number));
        final TeamMangerFragment after = home;
        // After the team is gone, the already-open home switches to the no-team message.
        waitFor(() -> "您还没有添加任何一个工作小组".equals(text(after.getView(), R.id.name)));

        // Opening the team screen as a scan result would, for the dissolved number, must report
        // that the team does not exist.
        Robolectric.buildActivity(TeamDetailsActivity.class, new Intent()
                .putExtra("info", "@@@" + number).putExtra("type", "cap")).setup().get();
        waitFor(() -> "该工作小组不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLeaderKeepsMembersLevelsNotesAndRemovesAMember() throws Exception {
        String number = createTeam(user("13900000041", "组长己"), "四组", "己公司");
        user("13900000042", "组员庚");
        String other = user("13900000043", "组员辛");
        join("13900000042", number);
        join("13900000043", number);
        // The second member's crew row gets sex "2" directly in the store, so the person screen
        // has a value other than the default "0" to show.
        backend.store().update("crews", Store.text(backend.store().first("crews", "userId", other).get("id")), Store.map("sex", "2"));

        signIn("13900000041");
        TeamMangerFragment home = openTeamHome();
        tapTile(home, 4);
        Activity prp = follow(home.getActivity());
        assertTrue(prp instanceof PrPActivity);
        RecyclerView members = list(prp);
        assertEquals(2, members.getAdapter().getItemCount());
        // Two members joined, so the list holds 2 rows and the pie chart's centre shows "2人".
        assertEquals("2人", ((PieChartView) prp.findViewById(R.id.pie_chart)).getPieChartData().getCenterText1());

        // Row 1 is the member who joined second; the person screen later confirms it by that
        // member's name.
        click(members.findViewHolderForAdapterPosition(1).itemView);
        final Activity outline = follow(prp);
        assertTrue(outline instanceof PRPOutLineActivity);
        click(outline.findViewById(R.id.tv_creatprp));
        final Activity note = follow(outline);
        // Saving a note with no title must be refused with a toast.
        click(note.findViewById(R.id.title_complete));
        waitFor(() -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()));
        type(note, R.id.et_title, "第一周");
        type(note, R.id.et_content, "开场白还需练习");
        click(note.findViewById(R.id.title_complete));
        waitFor(() -> note.isFinishing());
        // The note screen's result, code 4, is delivered to the outline by hand, using the intent
        // the outline last started for a result; the outline then has to show the new note.
        shadowOf(outline).receiveResult(shadowOf(outline).getNextStartedActivityForResult().intent, 4, null);
        waitFor(() -> shownTexts(outline.getWindow().getDecorView()).contains("开场白还需练习"));

        click(outline.findViewById(R.id.rl_person));
        final Activity person = follow(outline);
        waitFor(() -> "组员辛".equals(text(person.getWindow().getDecorView(), R.id.et_teamname)));
        // Sex "2" in the crew row is shown as "女".
        assertEquals("女", text(person.getWindow().getDecorView(), R.id.et_phonecode));
        click(person.findViewById(R.id.sp_job));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ScrollerNumberPicker) picker.findViewById(R.id.scroll_pic)).setDefault(1);
        click(picker.findViewById(R.id.confirm_tv));
        click(person.findViewById(R.id.btn_oncecreat));
        waitFor(() -> "2".equals(crew(other).get("level")));
        // Saving the level must keep sex "2" and leave birthday as an empty string.
        assertEquals("2", crew(other).get("sex"));
        assertEquals("", crew(other).get("birthday"));

        // The members screen is built again from the same intent, so the pie chart is loaded
        // afresh with the changed level.
        prp = Robolectric.buildActivity(PrPActivity.class, prp.getIntent()).setup().get();
        list(prp);
        List<SliceValue> slices = ((PieChartView) prp.findViewById(R.id.pie_chart)).getPieChartData().getValues();
        // With one member at each level, the first slice is labelled one newcomer and the second
        // one of the middle level.
        assertEquals("1人\n新人", new String(slices.get(0).getLabelAsChars()));
        assertEquals("1人\n中产", new String(slices.get(1).getLabelAsChars()));

        // Removing a member through the outline deletes both their crew row and their notes.
        click(outline.findViewById(R.id.btn_delet));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> outline.isFinishing());
        assertNull(backend.store().first("crews", "userId", other));
        assertTrue(backend.store().find("prps", "userId", other).isEmpty());
    }

    @Test
    public void theLeaderCoachesAMemberWithLearningTasksTheMemberThenSees() throws Exception {
        String number = createTeam(user("13900000051", "组长壬"), "五组", "壬公司");
        String member = user("13900000052", "组员癸");
        join("13900000052", number);
        // One row is seeded in each of these tables for the member, except `userTopics`, which
        // gets two.
        for (String table : new String[] {"studyTime", "userTopics", "userTopics", "recordings", "questionLogs"}) {
            backend.store().add(table, Store.map("userId", member));
        }
        signIn("13900000051");
        TeamMangerFragment home = openTeamHome();
        tapTile(home, 2);
        final Activity coaching = follow(home.getActivity());
        assertTrue(coaching instanceof CounsellorActivity);
        waitFor(() -> shownTexts(coaching.getWindow().getDecorView()).contains("组员癸"));
        // The coaching screen's pages are fragments; the lookup takes the list from whichever page
        // shows the member's name.
        View row = rowsOf((FragmentActivity) coaching, "组员癸").findViewHolderForAdapterPosition(0).itemView;
        // The row's four counters read 1, 2, 1, 1; the 2 comes from the two `userTopics` rows.
        assertEquals("[1, 2, 1, 1]", Arrays.asList(text(row, R.id.tv_object_tc), text(row, R.id.tv_object_add),
                text(row, R.id.tv_object_dram), text(row, R.id.tv_object_jj)).toString());
        click(row);
        Activity hub = follow(coaching);

        click(hub.findViewById(R.id.ben_leanrning_task));
        final Activity give = follow(hub);
        RecyclerView meals = list(give);
        // Pushing with nothing selected is refused; selecting list rows 0 and 1 then gives the
        // member two tasks.
        click(give.findViewById(R.id.btn_creat));
        assertEquals("请选择您要推送的套餐", ShadowToast.getTextOfLatestToast());
        click(meals.findViewHolderForAdapterPosition(0).itemView);
        click(meals.findViewHolderForAdapterPosition(1).itemView);
        click(give.findViewById(R.id.btn_creat));
        waitFor(() -> give.isFinishing());
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());

        click(hub.findViewById(R.id.btn_study));
        assertEquals(2, tasks(follow(hub)).getAdapter().getItemCount());
        click(hub.findViewById(R.id.btn_performance));
        Activity analysis = follow(hub);
        assertTrue(analysis instanceof StatementDetailsActivity);
        // The report sums up the two tasks just pushed, with no progress made on them yet.
        assertTrue(shownTexts(analysis.getWindow().getDecorView()).contains("已分配学习任务2个，平均进度0%"));

        signIn("13900000052");
        home = openTeamHome();
        // As the member, tile 1 opens their own learning tasks, which show the same two tasks and
        // a visible button to start the first.
        tapTile(home, 1);
        Activity mine = follow(home.getActivity());
        assertTrue(mine instanceof LearningTasksActivity);
        RecyclerView tasks = tasks(mine);
        assertEquals(2, tasks.getAdapter().getItemCount());
        assertTrue(shownTexts(tasks).contains("电销新人训练营"));
        assertEquals(View.VISIBLE, tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_goto).getVisibility());
    }

    @Test
    public void onlyTheLeaderManagesAndNobodyIsInTwoTeams() throws Exception {
        String number = createTeam(user("13900000061", "组长子"), "六组", "子公司");
        String member = user("13900000062", "组员丑");
        join("13900000062", number);

        // the leader cannot join a team (not even its own), nor give a package twice
        signIn("13900000061");
        // The leader opens the team screen the way a scanned code would, for the team the leader
        // already leads.
        final Activity again = Robolectric.buildActivity(TeamDetailsActivity.class, new Intent()
                .putExtra("info", "@@@" + number).putExtra("type", "cap")).setup().get();
        waitFor(() -> shownTexts(again.getWindow().getDecorView()).contains("六组"));
        click(again.findViewById(R.id.tv_add));
        waitFor(() -> "您已在工作小组中".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // A task is seeded for the member, so picking the package at list position 0 is refused as
        // already assigned.
        backend.store().add("studyTasks", Store.map("number", number, "userId", member, "mealId", "302", "schedule", "0"));
        Activity give = Robolectric.buildActivity(com.ellavik.neiquan.huawuyuan.activity.CreatLearningTaskActivity.class,
                new Intent().putExtra("number", number).putExtra("userid", member)).setup().get();
        click(list(give).findViewHolderForAdapterPosition(0).itemView);
        click(give.findViewById(R.id.btn_creat));
        waitFor(() -> "所选套餐已在学习任务中".equals(ShadowToast.getTextOfLatestToast()));

        // a member opening a member's outline is refused and removes nobody
        signIn("13900000062");
        final Activity outline = Robolectric.buildActivity(PRPOutLineActivity.class, new Intent()
                .putExtra("number", number).putExtra("userid", member)).setup().get();
        waitFor(() -> "只有组长可以管理工作小组".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record makes the next wait see a new refusal, not the one left from
        // opening the screen.
        ShadowToast.reset();
        click(outline.findViewById(R.id.btn_delet));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "只有组长可以管理工作小组".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(outline.isFinishing());
        // After the refused removal, the member's crew row is still in the store.
        assertEquals(member, crew(member).get("userId"));
    }

    @Test
    public void aMembersNotesArePagedTenAtATime() throws Exception {
        String number = createTeam(user("13900000071", "组长寅"), "七组", "寅公司");
        String member = user("13900000072", "组员卯");
        join("13900000072", number);
        for (int i = 1; i <= 11; i++) {
            // Eleven notes are created with timestamps one day apart in milliseconds, from
            // 86400000 for note 1 up to 950400000 for note 11.
            backend.store().add("prps", Store.map("number", number, "userId", member, "title", "记录" + i,
                    "content", "内容" + i, "dtCreat", String.valueOf(i * 86400000L)));
        }
        String leader = signIn("13900000071");
        final PRPOutLineActivity outline = Robolectric.buildActivity(PRPOutLineActivity.class, new Intent()
                .putExtra("number", number).putExtra("userid", member)).setup().get();
        final RecyclerView notes = list(outline);
        // One page holds 10 notes and includes the newest, "记录11", so note 1 only arrives with the
        // next page.
        assertEquals(10, notes.getAdapter().getItemCount());
        assertTrue(shownTexts(notes).contains("记录11"));
        // refused while the leader is signed in elsewhere, the next page comes once they sign in here again
        backend.store().issueToken(leader);
        // Scrolling to the last loaded row and letting queued work run lets an idle scroll state
        // ask for the next page.
        notes.scrollToPosition(9);
        waitFor(() -> true);
        notes.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // While the new token is in force, the page request is refused and a dialog with that
        // title is shown instead.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("温馨提示"));
        signIn("13900000071");
        notes.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Each poll scrolls to the current last row, so the newly added rows get laid out and
        // "记录1" can appear in the shown texts.
        waitFor(() -> {
            notes.scrollToPosition(notes.getAdapter().getItemCount() - 1);
            return shownTexts(notes).contains("记录1");
        });
    }

    // ---- the app's ways in ----

    /** Signs up a user on the stand-in (as the register screen leaves it) and returns its account. */
    private static String user(String phone, String nickname) {
        // The returned id is the account that `signIn`, `crew` and the stored rows refer to.
        return Store.text(backend.store().add("users", Store.map("phone", phone, "password", "123456",
                "nickname", nickname, "headimg", "", "usersign", "", "sex", "0")).get("id"));
    }

    /** Main screen, mine tab, 团队管理: the team home once its role has come back. */
    private static TeamMangerFragment openTeamHome() throws Exception {
        // A new main screen is built each time, so the team home asks for the current user's role
        // again instead of reusing an earlier fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_team));
        final TeamMangerFragment home = (TeamMangerFragment) main.getSupportFragmentManager().findFragmentByTag("team");
        // The home counts as ready only once its tile list has an adapter and at least one
        // laid-out child; tiles not yet laid out cannot be clicked.
        waitFor(() -> tiles(home).getAdapter() != null && tiles(home).getChildCount() > 0);
        return home;
    }

    private static RecyclerView tiles(TeamMangerFragment home) {
        return (RecyclerView) home.getView().findViewById(R.id.home_recycler_type);
    }

    private static void tapTile(TeamMangerFragment home, int position) {
        // The click goes to the tile's inner `ll_content` view rather than the row itself.
        click(tiles(home).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_content));
    }

    /** The leader signs in and creates a team on the create screen; returns its number. */
    private static String createTeam(String leader, String name, String company) throws Exception {
        // The leader's phone is looked up by account id, because `signIn` takes a phone number.
        signIn(Store.text(backend.store().get("users", leader).get("phone")));
        final Activity create = Robolectric.buildActivity(CreatTeamActivity.class,
                new Intent().putExtra("type", "creat").putExtra("userid", "").putExtra("number", "")).setup().get();
        type(create, R.id.et_teamname, name);
        type(create, R.id.et_commpanyname, company);
        click(create.findViewById(R.id.btn_oncecreat));
        waitFor(() -> create.isFinishing());
        // The number is taken from the leader's first row in `teams`, so each leader is expected
        // to create one team.
        return Store.text(backend.store().first("teams", "userId", leader).get("number"));
    }

    /** The member signs in and joins on the team screen a scanned code opens. */
    private static void join(String phone, String number) throws Exception {
        signIn(phone);
        final Activity team = Robolectric.buildActivity(TeamDetailsActivity.class, new Intent()
                .putExtra("info", BarCodeActivity.TEAM_PREFIX + number).putExtra("type", "cap")).setup().get();
        // More than four shown texts means the team's details have loaded, so the join button acts
        // on a known team.
        waitFor(() -> shownTexts(team.getWindow().getDecorView()).size() > 4);
        click(team.findViewById(R.id.tv_add));
        waitFor(() -> team.isFinishing());
    }

    private static Map<String, Object> crew(String userId) {
        // Returns the user's first crew row, or null once they have been removed, which the
        // removal test checks.
        return backend.store().first("crews", "userId", userId);
    }

    private static RecyclerView list(Activity screen) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.xrecyclerview);
        // Waits for an adapter and at least one laid-out row, so a list that stays empty never
        // satisfies the wait.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static RecyclerView tasks(Activity screen) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Unlike `list`, this reads the `recyclerView` id and waits only for laid-out rows.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static RecyclerView rowsOf(FragmentActivity screen, String shown) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped; the first page that shows the text gives its
            // list.
            if (page.getView() != null && shownTexts(page.getView()).contains(shown)) {
                return (RecyclerView) page.getView().findViewById(R.id.xrecyclerview);
            }
        }
        // Failing here names the missing text instead of letting a null view be used later.
        throw new AssertionError("no page shows " + shown);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
