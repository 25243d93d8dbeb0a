/*
 * Runs the middle version's SolleLiaActivity against a local AppServer, moving between pages with
 * synthetic touches on the title and bottom bars and on each page's own views. MidATests signs in
 * and waits for pages; awaitPage waits until the page with the given id is showing, and page()
 * gives that page. The checks cover the texts each page shows, the server paths it calls (each a
 * POST under /app/mobile/), values worked out from the server's data, sign-in asked for by a page,
 * the web pages under about and security, and handing an update to the installer.
 */
package com.sollelia.sollelia.mida;

import com.sollelia.sollelia.module.pay.PayTests;
import static com.sollelia.sollelia.mida.MidATests.awaitPage;
import static com.sollelia.sollelia.mida.MidATests.page;
import static com.sollelia.sollelia.module.pay.PayTests.latestToast;
import static com.sollelia.sollelia.module.pay.PayTests.nextStarted;
import static com.sollelia.sollelia.module.pay.PayTests.run;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;
import static com.sollelia.sollelia.module.pay.PayTests.shownTexts;
import static com.sollelia.sollelia.module.pay.PayTests.tapText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.util.EnumTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The middle version's main screen: its pages under the title and bottom bars, going back, and sign-in when asked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidATests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /**
     * Looks the id up in the page showing only, not in the main screen's bars.
     */
    private static View find(int id) {
        return page().getView().findViewById(id);
    }

    /** A finger on the view of the page showing (or of the main screen's bars), where the screen draws it. */
    private static void touch(Activity main, int id) throws InterruptedException {
        View v = page().getView().findViewById(id);
        com.sollelia.sollelia.module.user.MineTabTest.touch(main, v != null ? v : main.findViewById(id));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The rows of the page's own data, not the list's header and footer rows. */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Matches the start of each request line, so "timeLineList" matches only a POST to that path.
     */
    private boolean asked(String path) {
        return server.requests().stream().anyMatch(r -> r.startsWith("POST /app/mobile/" + path));
    }

    @Test
    public void bottomBarSwitchesPagesAndBackReturns() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        awaitPage(100);
        // only this version's views: not the newest version's tab bar under the page, nor its drawer by a swipe from
        // the right edge
        View window = main.getWindow().getDecorView();
        // A swipe from 2 px inside the right edge to a third of the width, at half the height, is
        // where an edge drawer would open.
        MidATests.swipe(main, window.getWidth() - 2, window.getWidth() / 3f, window.getHeight() / 2f);
        java.util.List<String> shown = shownTexts(window);
        // None of those three labels may be on screen after the swipe.
        assertTrue(shown.toString(), java.util.Collections.disjoint(shown, java.util.Arrays.asList("产品", "互动", "个人中心")));
        // the home page shows its six buttons and the account's row, none of the oldest version's rows sharing its layout
        java.util.List<String> home = shownTexts(main.findViewById(R.id.rl_middle));
        // containsAll ignores order and extra texts; the next assertion rules out the rows of the
        // oldest version.
        assertTrue(home.toString(), home.containsAll(java.util.Arrays.asList("天天计划", "立即购买", "收益计算器", "安全保障", "关于我们", "帮助", "账户详情")));
        assertFalse(home.toString(), home.contains("向上计划") || home.contains("基金"));
        // The bottom bar's labels must match in this exact order.
        assertEquals(java.util.Arrays.asList("首页", "时间轴", "我的", "更多"), shownTexts(main.findViewById(R.id.inc_bottom)));
        touch(main, R.id.iv_account_details);
        // Account details is page 4; back from it returns to home, page 100.
        awaitPage(4);
        // the title bar's back button, by its word
        assertEquals("返回", String.valueOf(main.findViewById(R.id.iv_left_button).getContentDescription()));
        touch(main, R.id.iv_left_button);
        awaitPage(100);
        touch(main, R.id.iv_bottom_timeline);
        awaitPage(1);
        assertEquals("时间轴", text(main, R.id.tv_title_name));
        // Opening the timeline page must ask the server for its list.
        assertTrue(runUntil(() -> asked("timeLineList"), 5000));
        touch(main, R.id.iv_bottom_mine);
        awaitPage(2);
        assertTrue(runUntil(() -> asked("myAssetIndex"), 5000));
        touch(main, R.id.iv_bottom_more);
        awaitPage(3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.inc_bottom).getVisibility());
        assertEquals(java.util.Arrays.asList("关于", "客服电话 4000000000", "账户管理", "密码管理", "认证信息", "检查更新", "退出登录"),
                shownTexts(page().getView()));
        touch(main, R.id.rl_more_about);
        awaitPage(30);
        // The hardware back key, sent as a key-up, goes back from about (30) to more (3).
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        awaitPage(3);
    }

    /** A finger swiping the home page's panes on from the middle one shows the third: the platform's figures. */
    @Test
    public void homeSwipedToTheDataPaneShowsTheFigures() throws Exception {
        com.sollelia.sollelia.AppTask task = MidATests.launchAndSignIn();
        // The first screen after signing in is the gesture screen; tv_jump skips it, and the main
        // screen comes next with a guide to skip.
        Activity gesture = task.settle();
        com.sollelia.sollelia.module.user.MineTabTest.touch(gesture, gesture.findViewById(R.id.tv_jump));
        SolleLiaActivity main = MidATests.skipGuide((SolleLiaActivity) task.settle());
        awaitPage(100);
        android.graphics.Rect panes = new android.graphics.Rect();
        find(R.id.viewpager).getGlobalVisibleRect(panes);
        // The swipe runs from 20 px inside the pager's right edge to 20 px inside its left, at its
        // vertical centre.
        MidATests.swipe(main, panes.right - 20, panes.left + 20, panes.exactCenterY());
        View figures = (View) find(R.id.tv_headcount).getParent();
        // The figures come from the server, so the check waits for them rather than reading them
        // once.
        assertTrue(runUntil(() -> shownTexts(figures).equals(java.util.Arrays.asList(
                "投资人数：198人", "累计收益：171000元", "累计成交：4300000元")), 5000));
        android.graphics.Rect drawn = new android.graphics.Rect();
        // The figures' centre must lie inside the pager's visible area, so their pane is the one
        // showing.
        assertTrue(figures.getGlobalVisibleRect(drawn) && panes.contains(drawn.centerX(), drawn.centerY()));
    }

    @Test
    public void pageNeedingSignInAsksForItAndOpensAfterwards() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        // The static flag is cleared, so the next page that needs a sign-in asks for one.
        SolleLiaActivity.loginStatus = false; // as after signing out
        touch(main, R.id.iv_bottom_mine);
        // The page is asked for by starting the sign-in screen for a result, with the page as its
        // targetView.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(EnumTab.MYXIANGSHANGVIEW, ask.getSerializableExtra("targetView"));
        // Until the sign-in finishes, the main screen stays on home.
        awaitPage(100);
        // the sign-in screen, started for the main screen's result, hands the page asked for back
        org.robolectric.android.controller.ActivityController<LoginActivity> login =
                org.robolectric.Robolectric.buildActivity(LoginActivity.class, ask);
        // The calling activity is set before setup, so the sign-in screen sees who started it for
        // a result.
        shadowOf(login.get()).setCallingActivity(main.getComponentName());
        login.setup();
        ((EditText) login.get().findViewById(R.id.et_input_account)).setText(MidATests.MOBILE);
        ((EditText) login.get().findViewById(R.id.et_input_pwd)).setText(MidATests.PASSWORD);
        com.sollelia.sollelia.module.user.MineTabTest.touch(login.get(), login.get().findViewById(R.id.iv_login));
        assertTrue(runUntil(login.get()::isFinishing, 5000));
        // The code and intent the sign-in screen finishes with are passed to the main screen as
        // is.
        assertEquals(52, shadowOf(login.get()).getResultCode());
        shadowOf(main).receiveResult(ask, shadowOf(login.get()).getResultCode(), shadowOf(login.get()).getResultIntent());
        // On that result the main screen opens the page asked for, page 2.
        awaitPage(2);
        assertTrue(SolleLiaActivity.loginStatus);
    }

    @Test
    public void assetsShowThePlanCountsOfTheServer() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        awaitPage(100);
        touch(main, R.id.iv_bottom_mine);
        awaitPage(2);
        touch(main, R.id.iv_myxs_asset);
        awaitPage(4);
        // The wait ends once the total has been filled in from the server; the counts are read
        // after that.
        assertTrue(runUntil(() -> ((TextView) find(R.id.tv_total_out_sum)).getText().length() > 0, 5000));
        assertEquals("1个", ((TextView) find(R.id.tv_current_plan_sum)).getText().toString());
        assertEquals("1个", ((TextView) find(R.id.tv_total_plan_sum)).getText().toString());
    }

    @Test
    public void assetsAndLendDetailsFromTheServer() throws Exception {
        // the user buys this version's plan on its buy page (its "我的天天计划" page opens for holders only)
        SolleLiaActivity main = MidATests.signedInMain();
        // A buy of 3000 through this version's buy form, so the account holds a plan to show.
        BuyTest.confirm(BuyTest.buyForm(main), "3000");
        assertTrue(runUntil(() -> "理财计划购买成功".equals(latestToast()), 5000));
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        awaitPage(100);
        touch(main, R.id.iv_bottom_mine);
        awaitPage(2);
        touch(main, R.id.iv_myxs_asset);
        awaitPage(4);
        // The current amount must come to 13000 once the server has answered.
        assertTrue(runUntil(() -> ((TextView) find(R.id.tv_current_amount_num)).getText().toString().contains("13000"), 5000));
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        awaitPage(2);
        touch(main, R.id.iv_myxs_up);
        awaitPage(5);
        assertTrue(runUntil(() -> asked("myDayAddIndex"), 5000));
        run(500);
        touch(main, R.id.tv_detail);
        awaitPage(6);
        // the plan's loans, the 3000 lent to them by what each borrows (18000 : 30000)
        ListView loans = (ListView) find(R.id.lv_tiantianxiangshang);
        // Two loans are shown, one per borrower, with no header or footer rows counted.
        assertTrue(runUntil(() -> rows(loans) == 2, 5000));
        // populateItems lays out the rows, so getChildAt returns a real row view to click.
        shadowOf(loans).populateItems();
        int first = loans.getHeaderViewsCount();
        // The first data row comes after any headers, and its position is used for both position
        // and id.
        loans.performItemClick(loans.getChildAt(first), first, first);
        awaitPage(22);
        ListView phases = (ListView) find(R.id.lv_content);
        // Six rows, the first page of the loan's twelve phases.
        assertTrue(runUntil(() -> rows(phases) == 6, 5000)); // the first page of the 12 monthly phases
        View header = null;
        // Asks the adapter for views one after another, from position 0, until one holds the lend
        // amount field, the list's header view.
        for (int i = 0; header == null || header.findViewById(R.id.tv_lendmoney) == null; i++) header = phases.getAdapter().getView(i, null, phases);
        // The loan's share of the 3000 follows what each borrows: 3000 * 18000 / (18000 + 30000) =
        // 1125.00.
        assertEquals("个人装修借款 借出金额：1125.00元", ((TextView) header.findViewById(R.id.tv_lendtitle)).getText() + " "
                + ((TextView) header.findViewById(R.id.tv_lendmoney)).getText());
        touch(main, R.id.tv_check_contract);
        awaitPage(28);
        assertTrue(runUntil(() -> asked("agreementInfo"), 5000));
    }

    /** The text of the app's page that the web view shows (file:///android_asset/...). */
    private static String asset(android.webkit.WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        try (java.io.InputStream in = web.getContext().getAssets().open(url.substring("file:///android_asset/".length()))) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutAndSecurityPagesShowTheirText() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        touch(main, R.id.iv_help);
        awaitPage(33);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        awaitPage(100);
        touch(main, R.id.iv_about);
        awaitPage(20);
        android.view.ViewGroup container = (android.view.ViewGroup) find(R.id.rl_container);
        // Each tab puts its web view at child 0 of the container, so the same lookup reads the
        // page showing.
        assertTrue(asset((android.webkit.WebView) container.getChildAt(0)).contains("<h3>关于我们</h3>"));
        touch(main, R.id.tv_contact);
        assertTrue(asset((android.webkit.WebView) container.getChildAt(0)).contains("<h3>联系我们</h3>"));
        touch(main, R.id.tv_coagent);
        assertTrue(asset((android.webkit.WebView) container.getChildAt(0)).contains("<h3>合作伙伴</h3>"));

        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        awaitPage(100);
        touch(main, R.id.iv_security);
        awaitPage(10);
        assertEquals(java.util.Arrays.asList("隐私安全", "数据安全", "资金安全", "投资安全"), shownTexts(page().getView()));
        // The tapped row is the third of four, and its section in safe1.html is the div with id
        // s2.
        tapText(page().getView(), "资金安全");
        awaitPage(17);
        android.webkit.WebView security = (android.webkit.WebView) find(R.id.wv_content);
        String page = null;
        try (java.io.InputStream in = main.getAssets().open("safe1.html")) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // the page opened on the section tapped, which safe1.html's sent(n) shows
        run(100);
        assertEquals("javascript:sent(2)", shadowOf(security).getLastLoadedUrl());
        // The assertion also checks that the asset has the sent function and the hidden s2 block
        // it shows.
        assertTrue(page.contains("function sent(n)") && page.contains("<div id=\"s2\" style=\"display:none\"><h3>资金安全</h3>"));
    }

    @Test
    public void loginPasswordChangeIsCheckedAndSaved() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        touch(main, R.id.iv_bottom_more);
        awaitPage(3);
        touch(main, R.id.rl_more_pwd);
        awaitPage(7);
        // no gesture set after the sign-in skipped it: its row's switch says so, the next row offers to set one
        assertEquals(java.util.Arrays.asList("手势密码", "未设置"), shownTexts(find(R.id.rl_gpwd)));
        assertEquals(java.util.Arrays.asList("设置手势密码"), shownTexts(find(R.id.rl_change_pwd)));
        touch(main, R.id.rl_logpwd);
        awaitPage(8);
        ((EditText) find(R.id.et_input_old_pwd)).setText("wrong12");
        ((EditText) find(R.id.et_input_new_pwd)).setText("newpass1");
        touch(main, R.id.tv_confirm_change);
        // A wrong old password is refused with the server's message, and nothing is saved.
        assertTrue(runUntil(() -> "原登录密码错误".equals(latestToast()), 5000));
        ((EditText) find(R.id.et_input_old_pwd)).setText(MidATests.PASSWORD);
        touch(main, R.id.tv_confirm_change);
        // The saved record of the user's password must stop equalling the string given here, the
        // one it held before the change.
        assertTrue(runUntil(() -> !"d6b0ab7f1c8ab8f514db9a6d85de160a".equals(
                PayServerData.find(server, "users", "mobile", MidATests.MOBILE).get("password").getAsString()), 5000));
    }

    @Test
    public void calculatorShowsWhatAnAmountEarns() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        // The calculator page has no bar button in these steps, so the UiManager switches to it
        // directly.
        UiManager().changeView(main, EnumTab.CALCULATORVIEW, null);
        awaitPage(31);
        touch(main, R.id.rl_calculator_once);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_input_money)).setText("10000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitPage(32);
        // 10000 for a year at 12% with interest monthly
        assertEquals("1268.25元", ((TextView) find(R.id.tv_benefits_1y)).getText().toString());
    }

    @Test
    public void quitFlowGoesOnToTheDiary() throws Exception {
        MidATests.signIn(MidATests.MOBILE, MidATests.PASSWORD);
        nextStarted(2000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolleLiaActivity.class)
                .putExtra("intent", EnumTab.QUITVIEW);
        SolleLiaActivity main = MidATests.start(SolleLiaActivity.class, intent);
        awaitPage(35);
        assertEquals(java.util.Arrays.asList("部分退出", "全部退出"), shownTexts(page().getView()));
        tapText(page().getView(), "部分退出");
        awaitPage(36);
        ((EditText) find(R.id.et_quit_sum)).setText("100");
        touch(main, R.id.bt_confirm);
        awaitPage(37);
        touch(main, R.id.bt_confirm_quit);
        awaitPage(38);
        touch(main, R.id.bt_write_diary);
        // The last quit step offers a diary, and it opens the write-diary page, 14.
        awaitPage(14);
        assertEquals("写日记", text(main, R.id.tv_title_name));
    }

    @Test
    public void pageAskedForAtTheStartIsNotShownAgainOnResume() throws Exception {
        MidATests.signIn(MidATests.MOBILE, MidATests.PASSWORD);
        nextStarted(2000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolleLiaActivity.class)
                .putExtra("intent", EnumTab.QUITVIEW);
        org.robolectric.android.controller.ActivityController<SolleLiaActivity> main =
                org.robolectric.Robolectric.buildActivity(SolleLiaActivity.class, intent).setup();
        awaitPage(35);
        tapText(page().getView(), "部分退出");
        awaitPage(36);
        // back from another screen: the page the person is on stays
        main.pause().resume();
        run(300);
        assertEquals(36, page().getId());
    }

    @Test
    public void moreUpdateGoesToTheInstallerThroughTheFileProvider() throws Exception {
        SolleLiaActivity main = MidATests.signedInMain();
        awaitPage(100);
        touch(main, R.id.iv_bottom_more);
        awaitPage(3);
        PayTests.clearStarted();
        java.io.File apk = PayTests.downloadedApk();
        // installApk belongs to the page, so it is called by reflection on the page object with
        // the file as its one argument.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(page(), "installApk",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(java.io.File.class, apk));
        Intent install = nextStarted(1000);
        PayTests.assertInstallerMayReadIt(install);
    }

    /**
     * Returns the UiManager's single shared instance from getUiManager, so changeView runs on the
     * same manager the screen uses.
     */
    private static com.sollelia.sollelia.ui.manager.UiManager UiManager() {
        return com.sollelia.sollelia.ui.manager.UiManager.getUiManager();
    }
}
