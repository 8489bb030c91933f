/*
 * Robolectric tests that drive the app from its launcher screen into the home tab and check what
 * it shows and where each entry leads. Before every test, `openHome` signs an account in and
 * starts `WelcomeActivity` from the package's launch intent. It then waits until the news, meal
 * and recommend lists have been filled, so each test starts on a loaded home tab held in `main`.
 * The tests click views and read the intent each click starts, through `started` or `follow`. They
 * also compare what the screens show, and the rows the backend's store holds, against fixed texts
 * and ids. The helpers `adapter` and `row` look up lists and their laid-out rows by view id, on a
 * screen or on a fragment's view.
 */
package com.ellavik.neiquan.huawuyuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.activity.CaseLearningActivity;
import com.ellavik.neiquan.huawuyuan.activity.ClassActivity;
import com.ellavik.neiquan.huawuyuan.activity.DesActivity_;
import com.ellavik.neiquan.huawuyuan.activity.HomeSearchActivity;
import com.ellavik.neiquan.huawuyuan.activity.HtmlRecommedActivity;
import com.ellavik.neiquan.huawuyuan.activity.InformationDetailsActivity;
import com.ellavik.neiquan.huawuyuan.activity.MainActivity;
import com.ellavik.neiquan.huawuyuan.activity.MealDetailsActivity;
import com.ellavik.neiquan.huawuyuan.activity.PromoteActivity;
import com.ellavik.neiquan.huawuyuan.activity.RecruitmentHomeActivity;
import com.ellavik.neiquan.huawuyuan.activity.SelectedMealActivity;
import com.ellavik.neiquan.huawuyuan.activity.SpeechCraftActivity;
import com.ellavik.neiquan.huawuyuan.activity.TapeActivity;
import com.ellavik.neiquan.huawuyuan.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestSupport {
    /**
     * Account returned by `signIn` in `openHome`; the favourites test counts this user's rows in
     * the `collections` table.
     */
    private String account;
    /**
     * The screen `follow` reaches from the welcome screen; most clicks and `started` lookups go
     * through it.
     */
    private MainActivity main;

    /** Launcher, then the home tab once its lists have arrived. */
    @Before
    public void openHome() throws Exception {
        account = signIn("13800000000");
        Context app = RuntimeEnvironment.getApplication();
        // Taking the package manager's launch intent starts the welcome screen the way the
        // launcher would, rather than with a bare intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // `setup()` runs the welcome screen through create, start and resume; the cast fails at
        // once if `follow` leads anywhere other than `MainActivity`.
        main = (MainActivity) follow(Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get());
        // Home is ready only once the news and meal lists have adapters and the recommend list
        // holds exactly 2 items; assertions made earlier would read empty lists.
        waitFor(() -> adapter(main, R.id.recycle_zixun) != null && adapter(main, R.id.recycle_meal) != null
                && adapter(main, R.id.home_recycler_recommend).getItemCount() == 2);
    }

    @Test
    public void homeShowsTheLibraryAndItsEntriesOpenTheirScreens() throws Exception {
        // `shownTexts` gathers the texts under the main frame; the failure message prints that
        // whole list, so a missing title can be checked against what was shown.
        List<String> shown = shownTexts(main.findViewById(R.id.main_frame));
        for (String text : new String[] {"新人入门套餐", "199/30天", "异议处理：客户说价格太贵", "保险续保回访录音",
                "高级谈判：让客户主动成交", "2018年电话销售行业趋势"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Entry 0 is null because the loop starts at 1, so the first type tile is never tapped
        // here; entry i is the screen tile i must start.
        Class<?>[] tiles = {null, SelectedMealActivity.class, CaseLearningActivity.class, ClassActivity.class,
                RecruitmentHomeActivity.class, SpeechCraftActivity.class, TapeActivity.class};
        for (int i = 1; i < tiles.length; i++) {
            click(row(main, R.id.home_recycler_type, i).findViewById(R.id.ll_content));
            // `started()` takes the next started intent, so each check reads the intent of the
            // click just before it; an extra start from any click would shift every later
            // comparison.
            assertEquals(tiles[i].getName(), started().getComponent().getClassName());
        }
        click(main.findViewById(R.id.home_linear_search));
        assertEquals(HomeSearchActivity.class.getName(), started().getComponent().getClassName());
        // Meal row 1 must pass its item id as the string extra "id".
        click(row(main, R.id.recycle_meal, 1));
        assertEquals("6032", started().getStringExtra("id"));

        click(row(main, R.id.home_recycler_recommend, 1));
        // Unlike the tile checks, the recommend row's screen is actually built, so its web view
        // can be read.
        Activity page = follow(main);
        assertTrue(page instanceof HtmlRecommedActivity);
        // The web view is the first child of the `html_webview` container, not the container
        // itself.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.html_webview)).getChildAt(0);
        // The page URL is the backend's base URL plus the recommend page path, with the row's id
        // as the query.
        assertEquals(backend.url() + "/telephone-operator-personal/h5/recommend.html?id=6046", shadowOf(web).getLastLoadedUrl());
        // `served` fetches that same URL's body from the backend, which shows the page the web
        // view was pointed at has the expected article content.
        assertTrue(served(shadowOf(web).getLastLoadedUrl()).contains("<h1>客户为什么在前十秒挂电话</h1><p>开场太长"));

        // The banner's first child is the group that holds the banner pages; page 0 opens the
        // topic screen with its data id, page 1 starts the meal details screen.
        ViewGroup banners = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        click(banners.getChildAt(0));
        Activity topic = follow(main);
        assertTrue(topic instanceof DesActivity_);
        assertEquals("6002", topic.getIntent().getStringExtra("intent_to_des_dataid"));
        click(banners.getChildAt(1));
        assertEquals(MealDetailsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void allNewsSwitchesToTheNewsPageAndBackReturnsHome() throws Exception {
        // Tapping "all news" shows the fragment tagged "information" inside the main screen
        // instead of starting a new activity.
        click(main.findViewById(R.id.tv_allzixun));
        final Fragment news = main.getSupportFragmentManager().findFragmentByTag("information");
        assertTrue(news instanceof InformationFragment && news.isVisible());
        waitFor(() -> adapter(news.getView(), R.id.xrecyclerview) != null);
        List<String> shown = shownTexts(news.getView().findViewById(R.id.xrecyclerview));
        // Both titles must be present, and the video entry must come before the psychology entry.
        assertTrue(shown.toString(), shown.indexOf("视频：金牌话务员的一天") < shown.indexOf("客户心理学：听懂拒绝背后的需求"));

        // Back first hides the news fragment and shows the home fragment again, rather than
        // leaving the main screen.
        main.onBackPressed();
        assertFalse(news.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isVisible());
    }

    @Test
    public void aNewsArticleIsReadCommentedAndItsCommentsLiked() throws Exception {
        click(row(main, R.id.recycle_zixun, 2));
        final Activity article = follow(main);
        assertTrue(article instanceof InformationDetailsActivity);
        waitFor(() -> "2018年电话销售行业趋势".contentEquals(((TextView) article.findViewById(R.id.tv_title)).getText()));
        // Once the detail has loaded, the store's read count for news 6051 must be 16.
        assertEquals(16L, backend.store().get("news", "6051").get("readNum"));

        // The empty comment comes first: it must be refused with a toast and start no result, and
        // then the two real comments are posted in turn.
        for (final String comment : new String[] {"", "很有启发", "学到了"}) {
            click(article.findViewById(R.id.tv_comment));
            final Activity write = follow(article);
            assertTrue(write instanceof PromoteActivity);
            type(write, R.id.notice, comment);
            click(write.findViewById(R.id.title_complete));
            if (comment.isEmpty()) {
                assertEquals("请填写", ShadowToast.getTextOfLatestToast());
                continue;
            }
            // The reply screen is waited on until it finishes; only then are its result code and
            // intent handed to the article screen, because Robolectric does not deliver results
            // between activities by itself.
            waitFor(write::isFinishing);
            shadowOf(article).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
            waitFor(() -> shownTexts(article.findViewById(R.id.xrecyclerview)).contains(comment));
        }
        // The last comment posted, "学到了", is expected at position 0, so the list shows the newest
        // comment first.
        final View first = row(article, R.id.xrecyclerview, 0);
        assertEquals("学到了", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // Liking shows a count of 1; liking again hides the count and leaves no rows in
        // `newsCommentLikes`.
        click(first.findViewById(R.id.item_comment_like));
        waitFor(() -> row(article, R.id.xrecyclerview, 0).findViewById(R.id.tv_like).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) row(article, R.id.xrecyclerview, 0).findViewById(R.id.tv_like)).getText().toString());
        click(row(article, R.id.xrecyclerview, 0).findViewById(R.id.item_comment_like));
        waitFor(() -> row(article, R.id.xrecyclerview, 0).findViewById(R.id.tv_like).getVisibility() != View.VISIBLE);
        assertTrue(backend.store().list("newsCommentLikes").isEmpty());
    }

    @Test
    public void collectedItemsAreListedByKindAndDeleted() throws Exception {
        // Two topics and one recording are collected, so the favourites pages have known contents:
        // two scripts and one recording.
        collect(R.id.recycle_topic, 0);
        collect(R.id.recycle_topic, 1);
        collect(R.id.recycle_tape, 0);
        click(main.findViewById(R.id.main_tab_collection));
        final View scripts = page(0);
        waitFor(() -> adapter(scripts, R.id.xrecyclerview) != null);
        List<String> shown = shownTexts(scripts.findViewById(R.id.xrecyclerview));
        assertTrue(shown.toString(), shown.indexOf("开场白：三十秒引起客户兴趣") < shown.indexOf("异议处理：客户说价格太贵"));
        assertFalse(shown.contains("保险续保回访录音"));

        View first = ((RecyclerView) scripts.findViewById(R.id.xrecyclerview)).findViewHolderForAdapterPosition(0).itemView;
        // Scrolling the row by its own width uncovers its delete button; the ACTION_UP event then
        // ends the swipe, so the button can take the click.
        first.scrollTo(first.getWidth(), 0);
        first.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        click(first.findViewById(R.id.delete));
        waitFor(() -> adapter(scripts, R.id.xrecyclerview).getItemCount() == 1);
        // Three items were collected and one was deleted, which leaves 2 rows for this account.
        assertEquals(2, backend.store().find("collections", "userId", account).size());
        shown = shownTexts(scripts.findViewById(R.id.xrecyclerview));
        assertTrue(shown.toString(), shown.contains("异议处理：客户说价格太贵") && !shown.contains("开场白：三十秒引起客户兴趣"));
        final View recordings = page(2);
        waitFor(() -> adapter(recordings, R.id.xrecyclerview) != null);
        assertTrue(shownTexts(recordings.findViewById(R.id.xrecyclerview)).contains("保险续保回访录音"));
    }

    private void collect(int list, int position) throws Exception {
        click(row(main, list, position));
        final DesActivity_ des = (DesActivity_) follow(main);
        final TextView collect = (TextView) des.findViewById(R.id.des_collection);
        // The top compound drawable (index 1 in left, top, right, bottom order) is set only once
        // the detail screen has loaded its collection state; clicking before then could act on a
        // stale state.
        waitFor(() -> collect.getCompoundDrawables()[1] != null);
        click(collect);
        waitFor(() -> "已收藏".contentEquals(collect.getText()));
    }

    /** The view of the favourites page at that position (话术本, 大讲堂, 录音库). */
    private View page(int position) {
        // The test depends on `getItem` returning the fragment already shown in the pager, since a
        // fragment that has never been attached has no view.
        ViewPager pager = (ViewPager) main.getSupportFragmentManager().findFragmentByTag("collection").getView().findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private Intent started() {
        // Each call removes one intent from the shadow's queue, so calls must match the order of
        // the clicks that started them.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The id must name a `RecyclerView`, or the cast throws; the result is null while the list has
     * no adapter yet.
     */
    private static RecyclerView.Adapter adapter(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter();
    }

    private static RecyclerView.Adapter adapter(View page, int list) {
        return ((RecyclerView) page.findViewById(list)).getAdapter();
    }

    private static View row(Activity screen, int list, int position) {
        // `findViewHolderForAdapterPosition` returns null for a position that is not laid out, so
        // only rows already on screen can be reached.
        return ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }
}
