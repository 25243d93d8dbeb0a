/*
 * Robolectric tests drive the app's screens against a local AppServer that each test starts in
 * setUp and stops in tearDown, covering start-up, sign-up, sign-in, the gesture lock, password
 * reset, cards and withdrawal. Each test builds an activity, fills its fields, taps through
 * MidBTests, then reads the next started Intent or the latest toast through PayTests. The tests
 * often wait on runUntil with a millisecond limit for work the screens start asynchronously. The
 * swipe, draw and checkedCircles helpers turn cell numbers into touch coordinates and count drawn
 * circles for the two gesture widgets.
 */
package com.sollelia.sollelia.ui;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.flyco.tablayout.CommonTabLayout;
import com.sollelia.server.AppServer;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.ui.activity.BindingPhoneNumberActivity;
import com.sollelia.sollelia.ui.activity.LoginActivity;
import com.sollelia.sollelia.ui.activity.MyGestureEditActivity;
import com.sollelia.sollelia.ui.activity.RegisterStep1Activity;
import com.sollelia.sollelia.ui.activity.MyGestureVerifyActivity;
import com.sollelia.sollelia.ui.widget.PatternLockView;
import com.sollelia.sollelia.util.UserManager;
import com.sollelia.sollelia.ui.activity.MainActivity;
import com.sollelia.sollelia.ui.activity.MyCardActivity;
import com.sollelia.sollelia.ui.activity.MyFindPwd1Activity;
import com.sollelia.sollelia.ui.activity.MyFindPwd2Activity;
import com.sollelia.sollelia.util.StringUtils;
import com.sollelia.sollelia.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The middle version B, from its start screen through its real screens to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MidBAppTest {
    /**
     * Each test gets its own server instance, so content changed in one test, such as the init
     * entries, does not carry into the next.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test so that every screen built in the test talks to a running
        // server from its first request.
        server = MidBTests.start();
    }

    @After
    public void tearDown() {
        // Paired with setUp; stopping here runs even when a test's assertion fails.
        MidBTests.stop(server);
    }

    @Test
    public void startUpOpensTheMainScreenWithItsTabs() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen moves on by itself; nextStarted hands back the next started Intent,
        // waiting up to 5000 ms, and null when none comes, as the check at the end of the advert
        // test relies on.
        Intent next = PayTests.nextStarted(5000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The recorded request list proves the splash screen fetched the init content before
        // handing over to the main screen.
        assertTrue(server.requests().contains("GET /app/init/android"));

        // The main screen is built from the Intent the splash started, so any extras the splash
        // put on it reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.mTabLayout);
        // Index 4, used below for the mine tab, is the last of these five tabs.
        assertEquals(5, tabs.getChildCount());
        ExpandableListView products = main.findViewById(R.id.listview);
        // The product list is filled asynchronously, so the test waits until the first group
        // exists and has at least one child.
        assertTrue(PayTests.runUntil(() -> products.getExpandableListAdapter().getGroupCount() > 0
                && products.getExpandableListAdapter().getChildrenCount(0) > 0, 5000));

        // the mine tab asks for sign-in first
        PayTests.clearStarted();
        // Nobody is signed in here, so selecting the last tab must start the sign-in screen
        // instead of showing the tab.
        main.onTabSelect(4);
        Intent login = PayTests.nextStarted(1000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void skippingTheAdvertOpensTheMainScreenOnce() throws Exception {
        // The init content is changed before the splash is built, so its first request already
        // returns an advert of type gif and the skip view can appear.
        com.sollelia.server.ServerContent.of(server, "init").addProperty("screenType", "gif");
        com.sollelia.server.ServerContent.of(server, "init").addProperty("screenUrl", "https://ad.example/spring.gif");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.tv_get_over);
        // The skip view becomes visible only once the advert is set up, hence the wait before the
        // click.
        assertTrue(PayTests.runUntil(() -> skip.getVisibility() == View.VISIBLE, 5000));
        skip.performClick();
        assertEquals(MainActivity.class.getName(), PayTests.nextStarted(1000).getComponent().getClassName());
        // the countdown's 5 seconds pass: no second main screen
        PayTests.run(6000);
        // A zero wait with nothing queued returns null, so this fails if any further screen was
        // started.
        assertEquals(null, PayTests.nextStarted(0));
    }

    @Test
    public void forcedUpdateStartedInTheBackgroundGoesOnToTheMainScreen() throws Exception {
        // The version entry of the init content is edited in place, so the splash reads these
        // values in the same run.
        com.google.gson.JsonObject version = com.sollelia.server.ServerContent.of(server, "init").getAsJsonObject("version");
        version.addProperty("code", "999");
        version.addProperty("enable", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(PayTests.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null, 5000));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The hidden negative button shows the update dialog gives no way to decline when enable
        // is false.
        assertEquals(View.GONE, dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Accepting starts the update in the background; the test then expects the main screen to
        // open without waiting for it.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = PayTests.nextStarted(5000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signUpThenSetAndCheckTheGesture() throws Exception {
        String mobile = "13700000009";
        RegisterStep1Activity register = Robolectric.buildActivity(RegisterStep1Activity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_register_mobile)).setText(mobile);
        // The code request goes to the server, which records the code per mobile; the test polls
        // for it instead of reading an SMS.
        MidBTests.tap(register, R.id.bt_register_code);
        assertTrue(PayTests.runUntil(() -> server.smsCode(mobile) != null, 5000));
        ((EditText) register.findViewById(R.id.et_register_code)).setText(server.smsCode(mobile));
        ((EditText) register.findViewById(R.id.et_register_pwd)).setText("abc");
        MidBTests.tap(register, R.id.bt_register_submit);
        // Checked straight after the tap with no wait: a 3-character password is refused locally
        // before any request is sent.
        assertEquals("请输入6-16位登录密码", PayTests.latestToast());
        ((EditText) register.findViewById(R.id.et_register_pwd)).setText("abc12345");
        MidBTests.tap(register, R.id.bt_register_submit);
        UserManager user = UserManager.getInstance(register);
        // Sign-up finishes asynchronously, so the test waits for UserManager to report a signed-in
        // user before checking the stored mobile.
        assertTrue(PayTests.runUntil(user::isLogin, 5000));
        assertEquals(mobile, user.getMobile());
        assertTrue(register.isFinishing());

        Intent next = new Intent(register, MyGestureEditActivity.class);
        // set: drawn twice the same, then kept
        MyGestureEditActivity setting = Robolectric.buildActivity(MyGestureEditActivity.class, next).setup().get();
        // The first draw of 1236 is followed by a different one, 1235, which must not save
        // anything or close the screen.
        draw(setting, 1, 2, 3, 6);
        draw(setting, 1, 2, 3, 5);
        assertTrue(!setting.isFinishing());
        // After the mismatch, two matching draws are needed again; the saved value is the cell
        // digits joined in order, here "1236".
        draw(setting, 1, 2, 3, 6);
        draw(setting, 1, 2, 3, 6);
        assertEquals("1236", user.getGesturePassword());
        assertTrue(user.isGestureEnabled());
        assertTrue(setting.isFinishing());

        // verify: the main screen asks for it, and the right gesture opens the main screen
        PayTests.clearStarted();
        // Built without extras: with the gesture enabled, the main screen starts the verify
        // screen, marking it with gestpwd set to "startac".
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent check = PayTests.nextStarted(1000);
        assertEquals("startac", check.getStringExtra("gestpwd"));
        MyGestureVerifyActivity checking = Robolectric.buildActivity(MyGestureVerifyActivity.class, check).setup().get();
        // A wrong pattern keeps the verify screen open; only the saved 1236 closes it.
        draw(checking, 1, 2, 3, 5);
        assertTrue(!checking.isFinishing());
        draw(checking, 1, 2, 3, 6);
        assertTrue(checking.isFinishing());
    }

    @Test
    public void miniGestureSetBeforeItsFirstDrawShowsWhenDrawn() throws Exception {
        // Built on the application context and never attached to a window, so setMiniStatus must
        // take effect before any layout or drawing.
        com.sollelia.sollelia.ui.widget.PatternUnlockView mini = new com.sollelia.sollelia.ui.widget.PatternUnlockView(RuntimeEnvironment.getApplication());
        // Each character is a circle index 0 to 8 row by row, so 0, 4 and 8 are the top-left to
        // bottom-right diagonal.
        mini.setMiniStatus("048");
        mini.layout(0, 0, 90, 90);
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(90, 90, android.graphics.Bitmap.Config.ARGB_8888));
        mini.draw(canvas);
        // the diagonal's three circles are drawn checked, the other six plain
        String drawn = shadowOf(canvas).getDescription();
        // Robolectric's canvas description names each drawn image; splitting on a name gives one
        // more part than its occurrences, so subtracting 1 counts them.
        assertEquals(3, drawn.split("locus_round_click", -1).length - 1);
        assertEquals(6, drawn.split("locus_round_original", -1).length - 1);
    }

    @Test
    public void gestureGridShowsTheFinishedPatternThenClearsIt() throws Exception {
        com.sollelia.sollelia.ui.widget.PatternUnlockView pad = gestureGrid();
        String[] done = new String[1];
        // The listener writes into a one-element array because a lambda cannot assign a local
        // variable.
        pad.setOnCompleteListener(() -> done[0] = pad.getSettedPassword());
        // Circles 0, 1, 2, 5, 8 run along the top row and down the right column; the result is
        // their indices joined, "01258".
        swipe(pad, MotionEvent.ACTION_UP, 0, 1, 2, 5, 8);
        assertEquals("01258", done[0]);
        // the finished pattern stays drawn a moment, then clears
        assertEquals(5, checkedCircles(pad));
        // After 400 ms the pattern is expected gone, so the clearing delay must stay below that.
        PayTests.run(400);
        assertEquals(0, checkedCircles(pad));
    }

    @Test
    public void gestureGridStartsAfreshAfterACancelledGesture() throws Exception {
        com.sollelia.sollelia.ui.widget.PatternUnlockView pad = gestureGrid();
        String[] done = new String[1];
        pad.setOnCompleteListener(() -> done[0] = pad.getSettedPassword());
        // A gesture ending in ACTION_CANCEL must leave nothing behind; if 3 and 4 were kept, the
        // result would start "34" instead of "01258".
        swipe(pad, MotionEvent.ACTION_CANCEL, 3, 4);
        swipe(pad, MotionEvent.ACTION_UP, 0, 1, 2, 5, 8);
        assertEquals("01258", done[0]);
    }

    /** A 90 by 90 gesture grid shown on a screen and drawn once, so its circles are set up. */
    private static com.sollelia.sollelia.ui.widget.PatternUnlockView gestureGrid() {
        // A plain Activity gives the view a window to live in, as it has on a real screen.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.sollelia.sollelia.ui.widget.PatternUnlockView pad = new com.sollelia.sollelia.ui.widget.PatternUnlockView(screen);
        screen.setContentView(pad, new ViewGroup.LayoutParams(90, 90));
        // Laid out by hand so the view has its 90 by 90 bounds at once, without waiting for a
        // layout pass.
        pad.layout(0, 0, 90, 90);
        // The returned count is thrown away; only the side effect of a first draw is wanted.
        checkedCircles(pad);
        return pad;
    }

    private static int checkedCircles(com.sollelia.sollelia.ui.widget.PatternUnlockView pad) {
        // A fresh bitmap each call, so the description holds only this draw and earlier draws are
        // not counted again.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(90, 90, android.graphics.Bitmap.Config.ARGB_8888));
        pad.draw(canvas);
        // The limit -1 keeps trailing empty parts, so a name at the very end of the description
        // still counts.
        return shadowOf(canvas).getDescription().split("locus_round_click", -1).length - 1;
    }

    /** Touches down on the first circle (0 to 8, row by row), moves through the others, and ends with the given action. */
    private static void swipe(com.sollelia.sollelia.ui.widget.PatternUnlockView pad, int end, int... circles) {
        // Circle centres on the 90-pixel grid by column or row; circle 5 is column 5 % 3 = 2 and
        // row 5 / 3 = 1, touching at (79, 45).
        float[] at = {11, 45, 79};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < circles.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // All events share one timestamp; the widget is assumed not to look at event times.
            pad.onTouchEvent(MotionEvent.obtain(t, t, action, at[circles[i] % 3], at[circles[i] / 3], 0));
        }
        int last = circles[circles.length - 1];
        // The closing event repeats the last circle's point, so UP or CANCEL lands where the
        // gesture stopped.
        pad.onTouchEvent(MotionEvent.obtain(t, t, end, at[last % 3], at[last / 3], 0));
    }

    /** Draws through the cells (1 to 9, row by row) of the screen's gesture grid. */
    private static void draw(android.app.Activity screen, int... cells) throws Exception {
        ViewGroup container = screen.findViewById(R.id.gesture_container);
        // The grid is taken as the container's last child.
        PatternLockView grid = (PatternLockView) container.getChildAt(container.getChildCount() - 1);
        // Before layout the width is 0, so the layout params' width is used instead.
        int w = grid.getWidth() > 0 ? grid.getWidth() : grid.getLayoutParams().width;
        int h = grid.getHeight() > 0 ? grid.getHeight() : grid.getLayoutParams().height;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cells are 1 to 9, so 1 is subtracted first; cell 6 on a 300-pixel grid gives x = (2
            // + 0.5) * 100 = 250 and y = (1 + 0.5) * 100 = 150.
            float x = ((cells[i] - 1) % 3 + 0.5f) * w / 3, y = ((cells[i] - 1) / 3 + 0.5f) * h / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            grid.onTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            // The up event goes right after the last move, at the same point, which ends the
            // pattern there.
            if (i == cells.length - 1) grid.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Gives the screen 100 ms to react, for example to clear a wrong pattern, before the next
        // draw or assertion.
        PayTests.run(100);
    }

    @Test
    public void signedInMainScreenTabsDrawerAndCards() throws Exception {
        // Signs in before the main screen is built, so it starts in the signed-in state.
        MidBTests.signIn(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the unread badge counts the notices not read yet
        int notices = 3;
        // The badge must both be shown and read 3, so the check waits for the notices request to
        // come back.
        assertTrue(PayTests.runUntil(() -> main.mBvNotice.isShown() && String.valueOf(notices).equals(main.mBvNotice.getText().toString()), 5000));

        main.onTabSelect(1);
        // Each tab fills from the server, so each switch waits for a text only the server's
        // content gives.
        assertTrue(PayTests.runUntil(() -> PayTests.findText(main.getWindow().getDecorView(), "安心委托 90天") != null, 5000));
        main.onTabSelect(2);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(main.getWindow().getDecorView(), "加油卡充值") != null, 5000));
        main.onTabSelect(3);
        assertTrue(PayTests.runUntil(() -> PayTests.findText(main.getWindow().getDecorView(), "系统升级公告") != null, 5000));

        // a swipe on another tab leaves the drawer shut; on the mine tab it opens the drawer (showing who is signed in), the other way shuts it
        MidBTests.swipe(main, 20, 250);
        assertFalse(main.getMenu().isMenuShowing());
        main.onTabSelect(4);
        // Lets the tab switch settle for 300 ms before the swipe.
        PayTests.run(300);
        MidBTests.swipe(main, 20, 250);
        assertTrue(main.getMenu().isMenuShowing());
        assertEquals(View.VISIBLE, main.getMenu().getMenu().getVisibility());
        // The drawer's name field must show the nickname UserManager holds for the signed-in user.
        assertEquals(UserManager.getInstance(main).getNickName(), PayTests.text(main.findViewById(R.id.tv_name)));
        MidBTests.swipe(main, 250, 20);
        assertFalse(main.getMenu().isMenuShowing());

        // the cards come from the server
        PayTests.clearStarted();
        MidBTests.tap(main, R.id.rl_my_card);
        Intent cards = PayTests.nextStarted(1000);
        assertEquals(MyCardActivity.class.getName(), cards.getComponent().getClassName());
        MyCardActivity cardList = Robolectric.buildActivity(MyCardActivity.class, cards).setup().get();
        android.widget.ListView list = cardList.findViewById(R.id.listview);
        // The list has header views, so items count only past getHeaderViewsCount, and the first
        // card sits at that index.
        assertTrue(PayTests.runUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount(), 5000));
        Object first = list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("招商银行", ((com.sollelia.sollelia.model.bean.UserCardBean.BanksBean) first).getBankName());
    }

    @Test
    public void passwordSignInRefusesAWrongPasswordThenSignsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PayTests.clearStarted();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(PayTests.MOBILE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("wrong999");
        MidBTests.tap(login, R.id.bt_commit);
        assertTrue(PayTests.runUntil(() -> "手机号或登录密码错误".equals(PayTests.latestToast()), 5000));
        assertTrue(!login.isFinishing());
        assertTrue(!UserManager.getInstance(login).isLogin());

        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        MidBTests.tap(login, R.id.bt_commit);
        assertTrue(PayTests.runUntil(login::isFinishing, 5000));
        assertTrue(UserManager.getInstance(login).isLogin());
        assertEquals(PayTests.MOBILE, UserManager.getInstance(login).getMobile());
        // then the gesture must be set
        Intent next = PayTests.nextStarted(1000);
        while (next != null && !MyGestureEditActivity.class.getName().equals(next.getComponent().getClassName())) next = PayTests.nextStarted(200);
        assertNotNull(next);
    }

    @Test
    public void weChatSignInBindsThePhoneByItsCodeThenSignsStraightIn() throws Exception {
        BindingPhoneNumberActivity bind = bindingScreen("com.tencent.mm", R.id.login_wechat);
        ((EditText) bind.findViewById(R.id.et_bind_mobile)).setText(PayTests.MOBILE);
        MidBTests.tap(bind, R.id.bt_bind_code);
        assertTrue(PayTests.runUntil(() -> server.smsCode(PayTests.MOBILE) != null, 5000));
        EditText code = bind.findViewById(R.id.et_bind_code);
        // A wrong code must be refused by the server before the real one is tried.
        code.setText("000000");
        MidBTests.tap(bind, R.id.bt_bind_submit);
        assertTrue(PayTests.runUntil(() -> "短信验证码错误".equals(PayTests.latestToast()), 5000));
        UserManager user = UserManager.getInstance(bind);
        assertFalse(user.isLogin());
        code.setText(server.smsCode(PayTests.MOBILE));
        MidBTests.tap(bind, R.id.bt_bind_submit);
        // Binding the phone signs the user in and closes the binding screen.
        assertTrue(PayTests.runUntil(bind::isFinishing, 5000));
        assertTrue(user.isLogin());
        assertEquals(PayTests.MOBILE, user.getMobile());

        // signed out in the drawer, the sign-in screen opens, and 微信 signs straight in to the bound mobile
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onTabSelect(4);
        PayTests.run(300);
        MidBTests.swipe(main, 20, 250);
        PayTests.clearStarted();
        MidBTests.tap(main, R.id.tv_login_out);
        // Sign-out asks for confirmation in a dialog before clearing the user and starting the
        // sign-in screen.
        PayTests.clickInDialog("确认");
        Intent again = PayTests.nextStarted(5000);
        assertEquals(LoginActivity.class.getName(), again.getComponent().getClassName());
        assertFalse(user.isLogin());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        // The WeChat account is now bound, so its button signs in without the binding screen.
        MidBTests.tap(login, R.id.login_wechat);
        assertTrue(PayTests.runUntil(login::isFinishing, 5000));
        assertTrue(user.isLogin());
        assertEquals(PayTests.MOBILE, user.getMobile());
    }

    @Test
    public void qqAccountBoundToANewMobileSignsItUp() throws Exception {
        String mobile = "13700000008";
        BindingPhoneNumberActivity bind = bindingScreen("com.tencent.mobileqq", R.id.login_qq);
        ((EditText) bind.findViewById(R.id.et_bind_mobile)).setText(mobile);
        MidBTests.tap(bind, R.id.bt_bind_code);
        assertTrue(PayTests.runUntil(() -> server.smsCode(mobile) != null, 5000));
        ((EditText) bind.findViewById(R.id.et_bind_code)).setText(server.smsCode(mobile));
        MidBTests.tap(bind, R.id.bt_bind_submit);
        assertTrue(PayTests.runUntil(bind::isFinishing, 5000));
        assertEquals(mobile, UserManager.getInstance(bind).getMobile());
        // The server's third-party account record must now carry the userId of the newly created
        // user for that mobile.
        com.google.gson.JsonObject qq = com.sollelia.server.PayServerData.find(server, "thirdAccounts", "usid", "qq-0001");
        assertEquals(com.sollelia.server.PayServerData.find(server, "users", "mobile", mobile).get("userId"), qq.get("userId"));
    }

    /** The phone binding screen that the sign-in screen's button of that platform opens, its app on the device and its account bound to nobody. */
    private static BindingPhoneNumberActivity bindingScreen(String app, int button) throws Exception {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = app;
        // Registers the platform's app with Robolectric's package manager, so the sign-in screen
        // sees it as present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MidBTests.tap(login, button);
        Intent next = PayTests.nextStarted(5000);
        assertEquals(BindingPhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        // The dialog shown while signing in must be closed again when the binding screen is
        // started.
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // A third-party account bound to nobody does not sign the user in; only the phone binding
        // does.
        assertTrue(!UserManager.getInstance(login).isLogin());
        return Robolectric.buildActivity(BindingPhoneNumberActivity.class, next).setup().get();
    }

    @Test
    public void forgottenLoginPasswordIsResetBySmsCode() throws Exception {
        MyFindPwd1Activity step1 = Robolectric.buildActivity(MyFindPwd1Activity.class).setup().get();
        ((EditText) step1.findViewById(R.id.findpwd_registerphone)).setText(PayTests.MOBILE);
        // The code is read back from the server's records, as in sign-up.
        MidBTests.tap(step1, R.id.findpwd_getcode_bt);
        assertTrue(PayTests.runUntil(() -> server.smsCode(PayTests.MOBILE) != null, 5000));
        ((EditText) step1.findViewById(R.id.findpwd_et_code)).setText(server.smsCode(PayTests.MOBILE));
        MidBTests.tap(step1, R.id.findpwd_upbutton);
        Intent next = PayTests.nextStarted(5000);
        assertEquals(MyFindPwd2Activity.class.getName(), next.getComponent().getClassName());

        MyFindPwd2Activity step2 = Robolectric.buildActivity(MyFindPwd2Activity.class, next).setup().get();
        ((EditText) step2.findViewById(R.id.findpwd2_newpwd)).setText("newpass99");
        ((EditText) step2.findViewById(R.id.findpwd2_fimpwd)).setText("newpass98");
        // Mismatched new and confirm passwords must keep the second step open.
        MidBTests.tap(step2, R.id.findpwd2_commit);
        PayTests.run(300);
        assertTrue(!step2.isFinishing());
        ((EditText) step2.findViewById(R.id.findpwd2_fimpwd)).setText("newpass99");
        MidBTests.tap(step2, R.id.findpwd2_commit);
        assertTrue(PayTests.runUntil(step2::isFinishing, 5000));
        // The server stores StringUtils.encrypt of the new password, so the reset reached the
        // stored user and not just the screen.
        assertEquals(StringUtils.encrypt("newpass99"), PayTests.user(server).get("password").getAsString());
    }

    @Test
    public void withdrawScreenLoadsTheCardAndAsksForItsBankProvince() throws Exception {
        MidBTests.signIn(server);
        // The balance extra is set to "1000" so a withdrawal of 100 is within it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), com.sollelia.sollelia.ui.activity.WithdrawActivity.class).putExtra("balance", "1000");
        com.sollelia.sollelia.ui.activity.WithdrawActivity withdraw = Robolectric.buildActivity(com.sollelia.sollelia.ui.activity.WithdrawActivity.class, start).setup().get();
        android.widget.TextView bank = withdraw.findViewById(R.id.tv_bank_name);
        // A non-empty bank name means the card request has come back and filled the screen.
        assertTrue(PayTests.runUntil(() -> bank.getText().length() > 0, 5000));
        ((EditText) withdraw.findViewById(R.id.et_withdraw_amount)).setText("100");
        MidBTests.tap(withdraw, R.id.bt_withdraw);
        // Checked with no wait: the missing province is refused before any withdrawal request goes
        // out.
        assertEquals("请选择开户行省份", PayTests.latestToast());
    }

    /** Signs the seeded user in on the middle version's HTTP client, and keeps the user as its sign-in screen does. */
}
