/*
 * Shared helpers for the tests in this package. startServer prepares the backend and resets the
 * app's static page state. The start, signIn and skip helpers launch screens through Robolectric
 * and drive them by touch, while swipe, draw and awaitPage feed input and wait on the UI. Tests
 * call startServer first, since it clears UiManager's history, views and current page and sets
 * SolleLiaActivity's static login flags before any screen is built. Waiting is done with
 * PayTests.run and runUntil, which give the main looper and outstanding requests time to progress
 * between steps.
 */
package com.sollelia.sollelia.mida;

import static com.sollelia.sollelia.module.pay.PayTests.nextStarted;
import static com.sollelia.sollelia.module.pay.PayTests.run;
import static com.sollelia.sollelia.module.pay.PayTests.runUntil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.AppTask;
import com.sollelia.sollelia.R;
import com.sollelia.sollelia.LoginActivity;
import com.sollelia.sollelia.SolleLiaActivity;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.pay.PayTests;
import com.sollelia.sollelia.module.user.MineTabTest;
import com.sollelia.sollelia.ui.BaseView;
import com.sollelia.sollelia.ui.manager.UiManager;
import com.sollelia.widget.PatternUnlockView;
import com.sollelia.util.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;

/** Shared steps of the middle version's tests: its backend on the server stand-in, its screens started as the app starts them. */
final class MidATests {
    /**
     * Credentials typed by signedInMain and launchAndSignIn; signIn takes its own pair so other
     * accounts can sign in.
     */
    static final String MOBILE = "13800000001";
    static final String PASSWORD = "abc12345";

    private MidATests() {
    }

    /**
     * Starts the server stand-in and points the saved setting XSNetWorkBaseURL at its older backend (util.Constants
     * reads it once per sandbox, so a later test runs the server on the port read then). The main screen's pages are
     * a fresh start's: none built, no history.
     */
    static AppServer startServer() throws Exception {
        AppServer server = PayTests.startServer();
        // Constants.XSNetWorkBaseURL keeps the URL it read first, so when it differs from this
        // server's URL the server is restarted on the port that URL names; if the constant holds a
        // URL with port 41000, the new server listens on 41000 and the app's requests still reach
        // it.
        SpUtil.saveDefaultString("XSNetWorkBaseURL", server.baseUrl() + "mobile/");
        if (!Constants.XSNetWorkBaseURL.equals(server.baseUrl() + "mobile/")) {
            server.stop();
            server = new AppServer();
            server.start(URI.create(Constants.XSNetWorkBaseURL).getPort());
        }
        // These UiManager fields are static, so without clearing them the pages, history and
        // current page of an earlier test in the same sandbox would remain.
        UiManager.history.clear();
        UiManager.views.clear();
        UiManager.getUiManager().currentView = null;
        // Static flags reset for every test: login status on and pattern lock off.
        SolleLiaActivity.loginStatus = true;
        SolleLiaActivity.isPatternOn = false;
        return server;
    }

    /**
     * Lets the requests still out (WebRequestTask on AsyncTask's pool) deliver to this test's screens, not into the
     * next test's main looper, then stops the server.
     */
    static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and are attached before the caller looks them up; the given Intent is
        // the one the activity reads from getIntent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <A extends Activity> A start(Class<A> screen) {
        // The default Intent names only the screen class and carries no extras.
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen the program started next (within 5 s), started as Android would. */
    static Activity startNext() throws Exception {
        // Waits up to 5000 ms for an activity start the app requested, then starts the class named
        // in that Intent's component with the same Intent so its extras reach the new screen.
        Intent next = nextStarted(5000);
        // The latest toast is added to the failure to show what the app reported instead of moving
        // on.
        if (next == null) throw new AssertionError("no screen started; last toast: " + PayTests.latestToast());
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Signs in on the login screen as the user does; returns the login screen. */
    static LoginActivity signIn(String account, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_input_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_input_pwd)).setText(password);
        // The login button is touched as a finger would touch it, not clicked programmatically.
        MineTabTest.touch(login, login.findViewById(R.id.iv_login));
        // runUntil's result is ignored, so a sign-in that never finishes the login screen surfaces
        // only in the caller's later steps.
        runUntil(login::isFinishing, 5000);
        return login;
    }

    /**
     * Starts the version at its first screen (SplashActivity, then the intro of a first start) and signs in by touch;
     * the task goes on to the screen that sets the gesture.
     */
    static AppTask launchAndSignIn() throws Exception {
        AppTask task = new AppTask();
        task.start(new Intent(RuntimeEnvironment.getApplication(), com.sollelia.sollelia.SplashActivity.class));
        // AppTask.settle is called after each step to get the screen the task has moved to: first
        // the intro, then the login screen started from it.
        Activity intro = task.settle();
        MineTabTest.touch(intro, intro.findViewById(R.id.btn_intro_start));
        Activity login = task.settle();
        ((EditText) login.findViewById(R.id.et_input_account)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_input_pwd)).setText(PASSWORD);
        MineTabTest.touch(login, login.findViewById(R.id.iv_login));
        // Returns right after the login touch without waiting, leaving the caller to settle the
        // task onto the next screen.
        return task;
    }

    /** Signs in, skips setting a gesture and opens the main screen it goes on to. */
    static SolleLiaActivity signedInMain() throws Exception {
        signIn(MOBILE, PASSWORD);
        return skipGesture();
    }

    /** Skips setting a gesture (跳过) on the screen the sign-in started; opens the main screen, past its first-launch guide. */
    static SolleLiaActivity skipGesture() throws Exception {
        // Two starts are consumed in order: the gesture screen that the sign-in requested, then
        // the screen its skip button starts.
        Activity gesture = startNext();
        MineTabTest.touch(gesture, gesture.findViewById(R.id.tv_jump));
        Activity next = startNext();
        // Any screen other than SolleLiaActivity fails with that screen's class name.
        if (!(next instanceof SolleLiaActivity)) throw new AssertionError(next.getClass().getName());
        // 300 ms of looper time lets the main screen show its home page, and the guide over it,
        // before skipGuide checks the guide.
        run(300);
        return skipGuide((SolleLiaActivity) next);
    }

    /** Taps through the guide that covers the home page on the first launch (HomeFragment.showHelp). */
    static SolleLiaActivity skipGuide(SolleLiaActivity main) throws Exception {
        // At most five touches, stopping as soon as the guide view is no longer VISIBLE, so a
        // missing guide costs no touch and a guide that never hides cannot loop forever.
        for (int i = 0; i < 5 && main.findViewById(R.id.rl_help).getVisibility() == View.VISIBLE; i++)
            MineTabTest.touch(main, main.findViewById(R.id.rl_help));
        return main;
    }

    /** A finger drawn across the window from x0 to x1 at the height y, the screen drawn as it moves. */
    static void swipe(Activity screen, float x0, float x1, float y) throws InterruptedException {
        View window = screen.getWindow().getDecorView();
        // The canvas is the window's size and only receives the redraws below; the bitmap is never
        // read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        // Ten MOVE events 20 ms apart step evenly from x0 to x1; for x0 = 180 and x1 = 540 they
        // land at 216, 252 and so on up to 540, and UP follows at 220 ms.
        for (int i = 1; i <= 10; i++)
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y, 0));
        // Twenty redraws with 50 ms of looper time between them, about one second in all, let the
        // views finish moving after the finger lifts.
        for (int i = 0; i < 20; i++) {
            window.draw(canvas);
            run(50);
        }
    }

    /** Draws a gesture through the cells (0 to 8, row by row) with one finger, as the person does. */
    static void draw(PatternUnlockView view, int... cells) throws InterruptedException {
        run(600); // the pad clears the last gesture half a second after it
        show(view.getRootView());
        // Cells sit at an eighth, the middle and seven eighths of the pad's width on both axes,
        // which assumes a square pad; with w = 720, r = 90 gives 90, 360 and 630, and cell 5 maps
        // to column 5 % 3 = 2 and row 5 / 3 = 1, the point (630, 360).
        float w = view.getWidth(), r = w / 8f;
        float[] at = {r, w / 2, w - r};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Events go straight to the pad's onTouchEvent, 50 ms apart, the first as DOWN and the
            // rest as MOVE.
            view.onTouchEvent(MotionEvent.obtain(t, t + i * 50, action, at[cells[i] % 3], at[cells[i] / 3], 0));
        }
        int last = cells[cells.length - 1];
        // UP lands on the last cell one step after the last MOVE; an empty cells array throws here
        // when it reads the last cell.
        view.onTouchEvent(MotionEvent.obtain(t, t + cells.length * 50, MotionEvent.ACTION_UP, at[last % 3], at[last / 3], 0));
        run(100);
    }

    /**
     * Pads already drawn once; the weak keys let a pad from a finished screen be collected, and
     * add's result makes show draw each pad only the first time.
     */
    private static final java.util.Set<View> DRAWN = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** Lays out and draws the gesture pads on the screen as the first frame would (as square pads). */
    private static void show(View v) {
        if (v instanceof PatternUnlockView) {
            // A pad not yet laid out is measured and laid out as an exact square of the display's
            // width, so its cells have a size to hit.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                int side = v.getResources().getDisplayMetrics().widthPixels;
                v.measure(View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, side, side);
            }
            if (DRAWN.add(v)) v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
        } else if (v instanceof android.view.ViewGroup) {
            // Recurses through ViewGroups so pads are found anywhere under the root.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) show(((android.view.ViewGroup) v).getChildAt(i));
        }
    }

    static BaseView page() {
        // The page UiManager currently shows; null after startServer until a page is shown.
        return UiManager.getUiManager().currentView;
    }

    /** Waits until the page showing has this id (BaseView.getId) and is laid out. */
    static void awaitPage(int id) throws InterruptedException {
        // Polls for up to 5 s; the failure names the page id found instead, or null when no page
        // is showing.
        if (!runUntil(() -> page() != null && page().getId() == id, 5000))
            throw new AssertionError("page " + (page() == null ? null : page().getId()) + " instead of " + id);
        run(100); // laid out
    }
}
