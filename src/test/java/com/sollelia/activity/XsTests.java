/*
 * Shared steps for tests of the tab screen's backend. startServer points both the saved base-URL
 * setting and the static field read from it at a local AppServer. signIn then logs the seeded user
 * in over the app's HTTP client and fills the static login state in XSApplication. launchTabs
 * opens SolleliaTabAct with its background tasks held back until the first frame is laid out.
 * touch, touchText, draw and read drive and inspect the window as a person sees it, and
 * enterPayPassword completes the pay-password screen the tabs asked for. The server must be
 * started before signIn, since signIn posts to Constants.XSNetWorkBaseURL.
 */
package com.sollelia.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.util.Constants;
import com.sollelia.webservice.HttpManager;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared steps of the oldest version's tests: the server stand-in as its base URL, a signed-in user. */
public final class XsTests {
    /**
     * This is the same seeded mobile number the pay tests use, so one server seed serves both sets
     * of tests; signIn throws unless the server accepts this pair.
     */
    public static final String MOBILE = PayTests.MOBILE;
    public static final String PASSWORD = "abc12345";

    private XsTests() {
    }

    /** Starts the server stand-in and points the saved setting XSNetWorkBaseURL (and the value read from it) at it. */
    public static AppServer startServer() throws Exception {
        AppServer server = PayTests.startServer();
        // The base is the server URL plus the "mobile/" path, so signIn's request goes to that
        // base followed by "login".
        String base = server.baseUrl() + "mobile/";
        // Both the saved setting and the static field are written, so code reading either one sees
        // the same base.
        SpUtil.saveDefaultString("XSNetWorkBaseURL", base);
        Constants.XSNetWorkBaseURL = base;
        return server;
    }

    /**
     * Starts the tab screen as an Intent would, and lets it lay out its first frame before the first answer comes
     * back (the stand-in on this machine answers faster than a network would, so its answers wait for that frame).
     */
    public static SolleliaTabAct launchTabs() throws InterruptedException {
        // The latch stays closed until the first frame has been laid out; only then are background
        // answers let through.
        CountDownLatch laidOut = new CountDownLatch(1);
        ExecutorService network = Executors.newSingleThreadExecutor();
        // The single network thread first runs a task that blocks on the latch, so every AsyncTask
        // queued behind it on this executor waits.
        network.execute(() -> {
            try {
                laidOut.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // The override must be in place before setup() below, or tasks queued during creation
        // would bypass the held thread.
        ShadowPausedAsyncTask.overrideExecutor(network);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SolleliaTabAct.class.getName());
        SolleliaTabAct tabs = Robolectric.buildActivity(SolleliaTabAct.class, intent).setup().get();
        // 100 ms of main-looper time lets layout and the first frame run while the tasks are still
        // blocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Opening the latch lets the queued tasks run one after another, in the order they were
        // queued, on the single thread.
        laidOut.countDown();
        return tabs;
    }

    /**
     * A finger on the view where it is drawn in the window, once the window has laid out what changed (and the page
     * scrolled to the view, where it scrolls).
     */
    public static void touch(android.app.Activity screen, android.view.View view) throws InterruptedException {
        // Running the program for 50 ms first completes pending layout, so the view's position is
        // read after it has settled.
        PayTests.run(50);
        com.sollelia.sollelia.module.user.MineTabTest.scrollAndTouch(screen, view);
    }

    /** Draws the window as the screen shows it (with native graphics: a view that can't draw throws here). */
    public static void draw(android.app.Activity screen) {
        android.view.View window = screen.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** A finger on the shown text's row or button (the text, or the first clickable view holding it). */
    public static void touchText(android.app.Activity screen, android.view.View root, String text) throws InterruptedException {
        // This fails with every shown text listed, which makes a missing label easy to see in the
        // test output.
        android.view.View at = PayTests.findText(root, text);
        if (at == null) throw new AssertionError(text + " is not shown: " + PayTests.shownTexts(root));
        while (!at.isClickable() && at != root) at = (android.view.View) at.getParent();
        touch(screen, at);
    }

    /**
     * What a person reads under root as it is drawn: the shown texts line by line (a text starting above the bottom of
     * the line's first text is on that line), each line from left to right with spaces between its texts.
     */
    public static String read(android.view.View root) {
        java.util.List<android.view.View> texts = new java.util.ArrayList<>();
        shownTexts(root, texts);
        // Texts are sorted by their top in the window so each line can be gathered as one run of
        // the list.
        texts.sort(java.util.Comparator.comparingInt(XsTests::top));
        StringBuilder out = new StringBuilder();
        // Example: A with top 0 and height 40, B with top 30, C with top 50. The line starting at
        // A has bottom 40, so B joins it and C starts a new line; the result reads "A B\nC" once
        // each line is ordered by x.
        for (int first = 0, end; first < texts.size(); first = end) {
            int bottom = top(texts.get(first)) + texts.get(first).getHeight();
            // The loop has an empty body: it only moves end past every text whose top is above the
            // first text's bottom.
            for (end = first + 1; end < texts.size() && top(texts.get(end)) < bottom; end++) ;
            java.util.List<android.view.View> line = new java.util.ArrayList<>(texts.subList(first, end));
            line.sort(java.util.Comparator.comparingInt(v -> at(v)[0]));
            // The very first text gets no separator, the first text of each later line gets a
            // newline, and every other text gets a space; the check uses identity with
            // line.get(0).
            for (android.view.View v : line) out.append(out.length() == 0 ? "" : v == line.get(0) ? "\n" : " ").append(((android.widget.TextView) v).getText());
        }
        return out.toString();
    }

    /**
     * Collects non-empty TextViews in tree order. A view that is not VISIBLE is skipped together
     * with its whole subtree, so texts inside a hidden parent are never read.
     */
    private static void shownTexts(android.view.View v, java.util.List<android.view.View> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) out.add(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++)
            shownTexts(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Returns the position in window coordinates, with x at index 0 and y at index 1; the line
     * order and top() both read it.
     */
    private static int[] at(android.view.View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at;
    }

    private static int top(android.view.View v) {
        return at(v)[1];
    }

    /** Signs the seeded user in on the app's HTTP client, as the login sub-view's request does, and notes it as it does. */
    public static void signIn() throws Exception {
        HttpPost post = new HttpPost(Constants.XSNetWorkBaseURL + "login");
        post.setEntity(new UrlEncodedFormEntity(Arrays.asList(new BasicNameValuePair("username", MOBILE),
                new BasicNameValuePair("password", PASSWORD)), "UTF-8"));
        String body = EntityUtils.toString(HttpManager.execute(post).getEntity());
        // The check is on the raw text: the body must contain "c":1 exactly as written, with no
        // spaces, or this throws with the body as the message.
        if (!body.contains("\"c\":1")) throw new IllegalStateException(body);
        XSApplication.loginStatus = true;
        // haspaypassword is true only if the body holds that exact literal; when the field is
        // absent it is false.
        XSApplication.haspaypassword = body.contains("\"haspaypassword\":true");
        // The body's data object must carry an integer userId and a nickname; a body without a
        // data object fails here.
        com.alibaba.fastjson.JSONObject info = com.alibaba.fastjson.JSONObject.parseObject(body).getJSONObject("data");
        XSApplication.getmUserInfo().setUserId(info.getInteger("userId"));
        XSApplication.getmUserInfo().setNickName(info.getString("nickname"));
    }

    /**
     * The pay-password screen the tab app started for its result: driven on its keypad, its answer handed back to the
     * tab app as Android would once it finishes.
     */
    public static void enterPayPassword(SolleliaTabAct tabs, String password) throws Exception {
        // Takes the next activity the tabs started for a result and fails unless it is the
        // pay-password screen.
        Intent asked = shadowOf(tabs).getNextStartedActivityForResult().intent;
        if (!InputPayPasswordActivity.class.getName().equals(asked.getComponent().getClassName()))
            throw new AssertionError(asked.getComponent().getClassName());
        InputPayPasswordActivity pay = Robolectric.buildActivity(InputPayPasswordActivity.class, asked).setup().get();
        // The screen is told its caller, as it would be when started for a result.
        shadowOf(pay).setCallingActivity(tabs.getComponentName());
        // The dots row is touched first; only then is each character of the password pressed as
        // one key on the keypad that TabShellTest finds.
        touch(pay, pay.findViewById(com.sollelia.sollelia.R.id.ll_dots_container));
        for (char d : password.toCharArray()) TabShellTest.press(TabShellTest.keypad(), String.valueOf(d));
        touch(pay, pay.findViewById(com.sollelia.sollelia.R.id.tv_confirm));
        // Waits up to 5000 ms of program time for the screen to finish after confirm; a screen
        // still open means the password was not taken.
        if (!PayTests.runUntil(pay::isFinishing, 5000)) throw new AssertionError("pay password not taken");
        // The result code and intent are delivered to the tabs against the same intent that asked
        // for them, as Android would deliver them.
        shadowOf(tabs).receiveResult(asked, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }
}
