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
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.sollelia.server.AppServer;
import com.sollelia.server.ServerContent;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.service.ProcessMonitor;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.tablayout.XSTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String MOBILE = "13800000001";
    private AppServer server;
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StartTests.startServer();
    }

    @After
    public void tearDown() {
        // ServiceObservable keeps its observers for the whole sandbox: leave no MainActivity behind
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
        server.stop();
    }

    private ActivityController<MainActivity> launchMain() {
        // a fresh process: no screen of an earlier test counts as started
        ReflectionHelpers.setStaticField(ProcessMonitor.class, "mStartCount", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller;
    }

    /** Signs in on the server stand-in with an SMS code, as the sign-in screen does, and keeps the user. */
    private void signIn() throws Exception {
        post("user/register/loginSendCode", new FormBody.Builder().add("mobile", MOBILE).build());
        String body = post("user/login", new FormBody.Builder().add("mobile", MOBILE).add("mcode", server.smsCode(MOBILE)).build());
        String data = JsonParser.parseString(body).getAsJsonObject().get("data").toString();
        SpUtil.saveUser(GsonUtil.changeGsonToBean(data, User.class));
    }

    private static String post(String path, FormBody form) throws Exception {
        Request request = new Request.Builder().url(ApiEndpoints.baseUrl + path).post(form).build();
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.mFrameLayout) return f;
        }
        return null;
    }

    private static String tabText(XSTabLayout tabs, int index) {
        ViewGroup tab = (ViewGroup) tabs.getChildAt(index);
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof TextView) return ((TextView) tab.getChildAt(i)).getText().toString();
        }
        return null;
    }

    @Test
    public void signedOutPersonIsSentToSignIn() throws Exception {
        MainActivity main = launchMain().get();

        Intent next = StartTests.nextStarted(1000);
        assertEquals("com.sollelia.sollelia.module.user.activity.LoginOrRegisterActivity", next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsSwitchScreensAndTheInteractTabOpensItsPage() throws Exception {
        JsonArray modules = ServerContent.of(server, "home").getAsJsonArray("modules");
        String interactUrl = "https://bbs.community.example/?from=home";
        modules.get(4).getAsJsonObject().addProperty("url", interactUrl);
        signIn();
        MainActivity main = launchMain().get();
        StartTests.run(2000);
        XSTabLayout tabs = main.findViewById(R.id.mainTabLayout);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertEquals("com.sollelia.sollelia.module.home.fragment.HomeFragment", shown(main).getClass().getName());
        // the home tab hands over the tab texts and the sign dot from the server
        for (int i = 0; i < 5; i++) {
            assertEquals(modules.get(i).getAsJsonObject().get("title").getAsString(), tabText(tabs, i));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_sign_dot).getVisibility());

        ((ViewGroup) tabs).getChildAt(1).performClick();
        StartTests.run(300);
        assertEquals("com.sollelia.sollelia.module.product.fragment.ProductFragment", shown(main).getClass().getName());
        assertEquals(1, tabs.getCurrentPosition());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.END));

        ((ViewGroup) tabs).getChildAt(3).performClick();
        StartTests.run(300);
        assertEquals("com.sollelia.sollelia.module.user.fragment.MineFragment", shown(main).getClass().getName());
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.END));

        while (StartTests.nextStarted(0) != null) ;
        ((ViewGroup) tabs).getChildAt(4).performClick();
        Intent next = StartTests.nextStarted(500);
        assertEquals("com.sollelia.sollelia.module.lib.core.base.H5Activity", next.getComponent().getClassName());
        assertEquals(interactUrl, ((HashMap<?, ?>) next.getSerializableExtra("params")).get("url"));
        assertEquals(3, tabs.getCurrentPosition());
    }

    @Test
    public void returnFromTheBackgroundShowsANewerVersion() throws Exception {
        signIn();
        ActivityController<MainActivity> controller = launchMain();
        StartTests.run(500);
        JsonObject version = ServerContent.of(server, "init").getAsJsonObject("version");
        version.addProperty("code", "999");
        version.addProperty("content", "1. 修复已知问题");

        controller.pause().stop();
        controller.restart().resume();
        StartTests.run(1000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 修复已知问题", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void returnAfterFiveMinutesAsksForTheGesture() throws Exception {
        signIn();
        SpUtil.putPatternPassword("1236");
        SpUtil.putIsPatternSelected(true);
        SpUtil.putIsPatternOn(true);
        ActivityController<MainActivity> controller = launchMain();
        StartTests.run(500);
        while (StartTests.nextStarted(0) != null) ; // the check at start

        // the app reads the wall clock, which Robolectric's clock does not move: the time it went away is set back
        controller.pause().stop();
        ReflectionHelpers.setStaticField(ProcessMonitor.class, "current_screen_lock_time", System.currentTimeMillis() - 4 * 60_000);
        controller.restart().resume();
        assertNull(StartTests.nextStarted(300));

        controller.pause().stop();
        ReflectionHelpers.setStaticField(ProcessMonitor.class, "current_screen_lock_time", System.currentTimeMillis() - 6 * 60_000);
        controller.restart().resume();
        Intent next = StartTests.nextStarted(300);
        assertEquals("com.sollelia.sollelia.module.user.activity.GesturePasswordActivity", next.getComponent().getClassName());
        assertEquals("type_gesture_pwd_start_check", next.getStringExtra("type"));
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        signIn();
        MainActivity main = launchMain().get();
        StartTests.run(500);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StartTests.run(100);
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
