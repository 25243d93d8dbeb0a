/*
 * Drives the launcher screen under Robolectric against a local app server started for each test,
 * checking where the start path leads: the guide on a first launch, the main screen once the
 * first-in flag is saved, an update dialog when the server reports a newer version, and a
 * counted-down ad. Each test edits the server's "init" content before launching, because the
 * launch is when the config is fetched. launch then answers the permission request through
 * StartTests, and PayTests.run and nextStarted let the queued work run and collect the screen
 * started next. tearDown stops the server and resets the RxJava hooks so that a scheduler
 * installed by one test does not reach the next.
 */
package com.sollelia.sollelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.server.AppServer;
import com.sollelia.server.ServerContent;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest {
    private AppServer server;
    /**
     * The version object inside the server's init content; the tests add properties to it before
     * launch and expect the config answer to carry them.
     */
    private JsonObject version;
    /**
     * Set by launch to the permissions the start screen requested.
     */
    private List<String> asked;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so edits to its content made by one test never reach another.
        server = PayTests.startServer();
        version = ServerContent.of(server, "init").getAsJsonObject("version");
    }

    @After
    public void tearDown() throws Exception {
        PayTests.stop(server);
        // Needed because adCountsDownThenGoesOn replaces the computation scheduler; without the
        // reset later tests would run their timers on a clock nobody advances.
        RxJavaPlugins.reset();
    }

    /** Launches the app; the person answers the permission request it shows first. */
    private SplashActivity launch(boolean allowPermissions) throws Exception {
        // Shaped like the home screen's launch intent (MAIN action, LAUNCHER category) so the
        // splash sees an ordinary start.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // setup() takes the activity through create, start and resume before it is returned.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Must follow the build: answerPermissions takes the next started screen as the one
        // asking, so the next nextStarted call sees the screen after it.
        asked = Arrays.asList(StartTests.answerPermissions(allowPermissions));
        return splash;
    }

    private SplashActivity launch() throws Exception {
        return launch(true);
    }

    @Test
    public void firstLaunchLoadsConfigAndOpensGuide() throws Exception {
        // refused permissions do not stop the start
        SplashActivity splash = launch(false);
        // containsAll passes even if more permissions are asked; refusing them all still lets the
        // start continue below.
        assertTrue(asked.containsAll(Arrays.asList("android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_CALENDAR")));

        // Waits up to 5000 ms for the next started screen; with no is_first_in saved, it is the
        // guide.
        Intent next = PayTests.nextStarted(5000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // A further 200 ms lets the finish that follows the start run before isFinishing is
        // checked.
        PayTests.run(200);
        assertTrue(splash.isFinishing());
        assertTrue(server.requests().contains("GET /app/init/android"));
        // The serviceTel value from the config answer ends up in the default preferences under
        // service_tel_number.
        assertEquals(ServerContent.of(server, "init").get("serviceTel").getAsString(),
                SpUtil.getDefaultString("service_tel_number", ""));
    }

    @Test
    public void laterLaunchOpensMain() throws Exception {
        // Saved before launch so the splash treats the guide as already seen.
        SpUtil.saveDefaultBoolean("is_first_in", true);
        launch();

        Intent next = PayTests.nextStarted(5000);
        assertEquals("com.sollelia.sollelia.activity.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void newerVersionAsksToUpdateAndCancelGoesOn() throws Exception {
        // A code of 999 is taken as newer than the app's own; with enable true the dialog keeps
        // its cancel button, unlike the forced case below.
        version.addProperty("code", "999");
        version.addProperty("enable", true);
        version.addProperty("content", "1. 修复已知问题");
        SplashActivity splash = launch();
        // 1500 ms lets the config answer arrive and the dialog be shown.
        PayTests.run(1500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(version.get("content").getAsString(),
                ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        assertTrue(SpUtil.getDefaultBoolean("new_version", false));
        // A wait of zero shows that nothing was started while the dialog is up.
        assertNull(PayTests.nextStarted(0));

        // Cancel resumes the normal path, which on this first launch is the guide.
        dialog.findViewById(R.id.cancel_text).performClick();
        Intent next = PayTests.nextStarted(3000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateKeepsThePersonOnTheSplash() throws Exception {
        version.addProperty("code", "999");
        // enable false is the forced case: the cancel button is gone and the person cannot go on.
        version.addProperty("enable", false);
        SplashActivity splash = launch();
        PayTests.run(1500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_text).getVisibility());
        // Back is sent as a down and an up event; neither finishes the splash nor closes the
        // dialog.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // Waiting the full 3000 ms with nothing started shows the update stays blocking.
        assertNull(PayTests.nextStarted(3000));
        assertFalse(splash.isFinishing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void adCountsDownThenGoesOn() throws Exception {
        // The countdown runs on the computation scheduler, so from here its seconds pass only when
        // the test advances this clock.
        TestScheduler clock = new TestScheduler(); // the countdown's seconds
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // With screenType gif the ad is loaded into the web view rather than shown as an image.
        ServerContent.of(server, "init").addProperty("screenType", "gif");
        ServerContent.of(server, "init").addProperty("screenUrl", "https://ad.example/spring.gif");
        SplashActivity splash = launch();
        PayTests.run(1500);
        WebView ad = splash.findViewById(R.id.advert_web_view);
        TextView skip = splash.findViewById(R.id.get_over_text);
        assertEquals("https://ad.example/spring.gif", shadowOf(ad).getLastLoadedUrl());
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The skip label starts at 5 seconds before the clock moves.
        assertEquals("跳过 5S", skip.getText().toString());

        // Two seconds in, the label reads 5 − 2 = 3; run(100) lets the update reach the view.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        PayTests.run(100);
        assertEquals("跳过 3S", skip.getText().toString());
        assertNull(PayTests.nextStarted(0));
        // Three more seconds make five in all, the end of the countdown, after which the guide
        // opens.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        Intent next = PayTests.nextStarted(500);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void clickOnTheImageAdOpensItsPageInMain() throws Exception {
        // These bytes are served as spring.png; the test needs only that the image loader can
        // decode them.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4o6QEAALOARFa6phZAAAAAElFTkSuQmCC");
        JsonObject init = ServerContent.of(server, "init");
        // ServerContent.file returns the address the server serves the bytes at, which becomes the
        // ad's screenUrl.
        init.addProperty("screenUrl", ServerContent.file(server, "spring.png", png));
        init.addProperty("targetUrl", "https://m.platform.example/activity/spring.html");
        SplashActivity splash = launch();
        View skip = splash.findViewById(R.id.get_over_text);
        // Image loading takes no fixed time, so this polls in 100 ms steps for up to 5000 ms until
        // the skip label appears.
        for (int t = 0; t < 5000 && skip.getVisibility() != View.VISIBLE; t += 100) PayTests.run(100);
        assertEquals(View.VISIBLE, skip.getVisibility()); // Glide got the image from the stand-in

        // A touch at the image's drawn position, not performClick, so the click goes through the
        // view's touch handling.
        com.sollelia.sollelia.module.user.MineTabTest.touch(splash, splash.findViewById(R.id.advert_image));
        Intent next = PayTests.nextStarted(500);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The ad's targetUrl reaches the main screen in the "params" HashMap extra under urlPath.
        assertEquals(init.get("targetUrl").getAsString(), ((HashMap<?, ?>) next.getSerializableExtra("params")).get("urlPath"));
    }
}
