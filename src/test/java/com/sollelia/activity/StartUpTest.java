/*
 * Starts the oldest version's SplashActivity against a local AppServer and follows where it leads.
 * The first run asks the server for its state and versions and reports the device before opening
 * the intro, and it schedules an alarm. Later runs go on to the screen the code names
 * FindPasswordBackActivity. When the server's minimum version code is raised, a notice holds the
 * start until it is closed. A downloaded update is handed to the installer.
 */
package com.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.sollelia.server.AppServer;
import com.sollelia.server.XsServerData;
import com.sollelia.sollelia.module.pay.PayTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The oldest version's start-up from its SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = XsTests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
    }

    /**
     * Builds the splash from an explicit intent and runs it through setup, so its start-up work
     * begins right away.
     */
    private SplashActivity launch() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunAsksTheServerAndOpensTheIntro() throws Exception {
        launch();
        Intent next = PayTests.nextStarted(5000);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        String asked = String.join("\n", server.requests());
        // Only that each of the four paths was asked at some point is checked, not the order.
        for (String call : new String[]{"mobile/serverState", "mobile/chkVersion", "mobile/getVersion", "mobile/reportMobileInfo"})
            assertTrue(call, asked.contains(call));
        // the push polling service is scheduled every half hour
        android.app.AlarmManager alarms = (android.app.AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE);
        // The interval is 30 * 60 * 1000 = 1,800,000 ms.
        assertEquals(30 * 60 * 1000L, org.robolectric.Shadows.shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void laterRunsGoToLoginAndAnOldVersionMustUpdate() throws Exception {
        // With isFirstTime false the splash skips the intro.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirstTime", false).commit();
        launch();
        assertEquals(FindPasswordBackActivity.class.getName(), PayTests.nextStarted(5000).getComponent().getClassName());

        // the server no longer serves this version: the forced-update notice holds the start
        XsServerData.obj(server, "xsMinVersion").addProperty("minAppCode", 21);
        launch();
        // The wait lets the version check reply and the notice appear.
        PayTests.run(1500);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertEquals("当前版本过低，请升级后使用", org.robolectric.Shadows.shadowOf(notice).getMessage().toString());
        // Intents started so far are cleared, so the next check sees only what starts after the
        // notice closes.
        PayTests.clearStarted();
        // closing the notice lets the start go on
        notice.dismiss();
        PayTests.run(100);
        // Once the notice closes, the start goes on to the same screen as before.
        assertEquals(FindPasswordBackActivity.class.getName(), PayTests.nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void downloadedUpdateGoesToTheInstallerThroughTheFileProvider() throws Exception {
        SplashActivity splash = launch();
        // After a short wait the intents the splash started on its own are cleared, so the next
        // intent is the installer's.
        PayTests.run(500);
        PayTests.clearStarted();
        java.io.File apk = PayTests.downloadedApk();
        splash.installApk(apk);
        Intent install = PayTests.nextStarted(1000);
        PayTests.assertInstallerMayReadIt(install);
    }
}
