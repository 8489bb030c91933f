/*
 * Covers the Mine tab: editing the profile with an album or camera avatar, the profile card and
 * its push switch, settings (clearing the cache, push, logout, password change), and the learning
 * record fed by the study-time service. Each test signs in, reaches the screen from MainActivity's
 * Mine tab or from the launcher, acts on it, and then checks the shown text, the shared
 * preferences that MyApplication.spUtil reads, and the backend store's users, userData, studyTime
 * and uploaded objects. Started screens are built from the intent MainActivity started, or reached
 * with follow. mineTab returns the controller so a test can pause and resume MainActivity to make
 * it redisplay the profile.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.chatim.DemoHelper;
import com.ellavik.neiquan.huawuyuan.service.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestSupport {

    @Test
    public void anAlbumAvatarAndANewNicknameShowOnTheMinePage() throws Exception {
        signIn("13800000000");
        // Two album photos are provided, and the pick below takes index 1. The uploaded avatar
        // must therefore equal the second photo's bytes, not the first.
        List<File> photos = Gallery.photos("相机", 2);
        ActivityController<MainActivity> main = mineTab();
        click(main.get().findViewById(R.id.mine_linear_user));
        ActivityController<UserInfoActivity> screen =
                Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        UserInfoActivity user = screen.get();
        assertEquals("演示用户", text(user, R.id.userinfo_username));

        type(user, R.id.userinfo_username, "小王");
        click(user.findViewById(R.id.title_complete));
        // A nickname alone is refused with 请完善输入信息. The signature must also be filled in before
        // saving goes ahead.
        assertEquals("请完善输入信息", ShadowToast.getTextOfLatestToast());
        type(user, R.id.userinfo_sign, "每天进步一点");
        click(user.findViewById(R.id.userinfo_usericon));
        click(popup().findViewById(R.id.pop_img_album));
        Gallery.pick(user, 1);
        // The screen is paused and resumed, as on returning from the album, before the test waits
        // for it to finish after saving.
        screen.pause().resume();
        waitFor(user::isFinishing);

        // MainActivity is paused and resumed so the Mine tab shows the new nickname and signature.
        main.pause().resume();
        assertEquals("小王", text(main.get(), R.id.mine_nickname));
        assertEquals("每天进步一点", text(main.get(), R.id.mine_sign));
        Map<String, Object> row = backend.store().user("10001");
        assertEquals("小王", row.get("nickname"));
        // The stored avatar URL must equal the one kept in spUtil, and the bytes stored at that
        // URL's path must be the chosen photo.
        assertEquals(MyApplication.spUtil.get("headimg"), row.get("headimg"));
        assertArrayEquals(Files.readAllBytes(photos.get(1).toPath()), uploaded(MyApplication.spUtil.get("headimg")));
    }

    @Test
    public void aCameraPhotoBecomesTheAvatarAndACancelledShotChangesNothing() throws Exception {
        signIn("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Gallery.photos("相机", 1);
        // A file already sits at the avatar path before any shot is taken. The cancelled shot must
        // not upload it.
        File shot = Gallery.photo(new File(MyApplication.usericon_path)); // left by an earlier shot
        ActivityController<MainActivity> main = mineTab();
        click(main.get().findViewById(R.id.mine_linear_user));
        Activity user = follow(main.get());

        Intent camera = takePhoto(user);
        shadowOf(user).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // For 1.5 seconds the looper is idled every 20 ms, and the screen must never finish after
        // a cancelled shot. The stored headimg stays empty.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(user.isFinishing());
        }
        assertEquals("", backend.store().user("10001").get("headimg"));

        camera = takePhoto(user);
        // The camera is asked to write to the avatar path. New bytes are written there before
        // RESULT_OK, so the upload must carry the new bytes.
        assertEquals(shot.getPath(), ((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Gallery.photo(shot);
        shadowOf(user).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(user::isFinishing);
        assertArrayEquals(Files.readAllBytes(shot.toPath()), uploaded(backend.store().user("10001").get("headimg")));
    }

    @Test
    public void theProfileCardShowsWhatWasFilledInAndItsPushSwitchFlips() throws Exception {
        signIn("13800000000");
        // mainProduct codes 1 and 2 are shown as 寿险 and 职业教育, joined by three spaces, and userSex
        // 1 is shown as 女. No constellation is stored, so that field reads 未完善.
        backend.store().add("userData", Store.map("userId", "10001", "company", "华信通讯", "userSex", "1",
                "age", "26", "status", "1", "mainProduct", Arrays.asList("1", "2")));
        ActivityController<MainActivity> main = mineTab();
        click(main.get().findViewById(R.id.mine_personinfo));
        Activity card = follow(main.get());
        // The card fills in after a server reply, so the test waits until the sex field is no
        // longer empty.
        waitFor(() -> !text(card, R.id.person_sex).isEmpty());

        assertEquals("女", text(card, R.id.person_sex));
        assertEquals("华信通讯", text(card, R.id.person_comment));
        assertEquals("26", text(card, R.id.person_age));
        assertEquals("寿险   职业教育", text(card, R.id.person_mainprodect));
        assertEquals("未完善", text(card, R.id.person_constell));

        ImageView push = (ImageView) card.findViewById(R.id.setting_push);
        // Each tap flips the push switch icon and the stored userData status: the first tap gives
        // 0 and push_check_no, the second gives 1 and push_check_yes.
        click(push);
        waitFor(() -> shows(push, R.mipmap.push_check_no));
        assertEquals("0", pushStatus());
        click(push);
        waitFor(() -> shows(push, R.mipmap.push_check_yes));
        assertEquals("1", pushStatus());
    }

    @Test
    public void settingsClearTheCacheStopPushAndLogOutForGood() throws Exception {
        Activity main = signInFromTheLauncher("13800000000", "123456");
        click(main.findViewById(R.id.main_tab_mine));
        // A file is placed in the image cache after sign-in, so the settings screen has a
        // non-empty cache to report and then clear.
        File cached = Gallery.photo(new File(MyApplication.imgpath, "cached.jpg"));
        click(main.findViewById(R.id.mine_setting));
        Activity settings = follow(main);

        assertNotEquals("暂无缓存", text(settings, R.id.setting_clean));
        click(settings.findViewById(R.id.mine_linear_clean));
        waitFor(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无缓存", text(settings, R.id.setting_clean));
        assertFalse(cached.exists());

        click(settings.findViewById(R.id.mine_linear_push));
        assertEquals("1", settings.getSharedPreferences("isPush", Context.MODE_PRIVATE).getString("name", ""));
        assertTrue(settings.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getBoolean("push_stopped", false));

        String token = MyApplication.spUtil.get("token");
        click(settings.findViewById(R.id.setting_logout));
        assertTrue(follow(settings) instanceof LoginActivity);
        // After logout the old token is reported as EXPIRED and the saved account is empty.
        // Launching the app again therefore lands on the login screen.
        assertEquals(Store.Auth.EXPIRED, backend.store().checkToken(token));
        assertEquals("", MyApplication.spUtil.get("account"));
        assertTrue(follow(launch()) instanceof LoginActivity);
    }

    @Test
    public void aNewPasswordIsCheckedThenSignsIn() throws Exception {
        backend.store().add("users", Store.map("id", "10003", "phone", "13800000003", "password", "123456", "nickname", "小张"));
        signIn("13800000003");
        ActivityController<MainActivity> main = mineTab();
        click(main.get().findViewById(R.id.mine_setting));
        Activity settings = follow(main.get());
        click(settings.findViewById(R.id.set_linear_setpwd));
        Activity change = follow(settings);

        // The first two cases are rejected on the device, so their toasts are checked immediately.
        // A wrong old password is only known after the server answers, so that case and the
        // success case are waited for.
        changePassword(change, "123456", "abc", "abc");
        assertEquals("密码长度为6-20位字符", ShadowToast.getTextOfLatestToast());
        changePassword(change, "123456", "secret22", "secret23");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        changePassword(change, "654321", "secret22", "secret22");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        changePassword(change, "123456", "secret22", "secret22");
        waitFor(() -> "密码修改成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(follow(change) instanceof LoginActivity);
        // A successful change clears the saved token and returns to login. Only the new password
        // then signs in.
        assertEquals("", MyApplication.spUtil.get("token"));
        assertTrue(signInFromTheLauncher("13800000003", "secret22") instanceof MainActivity);
    }

    @Test
    public void theLearningRecordCountsTheStudyTimeTheOpenAppReports() throws Exception {
        signIn("13800000000");
        // The server's level setting is 5 minutes. Account 10002 already has a 5-minute entry, so
        // the demo user is ranked against someone.
        backend.store().putSetting("studyLevelMinutes", 5);
        backend.store().add("users", Store.map("id", "10002", "phone", "13800000002", "nickname", "小李"));
        backend.store().add("studyTime", Store.map("userId", "10002", "minutes", 5, "createTime", System.currentTimeMillis()));
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        // Binding the app's service to the app returns this controller's binder. The service that
        // reports study time is then the one created here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MyService.class), service.get().onBind(null));
        ActivityController<MainActivity> main = mineTab();
        Activity empty = portfolio(main.get());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_nor).getVisibility());

        // Each 3 minutes of looper time should add exactly one studyTime row for the demo user.
        // The count is awaited after each step.
        for (int beats = 1; beats <= 2; beats++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
            final int n = beats;
            waitFor(() -> backend.store().find("studyTime", "userId", "10001").size() == n);
        }
        Activity record = portfolio(main.get());
        assertEquals("2级", text(record, R.id.tv_level));
        assertEquals("第1名", text(record, R.id.tv_rank));
        RecyclerView sections = (RecyclerView) record.findViewById(R.id.recyclerView);
        assertEquals(3, sections.getAdapter().getItemCount());
        assertEquals("学习时长", ((TextView) sections.getChildAt(0).findViewById(R.id.item_title)).getText().toString());

        // Once the service is destroyed, a further 6 minutes of looper time must add no rows, so
        // the count stays at 2.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, backend.store().find("studyTime", "userId", "10001").size());
    }

    private static ActivityController<MainActivity> mineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.main_tab_mine));
        return main;
    }

    /**
     * Starts WelcomeActivity with the package's own launch intent, as the home screen would.
     */
    private static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /** From the launcher through the login screen to the home page. */
    private static Activity signInFromTheLauncher(String phone, String password) throws Exception {
        // DemoHelper is logged out first. From the welcome screen the test then expects follow to
        // reach the login screen.
        DemoHelper.getInstance().logout(false, null);
        Activity login = follow(launch());
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_psw, password);
        click(login.findViewById(R.id.login_login));
        return follow(login);
    }

    private static Activity portfolio(Activity main) throws Exception {
        click(main.findViewById(R.id.mine_portfolio));
        Activity record = follow(main);
        // Returns once the record has loaded, whichever result it shows: either the empty-state
        // view is visible or the name field is filled in.
        waitFor(() -> record.findViewById(R.id.ll_nor).getVisibility() == View.VISIBLE
                || !text(record, R.id.tv_name).isEmpty());
        return record;
    }

    private static Intent takePhoto(Activity user) {
        click(user.findViewById(R.id.userinfo_usericon));
        click(popup().findViewById(R.id.pop_img_takephoto));
        // The started intent must be an image capture, which the callers answer with a result.
        Intent camera = shadowOf(user).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        return camera;
    }

    private static void changePassword(Activity change, String old, String password, String again) {
        type(change, R.id.changepsw_oldpsw, old);
        type(change, R.id.changepsw_newpsw, password);
        type(change, R.id.changepsw_confirmpsw, again);
        click(change.findViewById(R.id.changepsw_sure));
    }

    private static String pushStatus() {
        return String.valueOf(backend.store().first("userData", "userId", "10001").get("status"));
    }

    private static boolean shows(ImageView view, int drawable) {
        // Two drawables from the same resource share a ConstantState, so equal states mean the
        // ImageView currently shows that resource.
        return view.getDrawable().getConstantState() == view.getResources().getDrawable(drawable).getConstantState();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static byte[] uploaded(Object url) throws Exception {
        // The store keys uploaded objects by URL path, so only the path part of the stored URL is
        // used for the lookup.
        return backend.store().object(new URL(String.valueOf(url)).getPath()).data;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
