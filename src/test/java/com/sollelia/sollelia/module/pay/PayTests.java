package com.sollelia.sollelia.module.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollelia.server.AppServer;
import com.sollelia.server.PayServerData;
import com.sollelia.sollelia.module.lib.core.R;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.User;
import com.sollelia.sollelia.module.lib.core.util.GsonUtil;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.lzy.okgo.OkGo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Shared steps of the pay tests: the server stand-in, a signed-in user, screens started as the app starts them. */
public final class PayTests {
    public static final String MOBILE = "13800000001";
    public static final String USER_ID = "10001";

    private PayTests() {
    }

    /** Base of the tests that run on the server stand-in with the seeded user signed in. */
    public abstract static class SignedIn {
        protected AppServer server;

        @Before
        public void startSignedIn() throws Exception {
            server = startServer();
            signIn(server);
        }

        @After
        public void stopServer() throws Exception {
            stop(server);
        }
    }

    /**
     * Starts the server stand-in on the port the "IP" setting names (ApiEndpoints reads it once per sandbox).
     */
    public static AppServer startServer() throws Exception {
        // a fresh start of the program: no screens of earlier tests in the sandbox's screen stack
        com.sollelia.sollelia.module.lib.core.api.ActivityStack.getActivities().clear();
        followScreens();
        AppServer server = new AppServer();
        server.start(0);
        SpUtil.saveDefaultString("IP", server.baseUrl());
        if (!ApiEndpoints.baseUrl.equals(server.baseUrl())) {
            server.stop();
            server = new AppServer();
            server.start(URI.create(ApiEndpoints.baseUrl).getPort());
            SpUtil.saveDefaultString("IP", server.baseUrl());
        }
        return server;
    }

    /** Signs the user in as the login screen does: user/login on the app's HTTP client, then the saved user info. */
    public static void signIn(AppServer server) throws Exception {
        JsonObject user = PayServerData.find(server, "users", "mobile", MOBILE);
        JSONObject body = new JSONObject().put("userName", MOBILE).put("password", user.get("password").getAsString());
        call(new Request.Builder().url(server.baseUrl() + "user/login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build());
        JSONObject info = call(new Request.Builder().url(server.baseUrl() + "user/getLoginInfo").build());
        SpUtil.saveUser(GsonUtil.changeGsonToBean(info.getJSONObject("data").toString(), User.class));
    }

    /** The data of a GET answer, as the app's screens read it. */
    public static String getData(String url) throws Exception {
        return call(new Request.Builder().url(url).build()).get("data").toString();
    }

    private static JSONObject call(Request request) throws Exception {
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The intent BaseActivity.buildIntent makes for this screen, its params and type. */
    public static Intent intent(Class<? extends Activity> screen, HashMap<String, Object> params, String type) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        if (params != null) intent.putExtra(BaseActivity.EXTRA_PARAMS, params);
        if (type != null) intent.putExtra(BaseActivity.EXTRA_TYPE, type);
        return intent;
    }

    public static <A extends Activity> A launch(Class<A> screen, HashMap<String, Object> params, String type) {
        return Robolectric.buildActivity(screen, intent(screen, params, type)).setup().get();
    }

    public static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Leaves the test's screens and lets the requests still out (AsyncTask's pool, OkGo's calls) deliver before the server
     * stops, so none lands in the next test's start (Robolectric runs what reaches the main looper there before that
     * test's application exists).
     */
    public static void stop(AppServer server) throws InterruptedException {
        leaveScreens();
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        BooleanSupplier quiet = () -> pool.getActiveCount() == 0 && calls.runningCallsCount() == 0;
        runUntil(quiet, 5000);
        run(100);
        runUntil(quiet, 5000);
        server.stop();
    }

    /** The test's screens not yet destroyed, those started and those resumed, as the application's lifecycle callbacks tell. */
    private static final java.util.Set<Activity> created = new java.util.LinkedHashSet<>(), started = new java.util.LinkedHashSet<>(),
            resumed = new java.util.LinkedHashSet<>();

    /** Follows the screens the test opens from here on, so that leaveScreens can leave them. */
    public static void followScreens() {
        created.clear();
        started.clear();
        resumed.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity screen, android.os.Bundle state) { created.add(screen); }
            @Override public void onActivityStarted(Activity screen) { started.add(screen); }
            @Override public void onActivityResumed(Activity screen) { resumed.add(screen); }
            @Override public void onActivityPaused(Activity screen) { resumed.remove(screen); }
            @Override public void onActivityStopped(Activity screen) { started.remove(screen); }
            @Override public void onActivitySaveInstanceState(Activity screen, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity screen) { created.remove(screen); started.remove(screen); resumed.remove(screen); }
        });
    }

    /**
     * Pauses, stops and destroys the screens still open and takes their windows away, as Android does when the app is
     * closed, so that the countdowns they cancel there, or a late tick, lay out no window in later tests (Robolectric
     * ends a test with its screens resumed and their windows attached).
     */
    public static void leaveScreens() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity screen : new java.util.ArrayList<>(resumed)) instrumentation.callActivityOnPause(screen);
        for (Activity screen : new java.util.ArrayList<>(started)) instrumentation.callActivityOnStop(screen);
        for (Activity screen : new java.util.ArrayList<>(created)) {
            instrumentation.callActivityOnDestroy(screen);
            View window = screen.getWindow().peekDecorView();
            if (window != null && window.isAttachedToWindow()) screen.getWindowManager().removeViewImmediate(window);
        }
    }

    /** Runs the program (its threads in real time, the main looper kept in step) for ms. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the program until the condition holds, at most ms; returns whether it held. */
    public static boolean runUntil(BooleanSupplier condition, long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            if (condition.getAsBoolean()) return true;
            run(50);
        }
        return condition.getAsBoolean();
    }

    /** The next activity the program starts within ms, or null. */
    public static Intent nextStarted(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            run(50);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Forgets the activities started so far. */
    public static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Waits for the pay password dialog and types the digits on its keypad. */
    public static void typePassword(String digits) throws InterruptedException {
        if (!runUntil(() -> dialog() != null && dialog().findViewById(R.id.btn_1) != null, 5000)) {
            throw new AssertionError("no pay password dialog");
        }
        Dialog dialog = dialog();
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char c : digits.toCharArray()) {
            dialog.findViewById(keys[c - '0']).performClick();
        }
        run(100);
    }

    /** Types the digits by touching the pay password pad's keys where they are drawn in its dialog's window. */
    public static void touchPassword(String digits) throws InterruptedException {
        if (!runUntil(() -> dialog() != null && dialog().findViewById(R.id.btn_1) != null, 5000)) {
            throw new AssertionError("no pay password dialog");
        }
        touchPassword(dialog(), digits);
    }

    /** Types the digits on the keys of this pay password dialog (one that stays open on a refusal), where they are drawn. */
    public static void touchPassword(Dialog pad, String digits) throws InterruptedException {
        View window = pad.getWindow().getDecorView();
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char c : digits.toCharArray()) {
            View key = window.findViewById(keys[c - '0']);
            int[] at = new int[2];
            key.getLocationInWindow(at);
            float x = at[0] + key.getWidth() / 2f, y = at[1] + key.getHeight() / 2f;
            if (!key.isShown() || key.getWidth() == 0 || x >= window.getWidth() || y >= window.getHeight()) throw new AssertionError("key " + c + " is not drawn in the pad: " + x + "," + y);
            long t = android.os.SystemClock.uptimeMillis();
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
        run(100);
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the last toast, a plain one or one with its own view (ToastHelper's). */
    public static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder texts = new StringBuilder();
        collect(toast.getView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The shown view with exactly this text under root, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** What a person reads under root, in order: each shown TextView's text, or its hint while it is empty. */
    public static java.util.List<String> shownTexts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            CharSequence s = t.getText().length() == 0 && t.getHint() != null ? t.getHint() : t.getText();
            if (s.length() > 0) out.add(s.toString());
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++)
            out.addAll(shownTexts(((android.view.ViewGroup) root).getChildAt(i)));
        return out;
    }

    /**
     * Puts a finger on the shown text where the window draws it: on its row or button, or on the tile it is drawn on
     * (the view before it in a FrameLayout).
     */
    public static void tapText(View root, String text) {
        View at = findText(root, text);
        if (at == null) throw new AssertionError(text + " is not shown: " + shownTexts(root));
        while (!at.isClickable() && !(at.getParent() instanceof android.widget.FrameLayout
                && ((android.view.ViewGroup) at.getParent()).indexOfChild(at) > 0)) {
            if (at == root) throw new AssertionError(text + " is on nothing to tap");
            at = (View) at.getParent();
        }
        if (!at.isClickable()) at = ((android.view.ViewGroup) at.getParent()).getChildAt(0);
        android.graphics.Rect drawn = new android.graphics.Rect(); // the part its parents leave in sight, in the window
        View window = at.getRootView();
        if (!at.isShown() || !at.getGlobalVisibleRect(drawn) || drawn.centerY() >= window.getHeight())
            throw new AssertionError(text + " is not drawn in the window: " + drawn);
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, drawn.exactCenterX(), drawn.exactCenterY(), 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, drawn.exactCenterX(), drawn.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog showing last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the button with this text in the dialog showing last. */
    public static void clickInDialog(String text) throws InterruptedException {
        View button = findText(dialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        button.performClick();
        run(100);
    }

    public static JsonObject user(AppServer server) {
        return PayServerData.find(server, "users", "userId", USER_ID);
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> params(Intent intent) {
        return (HashMap<String, Object>) intent.getSerializableExtra(BaseActivity.EXTRA_PARAMS);
    }

    public static HashMap<String, Object> map(Object... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** Product 101's pay order page, opened as the program opens it, once loaded (its confirm button names the amount). */
    public static com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity openAuthorizePayOrder() throws Exception {
        com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity screen = launch(
                com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity.class, map("goodsId", "101",
                        "goodsType", "AUTHORIZE", "randomPeriodType", "FIXED", "orderAmount", "0", "jsonParams", "{\"selected\": \"1\"}"), "AUTHORIZE");
        TextView confirm = screen.findViewById(com.sollelia.sollelia.module.pay.R.id.bb_confirm);
        if (!runUntil(() -> text(confirm).startsWith("确认支付"), 8000)) throw new AssertionError(text(confirm));
        return screen;
    }

    /**
     * Invests in product 101 on its pay order page as the user does (tick the agreements, confirm, type the pay
     * password) and returns the intent of the completion screen the page opens.
     */
    public static Intent investInAuthorizeProduct() throws Exception {
        com.sollelia.sollelia.module.pay.activity.AuthorizePayOrderActivity screen = openAuthorizePayOrder();
        TextView confirm = screen.findViewById(com.sollelia.sollelia.module.pay.R.id.bb_confirm);
        ((com.sollelia.sollelia.module.lib.core.widget.layout.AgreementsSection)
                screen.findViewById(com.sollelia.sollelia.module.pay.R.id.as_agreement)).setChecked(true);
        com.sollelia.sollelia.module.user.MineTabTest.touch(screen, confirm);
        typePassword("123456");
        return nextStarted(8000);
    }

    /** Of the screens started next (the main screen with a page above it), the one named first; both must start. */
    public static Intent startedScreen(String wanted, String below) throws InterruptedException {
        Intent a = nextStarted(2000), b = nextStarted(2000);
        if (a == null || b == null) throw new AssertionError("two screens expected");
        java.util.Set<String> names = new java.util.HashSet<>(java.util.Arrays.asList(a.getComponent().getClassName(), b.getComponent().getClassName()));
        if (!names.equals(new java.util.HashSet<>(java.util.Arrays.asList(wanted, below)))) throw new AssertionError(names.toString());
        return wanted.equals(a.getComponent().getClassName()) ? a : b;
    }

    /** An empty downloaded update in external storage, where the update screens save theirs. */
    public static java.io.File downloadedApk() throws java.io.IOException {
        // the provider keeps the storage folder of the first test in this run that used it
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        java.io.File apk = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "sollelia.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        return apk;
    }

    /** Another app may not be handed a file:// address; the installer gets a content address it may read. */
    public static void assertInstallerMayReadIt(Intent install) {
        org.junit.Assert.assertEquals("content", install.getData().getScheme());
        org.junit.Assert.assertEquals("application/vnd.android.package-archive", install.getType());
        org.junit.Assert.assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
