/*
 * Tests the pattern gesture across the sign-in and start paths, drawing on PatternUnlockView
 * through MidATests.draw with point indexes. Right after sign-in the set screen wants the same
 * gesture twice and then opens the main screen with isPatternOn. At a later start the splash leads
 * to the gesture check, where a wrong drawing is counted and the right one signs in again against
 * the server. The second test reaches the change screen from the 密码管理 page behind a password
 * dialog, and checks that the main screen goes on afterwards.
 */
package com.sollelia.sollelia.mida;

import com.sollelia.sollelia.module.pay.PayTests;
import static com.sollelia.sollelia.module.pay.PayTests.latestToast;
import static com.sollelia.sollelia.module.pay.PayTests.nextStarted;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.AppTask;
import com.sollelia.sollelia.PatternLoginActivity;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.SetPatternPasswordActivity;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.SplashActivity;
import com.sollelia.sollelia.module.user.MineTabTest;
import com.sollelia.widget.PatternUnlockView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.content.Context;

/** The gesture: set after sign-in (drawn twice alike), then asked for at the next start instead of the password; changed from 密码管理. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GestureTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = MidATests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    @Test
    public void gestureSetAfterSignInOpensTheAppAtTheNextStart() throws Exception {
        MidATests.signIn(MidATests.MOBILE, MidATests.PASSWORD);
        // The screen started right after sign-in, built and returned.
        Activity set = MidATests.startNext();
        assertTrue(set instanceof SetPatternPasswordActivity);
        assertEquals("跳过", ((android.widget.TextView) set.findViewById(R.id.tv_jump)).getText().toString());
        PatternUnlockView pad = set.findViewById(R.id.mPatternUnlockView);
        // Points are given by index on the pad; the first drawing is held until a second one is
        // drawn.
        MidATests.draw(pad, 0, 1, 2, 5);
        assertEquals("请再次输入密码", latestToast());
        // A second drawing that differs is refused, but the first is kept: the next matching
        // drawing completes the setting.
        MidATests.draw(pad, 0, 1, 2, 4);
        assertEquals("与上次绘制不一致，请重新绘制", latestToast());
        MidATests.draw(pad, 0, 1, 2, 5);
        Intent main = nextStarted(2000);
        assertEquals(SolleLiaActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isPatternOn", false));

        // the next start asks for the gesture; a wrong one is refused, the right one signs in again
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstTime", false).commit();
        MidATests.start(SplashActivity.class);
        Activity check = MidATests.startNext();
        assertTrue(check.getClass().getName(), check instanceof PatternLoginActivity);
        assertEquals("忘记手势密码？", ((android.widget.TextView) check.findViewById(R.id.tv_forget)).getText().toString());
        assertEquals("切换账号登录", ((android.widget.TextView) check.findViewById(R.id.tv_change_account)).getText().toString());
        PatternUnlockView lock = check.findViewById(R.id.mPatternUnlockView);
        MidATests.draw(lock, 0, 3, 6, 7);
        // One wrong drawing decrements the remaining tries shown in the notice.
        assertEquals("密码错误，还可以再输入4次", ((android.widget.TextView) check.findViewById(R.id.tv_notice)).getText().toString());
        // Taking the request count now restricts the check below to requests made after the right
        // drawing.
        int before = server.requests().size();
        MidATests.draw(lock, 0, 1, 2, 5);
        // The check screen finishes once the sign-in it makes completes.
        assertTrue(runUntil(check::isFinishing, 5000));
        assertTrue(server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.startsWith("POST /app/mobile/login")));
        assertEquals(SolleLiaActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
    }

    /** From 密码管理 the gesture is drawn anew; the main screen goes on with its page afterwards (修改登录密码 opens). */
    @Test
    public void gestureChangedFromPasswordManagementKeepsTheMainScreen() throws Exception {
        AppTask task = MidATests.launchAndSignIn();
        // Drawing the same gesture twice on the set screen shown after sign-in sets it.
        PatternUnlockView pad = task.settle().findViewById(R.id.mPatternUnlockView);
        MidATests.draw(pad, 0, 1, 2, 5);
        MidATests.draw(pad, 0, 1, 2, 5);
        SolleLiaActivity main = MidATests.skipGuide((SolleLiaActivity) task.settle());
        MineTabTest.touch(main, main.findViewById(R.id.iv_bottom_more));
        MidATests.awaitPage(3);
        MineTabTest.touch(main, MidATests.page().getView().findViewById(R.id.rl_more_pwd));
        MidATests.awaitPage(7);
        assertEquals("修改手势密码", PayTests.shownTexts(MidATests.page().getView().findViewById(R.id.rl_change_pwd)).get(0));
        MineTabTest.touch(main, MidATests.page().getView().findViewById(R.id.rl_change_pwd));
        ((android.widget.EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(MidATests.PASSWORD);
        PayTests.clickInDialog("确定");
        pad = task.settle().findViewById(R.id.mPatternUnlockView);
        assertEquals("修改手势密码", ((android.widget.TextView) task.settle().findViewById(R.id.ttv_title)).getText().toString());
        // A different gesture from the first, drawn twice to set it.
        MidATests.draw(pad, 0, 3, 6, 7);
        MidATests.draw(pad, 0, 3, 6, 7);
        assertEquals("手势密码设置成功", latestToast());
        // The gesture screen has ended and the main screen is beneath it; the tap opens the
        // login-password page, id 8.
        PayTests.tapText(task.settle().getWindow().getDecorView(), "修改登录密码");
        MidATests.awaitPage(8);
    }
}
