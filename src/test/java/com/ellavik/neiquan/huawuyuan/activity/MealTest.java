/*
 * Drives the app's training package screens end to end under Robolectric, one scenario per test:
 * sign in as a demo phone number, open a screen by tapping or by building it with an intent, wait
 * for server data to appear, then check what the screen shows, what it starts and what the backend
 * store holds. Screens are found through the visible text they display. rowWith climbs from that
 * text to the nearest clickable view, so a test can tap a list row by its label. shows, rowWith
 * and rowIn are package-visible because MeetingCalendarTest imports them.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Store;

/** Training packages: the catalogue, a package's courses and their lock, free preview, buying, my packages. */
@RunWith(RobolectricTestRunner.class)
public class MealTest extends AppTestSupport {

    @Test
    public void aCourseOfAnUnboughtPackageIsLockedBehindTheSubscription() throws Exception {
        // This account has not bought package 301, so every step below should run into the
        // subscription lock.
        signIn("13800000000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_allmeal));
        Activity catalogue = follow(main);
        assertTrue(catalogue instanceof SelectedMealActivity);
        // The catalogue loads from the backend, so the test waits for both the name and the price
        // to render before tapping.
        waitFor(() -> shows(catalogue, "电销基础课") && shows(catalogue, "99/30天"));
        click(rowWith(catalogue, "电销新人训练营"));

        Activity details = follow(catalogue);
        assertTrue(details instanceof MealDetailsActivity);
        // The 订阅 price label is how the details screen shows that the package is not yet owned.
        // Once it is bought, the same screen shows 立即续费 instead.
        waitFor(() -> shows(details, "订阅：￥99/30天"));
        click(details.findViewById(R.id.mealdetails_training));
        click(details.findViewById(R.id.mrelativelayout));
        // The menu is nested. 需求挖掘 opens a sub-list holding 提问技巧, while 电话开场白 opens the course
        // list that carries the lock.
        click(rowWith(details, "开场与破冰"));
        Activity menu = follow(details);
        assertTrue(shows(menu, "电话开场白") && shows(menu, "需求挖掘"));
        click(rowWith(menu, "需求挖掘"));
        assertTrue(shows(follow(menu), "提问技巧"));

        click(rowWith(menu, "电话开场白"));
        Activity courses = follow(menu);
        assertTrue(courses instanceof AllChooseTapeActivity);
        waitFor(() -> shows(courses, "电话销售五步法") && shows(courses, "车险产品手册"));
        click(rowWith(courses, "电话销售五步法"));
        // Tapping a locked course shows an AlertDialog instead of opening the course. The next
        // assertion checks that no activity was started.
        AlertDialog lock = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shownTexts(lock.getWindow().getDecorView()).contains("您还没有订阅该套餐"));
        assertNull(shadowOf(courses).getNextStartedActivity());
    }

    @Test
    public void aCourseListRefusedForASessionElsewhereRefreshesAfterSigningInAgain() throws Exception {
        String account = signIn("13800000000");
        Activity courses = Robolectric.buildActivity(AllChooseTapeActivity.class, openingCourses()).setup().get();
        waitFor(() -> shows(courses, "电话销售五步法"));
        XRecyclerView list = (XRecyclerView) courses.findViewById(R.id.xrecyclerview);
        // Issuing a new token for the same account on the server leaves the app holding an older
        // one. The next refresh should then hit the session check and raise the 温馨提示 dialog.
        backend.store().issueToken(account);
        list.refresh();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("温馨提示"));

        // Signing in again gives the app a current token. The content row added under code M301A1
        // then proves that the next refresh really reloads from the server.
        signIn("13800000000");
        backend.store().add("mealContents", Store.map("mealId", "301", "code", "M301A1", "dataId", "401", "title", "二次跟进技巧", "type", "1"));
        list.refresh();
        waitFor(() -> shows(courses, "二次跟进技巧"));
    }

    @Test
    public void anUnpaidOrderLeavesThePackageLocked() throws Exception {
        String account = signIn("13800000000");
        Activity pay = Robolectric.buildActivity(PayMealActivity.class, new Intent().putExtra("id", "301")).setup().get();
        waitFor(() -> shows(pay, "90天") && shows(pay, "259"));
        // The 90天 row is the option the store records as skuId 312, as the order assertion below
        // shows.
        click(rowWith(pay, "90天"));
        click(pay.findViewById(R.id.paymeal_btn_pay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // A failed payment still leaves an order row, with state 0, and no userMeals row. The
        // package therefore stays unbought, and the details screen keeps offering the
        // subscription.
        Map<String, Object> order = backend.store().first("threeOrders", "userId", account);
        assertEquals("312", order.get("skuId"));
        assertEquals("0", order.get("state"));
        assertTrue(backend.store().find("userMeals", "userId", account).isEmpty());
        assertFalse(pay.isFinishing());
        Activity details = Robolectric.buildActivity(MealDetailsActivity.class, detailsOf("301")).setup().get();
        waitFor(() -> shows(details, "订阅：￥99/30天"));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidOrderUnlocksThePackageAndListsItUnderMine() throws Exception {
        signIn("13800000003");
        Activity courses = Robolectric.buildActivity(AllChooseTapeActivity.class, openingCourses()).setup().get();
        waitFor(() -> shows(courses, "电话销售五步法"));
        click(rowWith(courses, "电话销售五步法"));
        // The lock dialog's positive button starts the pay screen for a result. Its intent is
        // peeked before follow so the result can be handed back later.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent payIntent = shadowOf(courses).peekNextStartedActivityForResult().intent;
        Activity pay = follow(courses);
        waitFor(() -> shows(pay, "30天"));
        click(pay.findViewById(R.id.paymeal_btn_pay));
        waitFor(() -> "付款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());

        // Robolectric does not pass results between separately built activities, so result code 4
        // from the pay screen is delivered to the course list by hand. The tap that follows must
        // then open the course.
        shadowOf(courses).receiveResult(payIntent, 4, null);
        click(rowWith(courses, "电话销售五步法"));
        Activity course = follow(courses);
        assertTrue(course instanceof DesActivity_);
        // The sleep plus an always-true wait give the course screen time to run its access check.
        // If that check refused access, the screen would have finished.
        Thread.sleep(500);
        waitFor(() -> true);
        assertFalse(course.isFinishing());

        Activity details = Robolectric.buildActivity(MealDetailsActivity.class, detailsOf("301")).setup().get();
        waitFor(() -> shows(details, "立即续费"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_meal));
        // The 30 is checked to confirm the 30-day purchase is listed under Mine next to the
        // package name.
        waitFor(() -> shows(main, "电销新人训练营") && shows(main, "30"));
    }

    @Test
    public void freePreviewItemsOpenWithoutAPurchase() throws Exception {
        signIn("13800000000");
        Activity details = Robolectric.buildActivity(MealDetailsActivity.class, detailsOf("301")).setup().get();
        waitFor(() -> shows(details, "订阅：￥99/30天"));
        click(rowWith(details, "免费试听"));
        Activity free = follow(details);
        assertTrue(free instanceof FreeAudittionActivity);
        // Only the package's free preview items are listed. The paid course 电话销售五步法 must be
        // absent.
        waitFor(() -> shows(free, "车险产品手册") && shows(free, "车险续保成交录音") && shows(free, "车险续保开场白"));
        assertFalse(shows(free, "电话销售五步法"));

        click(rowWith(free, "车险续保成交录音"));
        Activity course = follow(free);
        assertTrue(course instanceof DesActivity_);
        Thread.sleep(500);
        waitFor(() -> true);
        assertFalse(course.isFinishing());
        // A preview item must open without the 请先购买套餐 refusal toast appearing.
        assertFalse("请先购买套餐".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLockedClassSendsTheUserToThePackagesHoldingIt() throws Exception {
        signIn("13800000000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_allclass));
        Activity classes = follow(main);
        assertTrue(classes instanceof ClassActivity);
        waitFor(() -> shows(classes, "电话销售五步法") && shows(classes, "新人第一通电话"));
        click(rowWith(classes, "电话销售五步法"));
        // The course screen opens first, then sends the user on to SetUpMealActivity and finishes
        // itself. That is why follow is applied a second time to the course.
        Activity course = follow(classes);

        Activity packages = follow(course);
        assertTrue(packages instanceof SetUpMealActivity);
        assertTrue(course.isFinishing());
        assertTrue(ShadowToast.showedToast("请先购买套餐"));
        assertTrue(shows(packages, "套餐列表") && shows(packages, "以下套餐尚未购买") && shows(packages, "电销新人训练营"));
        click(rowWith(packages, "电销新人训练营"));
        Intent next = shadowOf(packages).getNextStartedActivity();
        assertEquals(MealDetailsActivity.class.getName(), next.getComponent().getClassName());
        // A package row opens MealDetailsActivity with the package id 301 in the id extra.
        assertEquals("301", next.getStringExtra("id"));
    }

    @Test
    public void packagesFreeOrInPreparationAreNotSold() throws Exception {
        signIn("13800000000");
        // Package 303 is in preparation and package 302 is free. Neither may lead to a pay screen:
        // the first refuses with a toast, and the second hides its pay button.
        Activity preparing = Robolectric.buildActivity(MealDetailsActivity.class, detailsOf("303")).setup().get();
        waitFor(() -> shows(preparing, "套餐完善中.."));
        click(preparing.findViewById(R.id.mealdetails_gopay));
        assertEquals("套餐完善中，暂时还不能续费或订阅", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preparing).getNextStartedActivity());

        Activity free = Robolectric.buildActivity(MealDetailsActivity.class, detailsOf("302")).setup().get();
        waitFor(() -> shows(free, "免费套餐"));
        assertEquals(View.GONE, free.findViewById(R.id.mealdetails_gopay).getVisibility());
    }

    @Test
    public void theManagerTrackListsItsPackagesOnlyToApprovedManagers() throws Exception {
        // Account 13800000000 is not an approved manager, so it sees the 去申请 entry instead of the
        // manager packages. Account 13800000003 is approved and sees the reverse.
        signIn("13800000000");
        Activity catalogue = Robolectric.buildActivity(SelectedMealActivity.class).setup().get();
        waitFor(() -> shows(catalogue, "去申请"));
        assertFalse(shows(catalogue, "销售团队管理"));

        signIn("13800000003");
        Activity manager = Robolectric.buildActivity(SelectedMealActivity.class).setup().get();
        waitFor(() -> shows(manager, "销售团队管理") && shows(manager, "主管带教实务"));
        assertFalse(shows(manager, "去申请"));
    }

    private static Intent detailsOf(String mealId) {
        // The details screen is opened with type 1 and the package id.
        return new Intent().putExtra("type", "1").putExtra("id", mealId);
    }

    /** Package 301's 电话开场白 course list, as its menu opens it. */
    private static Intent openingCourses() {
        return new Intent().putExtra("type", "1").putExtra("code", "M301A1").putExtra("trade", "2")
                .putExtra("title", "电话开场白").putExtra("id", "301").putExtra("status", "1").putExtra("paytype", "0");
    }

    /**
     * True when any visible TextView in the window shows exactly this text. Partial matches do not
     * count.
     */
    static boolean shows(Activity activity, String text) {
        return shownTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** The tappable row (the nearest clickable view) around the shown text. */
    static View rowWith(Activity activity, String text) {
        return rowIn(activity.getWindow().getDecorView(), text);
    }

    /**
     * Fails the test when the text is not visible. Otherwise it walks up parents until it reaches
     * a view with a click listener. If no ancestor has one, the topmost view is returned.
     */
    static View rowIn(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("not shown: " + text);
        }
        // The loop stops at the first clickable ancestor, or at the root. Above the root,
        // getParent is no longer a View.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        return found;
    }

    /**
     * A depth-first search in child order that returns the first TextView whose whole text equals
     * text. It returns null when nothing matches.
     */
    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so hidden screens and rows are never
        // matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
