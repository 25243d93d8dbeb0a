/*
 * Drives the web screen through the app's own entry point, ViewUtils.toH5Activity, then replays
 * the captured intent to build H5Activity. Each test reads from the WebView's shadow the loaded
 * URL, the chrome client or the JS interface registered as "sollelia", and calls it as a page
 * would. The navigation that results is read from the next started intent, whose EXTRA_PARAMS map
 * carries what the bridge passed on.
 */
package com.sollelia.sollelia.module.lib.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sollelia.sollelia.module.lib.core.ActivityRoutes;
import com.sollelia.sollelia.module.lib.core.util.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    private static final String URL = "https://m.platform.example/html/newwap/activity/index.html";

    /** Opens the web screen as the app does, then the page asks, through the JS bridge, for a screen by route. */
    @Test
    public void pageOpensAScreenByRouteThroughTheBridge() {
        StateActivity host = Robolectric.buildActivity(StateActivity.class).setup().get();
        // Only the start intent is produced here; the screen itself is built from it below.
        ViewUtils.toH5Activity(host, "活动", URL);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());

        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        // Idling runs the posted work, including the initial load of the URL, before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(URL, shadowOf(h5.mWebView).getLastLoadedUrl());

        H5Interface bridge = (H5Interface) shadowOf(h5.mWebView).getJavascriptInterface("sollelia");
        assertNotNull(bridge);
        // The JSON names the coupon page type and nests the data that the target screen receives
        // as its params map.
        bridge.method("{\"type\":\"" + H5Constants.PAGE_TYPE_COUPON + "\",\"data\":{\"type\":\"RECHARGE\"}}");

        Intent next = shadowOf(h5).getNextStartedActivity();
        assertEquals("com.sollelia.sollelia.module.user.activity.CouponActivity", next.getComponent().getClassName());
        HashMap<?, ?> params = (HashMap<?, ?>) next.getSerializableExtra(BaseActivity.EXTRA_PARAMS);
        assertEquals("RECHARGE", params.get("type"));

        // finishCurrentPage takes effect at once, without idling the looper.
        bridge.finishCurrentPage();
        assertTrue(h5.isFinishing());
    }

    /** A file input on a page that is not the authentication page is answered at once, so the next one works. */
    @Test
    public void fileInputOnAnOrdinaryPageIsAnswered() {
        StateActivity host = Robolectric.buildActivity(StateActivity.class).setup().get();
        ViewUtils.toH5Activity(host, "活动", URL);
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        android.webkit.WebChromeClient chrome = shadowOf(h5.mWebView).getWebChromeClient();
        java.util.List<android.net.Uri[]> answers = new java.util.ArrayList<>();
        // A minimal chooser request for one image with capture off; the anonymous class supplies
        // only the methods the abstract class requires.
        android.webkit.WebChromeClient.FileChooserParams params = new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        // Collecting into a list counts how often the page's callback is answered. Exactly one
        // null answer means the chooser was cancelled, which leaves the WebView free to send
        // another file input.
        chrome.onShowFileChooser(h5.mWebView, answers::add, params);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
    }

    /** The page asks for a title bar without colours: the screen stays. */
    @Test
    public void toolbarCallWithoutColoursKeepsTheScreen() {
        StateActivity host = Robolectric.buildActivity(StateActivity.class).setup().get();
        ViewUtils.toH5Activity(host, "活动", URL);
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        H5Interface bridge = (H5Interface) shadowOf(h5.mWebView).getJavascriptInterface("sollelia");
        // A colour name with empty strings for the other two arguments; after the idle the
        // activity must not be finishing.
        bridge.customToolbar("white", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!h5.isFinishing());
    }

    /** The page's liveness call, of a signed-in user with the camera allowed, opens the liveness screen the app routes to. */
    @Test
    public void livenessCallOpensTheLivenessScreen() {
        // A saved user and the granted camera and storage permissions let the bridge route to the
        // screen instead of prompting.
        com.sollelia.sollelia.module.lib.core.model.User user = new com.sollelia.sollelia.module.lib.core.model.User();
        user.setMobile("13800000001");
        com.sollelia.sollelia.module.lib.core.util.SpUtil.saveUser(user);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        StateActivity host = Robolectric.buildActivity(StateActivity.class).setup().get();
        ViewUtils.toH5Activity(host, "活体", URL);
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        H5Interface bridge = (H5Interface) shadowOf(h5.mWebView).getJavascriptInterface("sollelia");

        bridge.toLiveDetectActivity();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(h5).getNextStartedActivity();
        // The class name comes from ActivityRoutes, so the route and the class checked must agree;
        // the params map holds is_live_activate as a boxed true.
        assertEquals(ActivityRoutes.liveDetectActivity, next.getComponent().getClassName());
        assertEquals(true, ((HashMap<?, ?>) next.getSerializableExtra(BaseActivity.EXTRA_PARAMS)).get("is_live_activate"));
        // the screen is declared and runs: its engine's licence refuses, so it closes cancelled
        assertNotNull(h5.getPackageManager().resolveActivity(next, 0));
        android.app.Activity live = Robolectric.buildActivity(com.livedetect.LiveDetectActivity.class, next).setup().get();
        assertTrue(live.isFinishing());
    }
}
