package com.sollelia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.pay.PayTests;

import unnamed.ApiConfig;

/** Shared steps of the oldest version's tests: its server stand-in under /app/sl/, the seeded user signed in. */
public final class SlTests {
    static final String MOBILE = "13800000001";
    static final String PASSWORD = "abc12345";

    private SlTests() {
    }

    /** Starts the server stand-in on the port the "SL_IP" setting names (app.Constants reads it once per sandbox). */
    static AppServer startServer() throws Exception {
        com.sollelia.sollelia.module.pay.PayTests.followScreens();
        AppServer server = new AppServer();
        server.start(0);
        SpUtil.saveDefaultString("SL_IP", server.baseUrl() + "sl/");
        if (!ApiConfig.BASE_URL.equals(server.baseUrl() + "sl/")) {
            server.stop();
            server = new AppServer();
            server.start(URI.create(ApiConfig.BASE_URL).getPort());
        }
        // the device's task list, which BaseActivity reads for the screen on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        SolleLiaApplication.isPatternLoaded = false;
        SolleLiaApplication.skipPatternSetting = false;
        SolleLiaApplication.token = "";
        PayTests.clearStarted();
        return server;
    }

    static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClassName(RuntimeEnvironment.getApplication(), screen.getName()))
                .setup().get();
    }

    static <A extends Activity> A launch(Class<A> screen) {
        return launch(screen, new Intent());
    }

    static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        focus(screen);
        field.requestFocus();
        field.setText(text);
    }

    /** The screen's window has the focus (the user looks at it, no dialog above it). */
    static void focus(Activity screen) {
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow
                .extract(screen.getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(true);
    }

    /** Signs the seeded user in through the sign-in screen, as the app does. */
    static void signIn() throws Exception {
        signIn(MOBILE);
    }

    /** Signs a seeded user (password abc12345) in through the sign-in screen. */
    static void signIn(String mobile) throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.user_id_edit, mobile);
        type(login, R.id.password_edit, PASSWORD);
        tap(login, R.id.login);
        PayTests.runUntil(() -> !SolleLiaApplication.token.isEmpty(), 5000);
        assertNotNull(SolleLiaApplication.currentUser.getUserId());
        PayTests.clearStarted();
    }

    /** Starts the program at its start screen (a first run: its guide, left by its button) and, unless mobile is null,
     *  signs that user (password abc12345) in from the home screen's 登录 row, the gesture skipped; returns the home
     *  screen, on top again. */
    static ActivityController<MainActivity> home(String mobile) throws Exception {
        launch(StartActivity.class);
        WelcomeNewActivity welcome = launch(WelcomeNewActivity.class, PayTests.nextStarted(8000));
        tap(welcome, R.id.bt_login);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        PayTests.clearStarted(); // the sign-up screen the home screen opens for a newcomer
        if (mobile == null) return home;
        tap(home.get(), R.id.ll_login);
        LoginActivity login = launch(LoginActivity.class, nextStarted());
        type(login, R.id.user_id_edit, mobile);
        type(login, R.id.password_edit, PASSWORD);
        tap(login, R.id.login);
        SetPatternPasswordActivity gesture = launch(SetPatternPasswordActivity.class, nextStarted());
        tap(gesture, R.id.tv_jump);
        home.pause().resume();
        PayTests.clearStarted();
        return home;
    }

    /** Taps the home screen's n-th plan; returns the plan screen it opens. */
    static PlanDetailActivity plan(MainActivity home, int n) throws Exception {
        ListView list = home.findViewById(R.id.lv_product_list);
        assertTrue(PayTests.runUntil(() -> home.plans.size() > n, 5000));
        tapRow(home, list, list.getHeaderViewsCount() + n);
        return launch(PlanDetailActivity.class, nextStarted());
    }

    /** Taps the home screen's fund package, then the first fund of its list; returns the fund screen's intent. */
    static Intent firstFund(MainActivity home) throws Exception {
        assertTrue(PayTests.runUntil(() -> home.listName != null, 5000)); // the package's row is below the plans
        ListView rows = home.findViewById(R.id.lv_product_list);
        tapRow(home, rows, rows.getCount() - 2); // above the insurance footer
        FundListActivity funds = launch(FundListActivity.class, nextStarted());
        ListView list = funds.findViewById(R.id.currency_fund_listview);
        assertTrue(PayTests.runUntil(() -> list.getAdapter().getCount() > 1, 5000));
        tapRow(funds, list, 0);
        return nextStarted();
    }

    /** Taps the home screen's signed-in row; returns the account page it opens, its figures loaded. */
    static MySolleliaActivity account(MainActivity home) throws Exception {
        tap(home, R.id.ll_logined);
        MySolleliaActivity account = launch(MySolleliaActivity.class, nextStarted());
        assertTrue(PayTests.runUntil(() -> org.robolectric.util.ReflectionHelpers.getField(account, "up") != null, 5000));
        PayTests.clearStarted();
        return account;
    }

    /** Pays the fund order on its pay screen: the first card the user has at the fund house, the code sent to the mobile
     *  and the pay password 123456; the payment's success screen opens. */
    static void payFund(PayOrderFundActivity pay, AppServer server, String mobile) throws Exception {
        tap(pay, R.id.rl_choose_pay_way);
        Intent ways = nextStarted();
        SelectPayWayActivity choose = launch(SelectPayWayActivity.class, ways);
        android.widget.ListView cards = choose.findViewById(R.id.lv_pay_way_container);
        // the cards come with the server's answer, above the add-card row the list has from the start
        assertTrue(PayTests.runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 1, 5000));
        tapRow(choose, cards, 0);
        shadowOf(pay).receiveResult(ways, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        tap(pay, R.id.bt_get_vericode);
        assertTrue(PayTests.runUntil(() -> server.smsCode(mobile) != null, 5000));
        type(pay, R.id.et_input_vericode, server.smsCode(mobile));
        for (char digit : "123456".toCharArray()) pay.keyboardUtil.onKey(digit, null);
        tap(pay, R.id.cb_agreements);
        tap(pay, R.id.bt_confirm);
        Intent done = nextStarted();
        assertEquals(lastToast(), PaySuccessRemindActivity.class.getName(), started(done));
    }

    /** A finger on the control where the screen draws it. */
    static void tap(Activity screen, int id) throws InterruptedException {
        tap(screen, screen.findViewById(id));
    }

    static void tap(Activity screen, android.view.View view) throws InterruptedException {
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, view);
    }

    /** A finger on the list's row at that position, the list scrolled to it first (as a finger would) when it is not wholly in sight. */

    public static void tapRow(Activity screen, android.widget.AbsListView list, int position) throws InterruptedException {
        PayTests.run(50); // the rows of the list's last data are laid out
        for (int i = 0; i < 20; i++) {
            android.view.View row = list.getChildAt(position - list.getFirstVisiblePosition());
            if (row != null && (row.getBottom() <= list.getHeight() || !list.canScrollList(1))) {
                tap(screen, row);
                PayTests.run(300); // the list clicks its row once the press has shown
                return;
            }
            list.scrollListBy(row == null ? list.getHeight() / 2 : row.getBottom() - list.getHeight());
            PayTests.run(50);
        }
        throw new AssertionError("row " + position + " is not reached");
    }

    static Intent nextStarted() throws InterruptedException {
        return PayTests.nextStarted(5000);
    }

    static String started(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String md5(String text) throws Exception {
        byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new java.math.BigInteger(1, digest));
    }

    static String lastToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
