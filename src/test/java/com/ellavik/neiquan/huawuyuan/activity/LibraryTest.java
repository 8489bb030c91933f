/*
 * Covers paid-membership flows and the learning libraries. An expired account gets a recharge
 * prompt on the home tab and can retry an unpaid order. The sales library narrows to a chosen
 * category and subcategory, even when empty. The case library splits scripts and recordings across
 * two tabs, and manager access is applied for once. Screens are found by their visible texts using
 * MealTest's helpers, and results are checked against the backend store.
 */
package com.ellavik.neiquan.huawuyuan.activity;

import static com.ellavik.neiquan.huawuyuan.activity.MealTest.rowIn;
import static com.ellavik.neiquan.huawuyuan.activity.MealTest.rowWith;
import static com.ellavik.neiquan.huawuyuan.activity.MealTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ellavik.neiquan.huawuyuan.AppTestSupport;
import com.ellavik.neiquan.huawuyuan.R;
import com.ellavik.neiquan.huawuyuan.fragment.CaseLearningFrigment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Membership recharge, the case, sales and manager libraries, and the manager-access application. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTestSupport {

    /**
     * Account …00 must see no prompt, while account …02 gets one that leads to the packages and a
     * ¥30 payment. The failed payment leaves a single order in state "0", and the button stays
     * clickable, so a second try adds a second order.
     */
    @Test
    public void aLapsedMemberIsPromptedToRechargeAndMayRetryAnUnpaidOrder() throws Exception {
        signIn("13800000000");
        Activity member = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shows(member, "电销新人训练营"));
        // Sleeping and then one no-op wait give delayed work time to run, so a late prompt would
        // be caught before asserting its absence.
        Thread.sleep(300);
        waitFor(() -> true);
        assertTrue(chargePrompt() == null);

        String account = signIn("13800000002");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> chargePrompt() != null);
        // The prompt is looked up again rather than kept, so the click goes to the dialog showing
        // now.
        click(chargePrompt().findViewById(R.id.charge));
        Activity packages = follow(main);
        assertTrue(packages instanceof PackageActivity);
        waitFor(() -> shows(packages, "月度会员") && shows(packages, "年度会员") && shows(packages, "￥298"));
        click(rowWith(packages, "立即开通"));
        Activity pay = follow(packages);
        assertTrue(shows(pay, "￥30"));

        click(pay.findViewById(R.id.title_complete));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = backend.store().find("orders", "userId", account);
        assertEquals(1, orders.size());
        assertEquals("701", orders.get(0).get("goodsId"));
        assertEquals("0", orders.get(0).get("state"));
        assertTrue(pay.findViewById(R.id.title_complete).isClickable());
        click(pay.findViewById(R.id.title_complete));
        waitFor(() -> backend.store().find("orders", "userId", account).size() == 2);
    }

    /**
     * Choosing a top category filters the list. For a category with subcategories, a popup opens,
     * and picking its entries down to 基金 narrows the list further to that document.
     */
    @Test
    public void salesDocumentsNarrowToTheChosenCategory() throws Exception {
        signIn("13800000000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_sale));
        Activity sale = follow(main);
        assertTrue(sale instanceof SaleActivity);
        waitFor(() -> shows(sale, "车险产品手册") && shows(sale, "基金入门资料") && shows(sale, "电话销售五步法"));

        click(rowWith(sale, "销售技巧"));
        waitFor(() -> shows(sale, "电话销售五步法") && !shows(sale, "车险产品手册"));
        waitForAnswers(); // a category without subcategories is asked for twice
        click(rowWith(sale, "产品资料"));
        waitFor(() -> shows(sale, "车险产品手册") && shows(sale, "基金入门资料") && !shows(sale, "电话销售五步法"));
        // The subcategory popup is the latest popup window the application opened; its rows are
        // searched by text.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(rowIn(popup, "理财产品"));
        click(rowIn(popup, "基金"));
        waitFor(() -> shows(sale, "基金入门资料") && !shows(sale, "车险产品手册"));
    }

    @Test
    public void anEmptySalesLibraryStillNarrowsToACategory() throws Exception {
        signIn("13800000000");
        // Removing every type "1" recording and meal content leaves the sales library empty, while
        // its category row is still shown.
        backend.store().deleteWhere("recordings", "type", "1");
        backend.store().deleteWhere("mealContents", "type", "1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_sale));
        Activity sale = follow(main);
        waitFor(() -> shows(sale, "暂无数据") && shows(sale, "销售技巧"));

        // Narrowing an empty library must keep the 暂无数据 placeholder and must not close the screen.
        click(rowWith(sale, "销售技巧"));
        waitForAnswers();
        assertTrue(shows(sale, "暂无数据"));
        assertFalse(sale.isFinishing());
    }

    @Test
    public void theCaseLibraryShowsScriptsAndRecordingsInTheirTabs() throws Exception {
        signIn("13800000000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_allanli));
        Activity cases = follow(main);
        assertTrue(cases instanceof CaseLearningActivity);
        // The two tabs are told apart by their fragments' "type" argument, and each must show its
        // own entries and none of the other's.
        View scripts = tab(cases, "3");
        View recordings = tab(cases, "5");
        waitFor(() -> shownTexts(scripts).contains("客户说太贵了怎么办") && shownTexts(recordings).contains("新人第一通电话")
                && shownTexts(scripts).contains("异议话术") && shownTexts(recordings).contains("成交录音"));
        assertFalse(shownTexts(scripts).contains("新人第一通电话"));
        assertFalse(shownTexts(recordings).contains("客户说太贵了怎么办"));
    }

    @Test
    public void managerAccessIsAppliedForOnceAndApprovedManagersAreNotAsked() throws Exception {
        String account = signIn("13800000000");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_manage));
        Activity manage = follow(main);
        assertTrue(manage instanceof ManageActivity);
        waitFor(() -> shows(manage, "早会流程模板") && shows(manage, "一对一辅导记录表") && shows(manage, "去申请"));

        click(rowWith(manage, "去申请"));
        Activity audit = follow(manage);
        assertTrue(audit instanceof ManagmentAuditActivity);
        click(audit.findViewById(R.id.managmentaudit_btn_subment));
        assertEquals("请全部填写完整", ShadowToast.getTextOfLatestToast());
        fill(audit);
        click(audit.findViewById(R.id.managmentaudit_btn_subment));
        waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, shadowOf(audit).getResultCode());
        assertEquals("王经理", backend.store().first("reviews", "userId", account).get("name"));

        Activity again = Robolectric.buildActivity(ManagmentAuditActivity.class).setup().get();
        fill(again);
        click(again.findViewById(R.id.managmentaudit_btn_subment));
        waitFor(() -> "您已提交过申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // The sign-in goes through the login screen with the password, and the test follows the
        // home screen it opens.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800000000");
        type(login, R.id.login_psw, "123456");
        click(login.findViewById(R.id.login_login));
        Activity home = follow(login);
        click(home.findViewById(R.id.main_tab_mine));
        click(home.findViewById(R.id.mine_manage));
        Activity waiting = follow(home);
        waitFor(() -> shows(waiting, "正在审核请等待") && !shows(waiting, "去申请"));

        signIn("13800000003");
        Activity manager = Robolectric.buildActivity(ManageActivity.class).setup().get();
        waitFor(() -> shows(manager, "早会流程模板") && manager.findViewById(R.id.fag_adminoffes_ll).getVisibility() == View.GONE);
    }

    /**
     * Fills all six fields of the form; the stored review is checked against the name given here.
     */
    private static void fill(Activity audit) {
        type(audit, R.id.et_name, "王经理");
        type(audit, R.id.et_phone, "13900001111");
        type(audit, R.id.et_company, "华南电销中心");
        type(audit, R.id.et_peoplenum, "12");
        type(audit, R.id.et_problem, "新人留存低");
        type(audit, R.id.et_help, "带教方法");
    }

    /** The recharge prompt the home tab shows, if it is showing. */
    private static Dialog chargePrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.charge) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Returns the view of the first CaseLearningFrigment whose "type" argument matches, and fails
     * the test with an AssertionError when none does.
     */
    private static View tab(Activity cases, String type) {
        for (Fragment f : ((FragmentActivity) cases).getSupportFragmentManager().getFragments()) {
            if (f instanceof CaseLearningFrigment && type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab of type " + type);
    }
}
