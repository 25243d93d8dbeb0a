/*
 * Runs MainActivity against a fresh AppServer for each test and checks what a person sees. The
 * tests cover the launcher flow through sign-in and the gesture skip, tab switching and the drawer
 * lock, the update dialog on return, the gesture check after time away, and back pressed twice to
 * leave. Tests that change server answers edit the objects ServerContent returns before the screen
 * asks for them. Some state is static (ProcessMonitor's fields and the service observers), so
 * launchMain resets the start count and tearDown must run before the next test.
 */
package com.sollelia.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sollelia.sollelia.AppTask;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.server.ServerContent;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.home.HepTests;
import com.sollelia.sollelia.module.lib.core.service.ProcessMonitor;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.XSTabLayout;
import com.sollelia.sollelia.module.user.MineTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    /**
     * This user is signed in directly through HepTests; the launcher test instead signs in another
     * number through the screens.
     */
    private static final String MOBILE = "13800000001";
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = PayTests.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // ServiceObservable keeps its observers for the whole sandbox: PayTests.stop leaves no MainActivity behind
        PayTests.stop(server);
    }

    private ActivityController<MainActivity> launchMain() {
        // a fresh process: no screen of an earlier test counts as started
        ReflectionHelpers.setStaticField(ProcessMonitor.class, "mStartCount", 0);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Returns the first fragment in the main frame that is added and not hidden, or null if there
     * is none.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.mFrameLayout) return f;
        }
        return null;
    }

    /**
     * A tab's label is its first TextView child; the result is null if the tab has none.
     */
    private static String tabText(XSTabLayout tabs, int index) {
        ViewGroup tab = (ViewGroup) tabs.getChildAt(index);
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof TextView) return ((TextView) tab.getChildAt(i)).getText().toString();
        }
        return null;
    }

    @Test
    public void signedOutPersonSignsInFromTheLauncherAndLandsOnMain() throws Exception {
        SpUtil.saveDefaultBoolean("is_first_in", true); // the guide was seen at an earlier launch
        AppTask task = AppTask.launch();
        try {
            // Without a signed-in user, the launcher leads to the login screen over MainActivity.
            assertEquals(Arrays.asList("MainActivity", "LoginOrRegisterActivity"), task.screens());
            ((TextView) task.top().findViewById(com.sollelia.sollelia.module.user.R.id.user_phone)).setText("13900000003");
            MineTabTest.touch(task.top(), task.top().findViewById(com.sollelia.sollelia.module.user.R.id.user_check_phone));
            task.settle();
            TextView password = task.top().findViewById(com.sollelia.sollelia.module.user.R.id.user_password);
            // The same password field is reused, since a wrong password keeps the screen open,
            // leaves the person signed out and shows the server's error as a toast.
            password.setText("wrong000");
            MineTabTest.touch(task.top(), task.top().findViewById(com.sollelia.sollelia.module.user.R.id.user_login));
            task.settle();
            assertEquals("手机号或登录密码错误", PayTests.latestToast());
            assertFalse(SpUtil.isLogin());
            password.setText("abc12345");
            MineTabTest.touch(task.top(), task.top().findViewById(com.sollelia.sollelia.module.user.R.id.user_login));
            task.settle();
            // After a good password, the login screen closes and the gesture screen opens over
            // MainActivity.
            assertEquals(Arrays.asList("MainActivity", "GesturePasswordActivity"), task.screens());
            View skip = PayTests.findText(task.top().getWindow().getDecorView(), "跳过");
            MineTabTest.touch(task.top(), skip);
            task.settle();

            assertEquals(Arrays.asList("MainActivity"), task.screens());
            assertEquals("13900000003", SpUtil.getUser().getMobile());
        } finally {
            task.close();
        }
    }

    @Test
    public void tabsSwitchScreensAndTheInteractTabOpensItsPage() throws Exception {
        // The server's home modules are edited in place before launch; index 4 is the fifth tab,
        // whose url the last tap opens.
        JsonArray modules = ServerContent.of(server, "home").getAsJsonArray("modules");
        String interactUrl = "https://bbs.community.example/?from=home";
        modules.get(4).getAsJsonObject().addProperty("url", interactUrl);
        HepTests.signIn(server, MOBILE);
        MainActivity main = launchMain().get();
        // The 2000 ms run lets the home request answer and hand its tab texts and sign dot to the
        // main screen.
        PayTests.run(2000);
        XSTabLayout tabs = main.findViewById(R.id.mainTabLayout);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertEquals("com.sollelia.sollelia.module.home.fragment.HomeFragment", shown(main).getClass().getName());
        // the home tab hands over the tab texts and the sign dot from the server
        for (int i = 0; i < 5; i++) {
            assertEquals(modules.get(i).getAsJsonObject().get("title").getAsString(), tabText(tabs, i));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_sign_dot).getVisibility());

        MineTabTest.touch(main, ((ViewGroup) tabs).getChildAt(1));
        PayTests.run(300);
        assertEquals("com.sollelia.sollelia.module.product.fragment.ProductFragment", shown(main).getClass().getName());
        assertEquals(1, tabs.getCurrentPosition());
        // The end-edge drawer is locked closed on the product tab and unlocked on the mine tab.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END));

        MineTabTest.touch(main, ((ViewGroup) tabs).getChildAt(3));
        PayTests.run(300);
        assertEquals("com.sollelia.sollelia.module.user.fragment.MineFragment", shown(main).getClass().getName());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.END));

        while (PayTests.nextStarted(0) != null) ;
        MineTabTest.touch(main, ((ViewGroup) tabs).getChildAt(4));
        Intent next = PayTests.nextStarted(500);
        assertEquals("com.sollelia.sollelia.module.lib.core.base.H5Activity", next.getComponent().getClassName());
        assertEquals(interactUrl, ((HashMap<?, ?>) next.getSerializableExtra("params")).get("url"));
        // The fifth tab opens a page instead of switching screens, so the selected tab stays at
        // index 3.
        assertEquals(3, tabs.getCurrentPosition());
    }

    @Test
    public void returnFromTheBackgroundShowsANewerVersion() throws Exception {
        HepTests.signIn(server, MOBILE);
        ActivityController<MainActivity> controller = launchMain();
        PayTests.run(500);
        JsonObject version = ServerContent.of(server, "init").getAsJsonObject("version");
        // The version is changed only after the start-up check has run, so only the check on
        // return can show it.
        version.addProperty("code", "999");
        version.addProperty("content", "1. 修复已知问题");

        controller.pause().stop();
        controller.restart().resume();
        PayTests.run(1000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 修复已知问题", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void returnAfterFiveMinutesAsksForTheGesture() throws Exception {
        HepTests.signIn(server, MOBILE);
        SpUtil.putPatternPassword("1236");
        SpUtil.putIsPatternSelected(true);
        SpUtil.putIsPatternOn(true);
        ActivityController<MainActivity> controller = launchMain();
        PayTests.run(500);
        while (PayTests.nextStarted(0) != null) ; // the check at start

        // the app reads the wall clock, which Robolectric's clock does not move: the time it went away is set back
        controller.pause().stop();
        // With 4 minutes away nothing starts within 300 ms, and with 6 minutes away the gesture
        // screen starts, so the limit lies between the two.
        ReflectionHelpers.setStaticField(ProcessMonitor.class, "current_screen_lock_time", System.currentTimeMillis() - 4 * 60_000);
        controller.restart().resume();
        assertNull(PayTests.nextStarted(300));

        controller.pause().stop();
        ReflectionHelpers.setStaticField(ProcessMonitor.class, "current_screen_lock_time", System.currentTimeMillis() - 6 * 60_000);
        controller.restart().resume();
        Intent next = PayTests.nextStarted(300);
        assertEquals("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity", next.getComponent().getClassName());
        assertEquals("type_gesture_pwd_start_check", next.getStringExtra("type"));
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        HepTests.signIn(server, MOBILE);
        MainActivity main = launchMain().get();
        PayTests.run(500);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PayTests.run(100);
        // The first back leaves the screen open after 100 ms; the second one finishes it at once.
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
