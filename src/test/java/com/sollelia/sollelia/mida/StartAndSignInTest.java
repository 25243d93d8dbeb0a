/*
 * Checks the start screens and sign-in against a fresh AppServer per test. It covers which screen
 * the splash opens next depending on stored preferences, the requests the splash sends, the
 * password check and where a good sign-in leads, and the installer hand-off for a downloaded
 * update. Each test reads started intents with nextStarted and launches only the ones it needs.
 */
package com.sollelia.sollelia.mida;

import com.sollelia.sollelia.module.pay.PayTests;
import static com.sollelia.sollelia.module.pay.PayTests.latestToast;
import static com.sollelia.sollelia.module.pay.PayTests.nextStarted;
import static com.sollelia.sollelia.module.pay.PayTests.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.SetPatternPasswordActivity;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.SplashActivity;
import com.sollelia.sollelia.IntroActivity;
import com.sollelia.sollelia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

/** The middle version's start: update check, first run through the intro to sign-in, later runs to sign-in; sign-in and its checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAndSignInTest {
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
    public void firstRunChecksUpdateReportsDeviceAndOpensIntro() throws Exception {
        // With "autoupdate" set the splash asks the server for a version; "isFirstTime" is not
        // written, and the intro follows.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("autoupdate", true).commit();
        SplashActivity splash = MidATests.start(SplashActivity.class);
        Intent next = nextStarted(5000);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The version request is checked without waiting, while the device report is polled for up
        // to five seconds.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /app/mobile/getVersion")));
        assertTrue(PayTests.runUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /app/mobile/reportMobileInfo")), 5000));
        IntroActivity intro = MidATests.start(IntroActivity.class, next);
        Button start = intro.findViewById(R.id.btn_intro_start);
        assertEquals("立即体验", start.getText().toString());
        com.sollelia.sollelia.module.user.MineTabTest.touch(intro, start);
        assertTrue(intro.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
    }

    @Test
    public void laterRunOpensSignInWhichChecksThePassword() throws Exception {
        // isFirstTime set to false makes the splash skip the intro and go straight to sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstTime", false).commit();
        MidATests.start(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted(5000).getComponent().getClassName());

        LoginActivity login = MidATests.signIn(MidATests.MOBILE, "wrong123");
        // Gives the refused sign-in 300 ms for its reply before the toast is read.
        run(300);
        assertEquals("密码不正确", latestToast());
        login = MidATests.signIn(MidATests.MOBILE, MidATests.PASSWORD);
        assertTrue(login.isFinishing());
        // no gesture yet: it is set next
        assertEquals(SetPatternPasswordActivity.class.getName(), nextStarted(2000).getComponent().getClassName());
        // The signed-in user's id is read from the static user info on SolleLiaActivity.
        assertEquals(10001, SolleLiaActivity.getmUserInfo().getUserId().intValue());
    }

    @Test
    public void downloadedUpdateGoesToTheInstallerThroughTheFileProvider() throws Exception {
        SplashActivity splash = MidATests.start(SplashActivity.class);
        // Takes the splash's next screen out of the way, so the next intent read is the
        // installer's.
        nextStarted(5000); // the splash's own next screen
        java.io.File apk = PayTests.downloadedApk();
        // installApk is called by reflection with the file from PayTests.downloadedApk.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(splash, "installApk",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(java.io.File.class, apk));
        Intent install = nextStarted(1000);
        PayTests.assertInstallerMayReadIt(install);
    }
}
