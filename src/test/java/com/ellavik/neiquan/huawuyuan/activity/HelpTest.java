/*
 * Tests the help tab's three web pages and the feedback screen in two modes: user feedback opened
 * from the tab, and a complaint about a chat contact opened with type "1". Gallery supplies album
 * photos to the picker. fetch downloads what the test backend serves, so page HTML and uploaded
 * picture bytes can be checked against the originals. Every test signs in before opening any
 * screen.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.util.DialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AppTestSupport {

    /**
     * Each page must carry its entry's title both in the title bar and as the HTML <title>, and
     * must contain a phrase of its own content.
     */
    @Test
    public void theHelpTabShowsAboutUsUsageHelpAndContactPages() throws Exception {
        signIn("13800000000");
        Activity main = helpTab();

        assertTrue(page(main, R.id.help_aboutus, "关于我们").contains("学习与团队协作工具"));
        assertTrue(page(main, R.id.help_help, "使用帮助").contains("个人资料、学习档案"));
        assertTrue(page(main, R.id.help_contactus, "联系我们").contains("客服电话"));
    }

    /**
     * Checks the validation order: nothing entered gives one toast, and two characters fail the
     * five-character minimum. Then photos 0 and 2 of three are picked, and the third file is moved
     * away, so the first submission fails its upload. Once the file is back, a resubmission stores
     * the text and two picture URLs.
     */
    @Test
    public void feedbackWithTwoPicturesReachesTheStaff() throws Exception {
        signIn("13800000000");
        List<File> photos = Gallery.photos("相机", 3);
        Activity main = helpTab();
        click(main.findViewById(R.id.help_feedback));
        ActivityController<FeedBackActivity> screen =
                Robolectric.buildActivity(FeedBackActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        FeedBackActivity feedback = screen.get();
        assertTrue(shownTexts(feedback.findViewById(R.id.title_title)).contains("用户反馈"));

        click(feedback.findViewById(R.id.title_complete));
        assertEquals("请填入文字反馈或至少添加一张图片", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.notice, "太慢");
        click(feedback.findViewById(R.id.title_complete));
        assertEquals("不少于5个字", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = (RecyclerView) feedback.findViewById(R.id.recyclerview);
        // The add tile is the grid's first item; clicking it opens the album picker that
        // Gallery.pick walks through.
        click(grid.getChildAt(0).findViewById(R.id.item_addimg_icon));
        Gallery.pick(feedback, 0, 2);
        // Pausing and resuming, as returning from the picker does, before counting: the add tile
        // and the two picks make three items.
        screen.pause().resume();
        assertEquals(3, grid.getAdapter().getItemCount());
        type(feedback, R.id.notice, "列表页加载太慢了");
        File moved = new File(photos.get(2).getPath() + ".moved");
        assertTrue(photos.get(2).renameTo(moved));
        click(feedback.findViewById(R.id.title_complete));
        waitFor(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DialogUtil.isShow());
        // After the failed upload, the test waits for the screen's imgpaths list to hold exactly
        // one entry before retrying.
        waitFor(() -> ((List<?>) ReflectionHelpers.getField(feedback, "imgpaths")).size() == 1);
        assertTrue(moved.renameTo(photos.get(2)));
        click(feedback.findViewById(R.id.title_complete));
        // The expected text ends in a space and must match exactly.
        waitFor(() -> "提交反馈成功 ".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(feedback.isFinishing());
        Map<String, Object> sent = backend.store().find("feedback", "userId", "10001").get(0);
        assertEquals("列表页加载太慢了", sent.get("context"));
        String[] pictures = ((String) sent.get("pic")).split(",");
        assertEquals(2, pictures.length);
        byte[] first = Files.readAllBytes(photos.get(0).toPath());
        byte[] third = Files.readAllBytes(photos.get(2).toPath());
        // The URLs may come back in either order. Gallery.photo appends the file path and a
        // timestamp to each file, so every photo's bytes are distinct.
        for (String url : pictures) {
            byte[] got = fetch(url);
            assertTrue(Arrays.equals(first, got) || Arrays.equals(third, got));
        }
    }

    /**
     * The complaint is stored in complaints with the reporter as userId, the text as title and the
     * two uploaded pictures as a list in imgUrl.
     */
    @Test
    public void aChatContactIsReportedFromItsProfile() throws Exception {
        signIn("13800000000");
        Gallery.photos("截图", 2);
        // as the IM profile screen opens it: type "1", the signed-in user, the contact
        ActivityController<FeedBackActivity> screen = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                        .putExtra("type", "1").putExtra("userid", "10001").putExtra("friendid", "10002")).setup();
        FeedBackActivity report = screen.get();
        assertTrue(shownTexts(report.findViewById(R.id.title_title)).contains("投诉"));

        RecyclerView grid = (RecyclerView) report.findViewById(R.id.recyclerview);
        click(grid.getChildAt(0).findViewById(R.id.item_addimg_icon));
        Gallery.pick(report, 0, 1);
        screen.pause().resume();
        type(report, R.id.notice, "发送广告骚扰信息");
        click(report.findViewById(R.id.title_complete));
        waitFor(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(report.isFinishing());
        assertFalse(DialogUtil.isShow());
        Map<String, Object> complaint = backend.store().find("complaints", "userFriend", "10002").get(0);
        assertEquals("10001", complaint.get("userId"));
        assertEquals("发送广告骚扰信息", complaint.get("title"));
        assertEquals(2, ((List<?>) complaint.get("imgUrl")).size());
    }

    /**
     * Switches tabs on the same MainActivity and returns it; no new screen starts.
     */
    private Activity helpTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_help));
        return main;
    }

    /** Opens the entry's page and returns what the page's address serves, checking its title. */
    private String page(Activity main, int entry, String title) throws Exception {
        click(main.findViewById(entry));
        Activity page = follow(main);
        assertTrue(shownTexts(page.findViewById(R.id.title_title)).contains(title));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.html_webview)).getChildAt(0);
        String html = new String(fetch(shadowOf(web).getLastLoadedUrl()), StandardCharsets.UTF_8);
        assertTrue(html.contains("<title>" + title + "</title>"));
        return html;
    }

    /**
     * The assertion, which uses the URL as its message, stops any fetch outside the test backend.
     * The body is read in 4096-byte chunks until read signals the end.
     */
    private static byte[] fetch(String url) throws Exception {
        assertTrue(url, url.startsWith(backend.url()));
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
