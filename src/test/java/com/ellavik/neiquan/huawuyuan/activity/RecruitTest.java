/*
 * Robolectric tests of the recruitment screens against the test backend's store. They cover job
 * postings and their time, company, region and keyword filters, a posting and its company, sending
 * the résumé, and my applications. They also build the résumé section by section, check the
 * backend's refusals, and pick or shoot an avatar that is cropped and uploaded. Section editors
 * are reached through `open` or `openRow` and closed through `save`, which hands the editor's
 * result back to the hub, because Robolectric does not deliver it. `crop` answers the crop request
 * that a screen has just started, so it must run after the gallery or camera result has been
 * handed back.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static com.ellavik.neiquan.huawuyuan.activity.MealTest.rowIn;
import static com.ellavik.neiquan.huawuyuan.activity.MealTest.rowWith;
import static com.ellavik.neiquan.huawuyuan.activity.MealTest.shows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.info.RecruitmentInfo;
import com.ellavik.neiquan.huawuyuan.util.ScrollerNumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Map;

import server.Store;

/** Recruitment: job postings and their filters, a posting and its company, sending the résumé, my applications; the résumé and its sections. */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest extends AppTestSupport {

    @Test
    public void postingsFilterOpenAndTakeTheResumeWithTheLearningRecord() throws Exception {
        String account = signIn("13800000000");
        // A 30-minute learning record and an existing résumé let the send succeed. The account in
        // the refusal test has neither.
        backend.store().add("studyTime", Store.map("userId", account, "minutes", 30, "createTime", System.currentTimeMillis()));
        backend.store().add("resumes", Store.map("userId", account, "name", "张三", "headPic", "h.png", "sex", "1"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(rowWith(main, "岗位招聘"));
        Activity home = follow(main);
        assertTrue(home instanceof RecruitmentHomeActivity);
        waitFor(() -> shows(home, "电话营销专员") && shows(home, "车险电话销售") && shows(home, "我的简历"));
        // The time tab swaps the list: 课程顾问 appears and 电话营销专员 drops out.
        click(home.findViewById(R.id.tv_time));
        waitFor(() -> shows(home, "课程顾问") && shows(home, "车险电话销售") && !shows(home, "电话营销专员"));

        click(home.findViewById(R.id.tv_allcompany));
        click(rowIn(popup(), "北京通达通信服务有限公司"));
        waitFor(() -> shows(home, "电话营销专员") && !shows(home, "车险电话销售"));
        click(home.findViewById(R.id.tv_allcompany));
        // Picking 不限 clears the company filter, so the other company's posting comes back.
        click(rowIn(popup(), "不限"));
        waitFor(() -> shows(home, "车险电话销售"));
        // This opens a popup where a province and then a city are picked, two popups one after the
        // other, which limits the list to postings in Ningbo.
        click(home.findViewById(R.id.ll_selecttime));
        click(rowIn(popup(), "浙江省"));
        click(rowIn(popup(), "宁波市"));
        waitFor(() -> shows(home, "健康险客户经理") && !shows(home, "车险电话销售"));
        click(home.findViewById(R.id.ll_selecttime));
        click(rowIn(popup(), "不限"));
        waitFor(() -> shows(home, "车险电话销售"));

        click(home.findViewById(R.id.home_linear_search));
        Intent searchIntent = shadowOf(home).peekNextStartedActivityForResult().intent;
        Activity search = follow(home);
        type(search, R.id.et_keyword, "险");
        click(search.findViewById(R.id.tv_search));
        shadowOf(home).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The keyword 险 keeps the insurance postings and removes 课程顾问.
        waitFor(() -> shows(home, "健康险客户经理") && !shows(home, "课程顾问"));

        click(rowWith(home, "车险电话销售"));
        Activity details = follow(home);
        assertTrue(details instanceof PositionDetailsActivity);
        waitFor(() -> shows(details, "杭州远声保险代理有限公司") && shows(details, "6-10k"));
        click(details.findViewById(R.id.ll_companydetails));
        Activity company = follow(details);
        waitFor(() -> shows(company, "专注车险与健康险的电话销售团队，提供完整的新人带教。") && shows(company, "车险电话销售"));

        click(details.findViewById(R.id.btn_send));
        waitFor(() -> {
            // Each poll moves the main looper 500 ms ahead, so delayed work of the send runs
            // before the button text is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "已投递".equals(((TextView) details.findViewById(R.id.btn_send)).getText().toString());
        });
        Map<String, Object> sent = backend.store().first("sentResumes", "userId", account);
        // 801 is the id of the 车险电话销售 posting opened above.
        assertEquals("801", sent.get("positionId"));
        // Both the learning record and the user info are sent as links to files the app uploaded
        // to the store.
        assertTrue(uploaded(sent.get("studyUrl")));
        assertTrue(uploaded(sent.get("userInfoUrl")));

        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_recruitment));
        Activity mine = follow(main);
        // The tab's applications list shows the posting just sent, and opening it again still
        // shows 已投递.
        waitFor(() -> shows(mine, "车险电话销售"));
        click(rowWith(mine, "车险电话销售"));
        Activity again = follow(mine);
        waitFor(() -> shows(again, "已投递"));
    }

    @Test
    public void theResumeIsBuiltSectionBySectionAndThePreviewShowsIt() throws Exception {
        // A new account without a résumé, so the home screen offers 添加简历.
        backend.store().add("users", Store.map("id", "10071", "phone", "13800000071", "nickname", "求职者"));
        signIn("13800000071");
        MyApplication.spUtil.put("headimg", "http://127.0.0.1/head.png");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(rowWith(main, "岗位招聘"));
        Activity home = follow(main);
        waitFor(() -> shows(home, "车险电话销售") && shows(home, "添加简历"));
        click(home.findViewById(R.id.tv_addresume));
        Activity hub = follow(home);
        assertTrue(hub instanceof NewResumeActivity);
        waitFor(() -> shows(hub, "新建简历"));

        BasicInfoActivity basic = (BasicInfoActivity) open(hub, R.id.tl_basicInfo);
        type(basic, R.id.et_phone, "13900000001");
        type(basic, R.id.et_email, "zhang@example.com");
        click(basic.findViewById(R.id.rl_birthday));
        // The date is handed straight to the screen's `onDateSet` instead of being picked in a
        // dialog.
        basic.onDateSet(new SimpleDateFormat("yyyy/MM/dd").parse("1995/03/08"));
        click(basic.findViewById(R.id.rl_worktime));
        basic.onDateSet(new SimpleDateFormat("yyyy/MM").parse("2018/07"));
        click(basic.findViewById(R.id.btn_save));
        // Saving without a name is refused with a toast, and the screen stays open for the name.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(basic, R.id.et_name, "张三");
        save(hub, basic, R.id.btn_save);
        // The hub shows 男 although the test never sets a sex.
        waitFor(() -> shows(hub, "我的简历") && shows(hub, "张三") && shows(hub, "男"));

        // Two work entries are added one after the other, each through its own editor.
        for (String company : new String[] {"杭州远声保险代理有限公司", "南京青禾教育科技有限公司"}) {
            Activity work = open(hub, R.id.iv_addjobjingli);
            type(work, R.id.et_companyName, company);
            type(work, R.id.et_job, "电话销售");
            save(hub, work, R.id.btn_save);
        }
        waitFor(() -> shows(hub, "杭州远声保险代理有限公司") && shows(hub, "南京青禾教育科技有限公司"));
        // Opening an existing row edits that entry: the hub then shows the new name in place of
        // the old one.
        Activity work = openRow(hub, "南京青禾教育科技有限公司");
        type(work, R.id.et_companyName, "南京青禾教育");
        save(hub, work, R.id.btn_save);
        waitFor(() -> shows(hub, "南京青禾教育") && !shows(hub, "南京青禾教育科技有限公司"));
        work = openRow(hub, "杭州远声保险代理有限公司");
        // In an existing work entry, this button raises a delete prompt, and `save` with id 0
        // confirms it.
        click(work.findViewById(R.id.title_complete));
        save(hub, work, 0);
        waitFor(() -> !shows(hub, "杭州远声保险代理有限公司") && shows(hub, "南京青禾教育"));

        Activity intention = open(hub, R.id.rl_job_intention);
        click(intention.findViewById(R.id.rl_natureOfWork));
        // Index 0 on a single wheel.
        pick(0, -1);
        click(intention.findViewById(R.id.rl_xinzi));
        // Wheel positions 3 and 4 give the range 3k-5k shown below.
        pick(3, 4);
        assertEquals("3k-5k", ((TextView) intention.findViewById(R.id.et_xinzi)).getText().toString());
        save(hub, intention, R.id.btn_save);
        waitFor(() -> shows(hub, "3k-5k"));

        Activity certificate = open(hub, R.id.iv_certificate);
        type(certificate, R.id.et_certificate_name, "保险代理人资格证");
        save(hub, certificate, R.id.btn_save);
        Activity self = open(hub, R.id.rl_self_description);
        type(self, R.id.et_content, "五年电话销售经验，善于倾听。");
        save(hub, self, R.id.btn_save);
        waitFor(() -> shows(hub, "保险代理人资格证") && shows(hub, "五年电话销售经验，善于倾听。"));

        click(hub.findViewById(R.id.btn_preview));
        Activity preview = follow(hub);
        waitFor(() -> shows(preview, "张三") && shows(preview, "13900000001") && shows(preview, "南京青禾教育")
                && shows(preview, "保险代理人资格证") && shows(preview, "五年电话销售经验，善于倾听。"));
    }

    @Test
    public void theBackendRefusesWhatTheResumeRulesForbid() throws Exception {
        backend.store().add("users", Store.map("id", "10072", "phone", "13800000072", "nickname", "新人"));
        String account = signIn("13800000072");
        Activity details = Robolectric.buildActivity(PositionDetailsActivity.class, new Intent().putExtra("id", "803")).setup().get();
        // Posting 803 is 课程顾问. This account has no résumé yet.
        waitFor(() -> shows(details, "课程顾问"));
        click(details.findViewById(R.id.btn_send));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "请先完善简历".equals(ShadowToast.getTextOfLatestToast());
        });
        // The refused send leaves no `sentResumes` record for the account.
        assertTrue(backend.store().find("sentResumes", "userId", account).isEmpty());

        // An empty id opens the certificate editor for a new entry. Saving it without a name is
        // refused, and the screen stays open.
        Activity certificate = Robolectric.buildActivity(CertificateActivity.class, new Intent().putExtra("id", "")).setup().get();
        click(certificate.findViewById(R.id.btn_save));
        waitFor(() -> "请输入证书名称".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(certificate.isFinishing());

        // This skill belongs to account 10001, not to the signed-in one.
        Map<String, Object> others = backend.store().add("resumeSkills", Store.map("userId", "10001", "skillsName", "Excel"));
        RecruitmentInfo.Info skill = new RecruitmentInfo.Info();
        skill.skillsName = "Excel";
        Activity skillEditor = Robolectric.buildActivity(PerfessionalSkillActivity.class,
                new Intent().putExtra("id", Store.text(others.get("id"))).putExtra("info", skill)).setup().get();
        click(skillEditor.findViewById(R.id.title_complete));
        // Confirming the prompt makes the backend act on the other account's skill. It answers
        // 记录不存在, and the record is still in the store.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.store().get("resumeSkills", Store.text(others.get("id"))) != null);

        Map<String, Object> saved = backend.store().add("jobIntentions", Store.map("userId", account,
                "natureOfWork", "全职", "workingState", "在职", "salaryMin", "3", "salaryMax", "5"));
        RecruitmentInfo.Info intention = new RecruitmentInfo.Info();
        intention.id = Store.text(saved.get("id"));
        intention.natureOfWork = "全职";
        intention.salaryMin = "3";
        intention.salaryMax = "5";
        Activity editor = Robolectric.buildActivity(JobIntenttionActivity.class,
                new Intent().putExtra("id", intention.id).putExtra("info", intention)).setup().get();
        // The saved salaries 3 and 5 are shown as 3k-5k.
        assertTrue(shows(editor, "3k-5k"));
        click(editor.findViewById(R.id.btn_save));
        waitFor(editor::isFinishing);
        // Saving without changes keeps the stored maximum at 5.
        assertEquals("5", backend.store().first("jobIntentions", "userId", account).get("salaryMax"));
    }

    @Test
    public void theResumeAvatarIsPickedOrShotThenCroppedAndUploaded() throws Exception {
        backend.store().add("users", Store.map("id", "10073", "phone", "13800000073", "nickname", "新人"));
        String account = signIn("13800000073");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Gallery.photos("相册", 1);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(rowWith(main, "岗位招聘"));
        Activity home = follow(main);
        waitFor(() -> shows(home, "添加简历"));
        click(home.findViewById(R.id.tv_addresume));
        Activity hub = follow(home);
        click(hub.findViewById(R.id.tl_basicInfo));
        // The controller is kept so that the screen can be paused and resumed as when returning
        // from the gallery.
        ActivityController<BasicInfoActivity> start = Robolectric.buildActivity(BasicInfoActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup();
        BasicInfoActivity basic = start.get();

        click(basic.findViewById(R.id.rl_avatar));
        click(popup().findViewById(R.id.pop_img_album));
        Gallery.pick(basic, 0);
        start.pause().resume();
        // The crop request is answered only after the gallery result, and the bytes it writes are
        // compared with the upload.
        byte[] cropped = crop(basic);
        waitFor(() -> uploaded(avatar(basic)));
        assertArrayEquals(cropped, backend.store().object(URI.create(avatar(basic)).getPath()).data);

        click(basic.findViewById(R.id.rl_avatar));
        click(popup().findViewById(R.id.pop_img_takephoto));
        Intent camera = shadowOf(basic).getNextStartedActivityForResult().intent;
        // The test writes a 16×16 JPEG to the camera's output location, as a camera app would.
        try (OutputStream shot = basic.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
        }
        // The album avatar's URL is kept so that the wait can tell when the camera avatar has
        // replaced it.
        String fromAlbum = avatar(basic);
        // The camera result carries no data; the screen reads the photo from the output location
        // it gave.
        shadowOf(basic).receiveResult(camera, Activity.RESULT_OK, null);
        byte[] shotCropped = crop(basic);
        waitFor(() -> !avatar(basic).equals(fromAlbum) && uploaded(avatar(basic)));
        assertArrayEquals(shotCropped, backend.store().object(URI.create(avatar(basic)).getPath()).data);

        type(basic, R.id.et_name, "李四");
        // Without the camera permission, choosing the camera raises a dialog. Its negative button
        // leaves the screen open.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(basic.findViewById(R.id.rl_avatar));
        click(popup().findViewById(R.id.pop_img_takephoto));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(basic.isFinishing());
        type(basic, R.id.et_phone, "13900000073");
        type(basic, R.id.et_email, "li@example.com");
        click(basic.findViewById(R.id.rl_birthday));
        basic.onDateSet(new SimpleDateFormat("yyyy/MM/dd").parse("1996/05/01"));
        click(basic.findViewById(R.id.rl_worktime));
        basic.onDateSet(new SimpleDateFormat("yyyy/MM").parse("2019/09"));
        click(basic.findViewById(R.id.btn_save));
        waitFor(basic::isFinishing);
        // The saved résumé keeps the URL of the last uploaded avatar, the camera one.
        assertEquals(avatar(basic), backend.store().first("resumes", "userId", account).get("headPic"));
    }

    /** Taps a résumé section on the hub and opens its editor. */
    private static Activity open(Activity hub, int id) throws Exception {
        click(hub.findViewById(id));
        return follow(hub);
    }

    /**
     * Opens the editor of an existing section entry by tapping the row that shows the text.
     */
    private static Activity openRow(Activity hub, String text) throws Exception {
        click(rowWith(hub, text));
        return follow(hub);
    }

    /** Taps save (or the confirm of the delete prompt, id 0) and hands the editor's result to the hub. */
    private static void save(Activity hub, Activity editor, int id) throws Exception {
        // Id 0 means that no save button is tapped; the pending confirm prompt is accepted
        // instead.
        if (id == 0) {
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        } else {
            click(editor.findViewById(id));
        }
        // The editor must have finished, and so set its result, before that result is read.
        waitFor(editor::isFinishing);
        // A fresh Intent naming the editor's class stands for the hub's request and is matched
        // against it, so the hub runs its result handling as after a real return.
        shadowOf(hub).receiveResult(new Intent(editor, editor.getClass()), shadowOf(editor).getResultCode(),
                shadowOf(editor).getResultIntent());
    }

    /** Turns the wheels of the open picker (indexTwo -1: one wheel) and confirms. */
    private static void pick(int index, int indexTwo) {
        // The picker is the latest dialog, opened by the click just before this call.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ScrollerNumberPicker) picker.findViewById(R.id.scroll_pic)).setDefault(index);
        if (indexTwo >= 0) {
            ((ScrollerNumberPicker) picker.findViewById(R.id.scroll_two)).setDefault(indexTwo);
        }
        click(picker.findViewById(R.id.confirm_tv));
    }

    /** Whether the URL names a file the app uploaded. */
    private static boolean uploaded(Object url) {
        // An empty URL counts as not uploaded without touching the store. Otherwise the URL's path
        // must name an object in the store.
        return !Store.text(url).isEmpty() && backend.store().object(URI.create(Store.text(url)).getPath()) != null;
    }

    /** Answers the screen's crop request as the device's cropper does: the picture it names, scaled to the size asked, as a JPEG at its output. */
    private static byte[] crop(Activity screen) throws Exception {
        // This takes the next request started for a result, so it must be the crop and not another
        // one.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap picture;
        try (InputStream in = screen.getContentResolver().openInputStream(crop.getData())) {
            picture = BitmapFactory.decodeStream(in);
        }
        File output = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(output)) {
            // The picture is scaled to the `outputX` by `outputY` size the screen asked for; a
            // missing extra gives 0.
            Bitmap.createScaledBitmap(picture, crop.getIntExtra("outputX", 0), crop.getIntExtra("outputY", 0), true)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the screen reads the cropped picture from the output file.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        // The bytes of the cropped JPEG are returned so that the caller can compare them with the
        // uploaded object.
        return Files.readAllBytes(output.toPath());
    }

    private static String avatar(BasicInfoActivity basic) {
        // Reads the screen's `strAvatar` field by reflection and turns it into text, which is the
        // URL that is uploaded and then saved.
        return Store.text(ReflectionHelpers.getField(basic, "strAvatar"));
    }

    private static View popup() {
        // The content of the latest popup window, which is the one opened by the tap before the
        // call.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
