/*
 * Drives the whole app for a manual run and prints what each screen shows instead of asserting
 * anything. The run loop keeps its own list of open controllers, and start pushes each next screen
 * in lifecycle order. waitForNext advances both real time and main-looper time until a screen is
 * started or the top finishes. print dumps the texts of the window and of any dialog that window
 * owns. A launch ends when the top neither starts nor finishes anything; back is then pressed, and
 * a second launch follows only if that finished the screen.
 */
package com.sollelia.sollelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Host of the start command (README): runs the program under Robolectric as Android would. The
 * Application comes up from the manifest, the launcher intent starts SplashActivity, and every
 * activity a screen starts is started in turn (a permission request is allowed, a screen that
 * finishes returns to the one below); each screen is printed with its class and the texts it shows. The saved setting "IP" points the app at the server stand-in: -Dserver=URL, or one
 * started here. When a screen waits for the person, the host presses back and, if that left the
 * app, launches it a second time (the guide shows on the first launch only).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    /**
     * This is the longest a screen is waited on; after it, the top is treated as waiting for the
     * person.
     */
    private static final long WAIT_MS = 10000;

    @Test
    public void run() throws Exception {
        String server = System.getProperty("server");
        AppServer local = null;
        // Without -Dserver, a local AppServer is started here and stopped at the end of the run.
        if (server == null || server.isEmpty()) {
            local = new AppServer();
            local.start(0);
            server = local.baseUrl();
        }
        // The address is saved before the first screen is built.
        SpUtil.saveDefaultString("IP", server);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server: " + server);
        // Both launches run in one process, so saved settings from the first launch carry into the
        // second.
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("== launch " + launch);
            // Each launch gets a fresh list, because the controllers of the previous launch were
            // destroyed at its end.
            List<ActivityController<? extends Activity>> open = new ArrayList<>();
            start(open, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, "com.sollelia.sollelia.activity.SplashActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            while (true) {
                ActivityController<? extends Activity> top = open.get(open.size() - 1);
                Intent intent = waitForNext(top.get());
                print(top.get());
                if (intent != null) {
                    // A started screen is pushed even if the top has finished; start then destroys
                    // the finished screen below it.
                    start(open, intent);
                } else if (top.get().isFinishing() && open.size() > 1) {
                    // finished without starting anything: back to the screen below
                    top.pause().stop().destroy();
                    open.remove(top);
                    open.get(open.size() - 1).restart().resume();
                    System.out.println("-- back to " + open.get(open.size() - 1).get().getClass().getName());
                } else {
                    break;
                }
            }
            Activity last = open.get(open.size() - 1).get();
            System.out.println("   (" + last.getClass().getSimpleName() + " waits for the person; back pressed)");
            last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            settle(500);
            // If back leaves the screen open, the run ends without a second launch.
            if (!last.isFinishing()) break;
            // Only the top was resumed; the others are already stopped, so they are only
            // destroyed.
            for (ActivityController<? extends Activity> c : open) {
                if (c.get() == last) c.pause().stop();
                c.destroy();
            }
        }
        if (local != null) local.stop();
    }

    /** Starts the activity of the intent over the top one, as Android would. */
    private static void start(List<ActivityController<? extends Activity>> open, Intent intent) throws Exception {
        ActivityController<? extends Activity> below = open.isEmpty() ? null : open.get(open.size() - 1);
        ActivityController<? extends Activity> next = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        // The old top pauses before the new screen is set up and stops after it, as on Android.
        if (below != null) below.pause();
        next.setup();
        System.out.println("-- " + next.get().getClass().getName());
        answerPermissionRequest(next.get());
        if (below != null) {
            below.stop();
            // A screen that finished while starting the next one is destroyed and dropped, so
            // pressing back never returns to it.
            if (below.get().isFinishing()) {
                below.destroy();
                open.remove(below);
            }
        }
        open.add(next);
    }

    /** The system's permission dialog: the person allows what the screen asks for. */
    private static void answerPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        // The system dialog's intent, if it is next in the started queue, is removed so
        // waitForNext does not take it for a screen.
        Intent dialog = shadowOf(activity.getApplication()).peekNextStartedActivity();
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        System.out.println("   permissions asked: " + Arrays.toString(request.requestedPermissions) + " (allowed)");
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Lets the program run (its threads in real time, the main looper kept in step) until it starts
     * an activity or the top one has finished.
     */
    private static Intent waitForNext(Activity top) throws InterruptedException {
        // Two deadlines apply. Even after a start or a finish, the call waits until 2 s from its
        // own start, so a screen started at about 300 ms is returned near 2000 ms after its later
        // work has run. With neither event, it returns null after WAIT_MS.
        long end = System.currentTimeMillis() + WAIT_MS;
        long settled = System.currentTimeMillis() + 2000;
        Intent next = null;
        while (System.currentTimeMillis() < end) {
            settle(50);
            // Only the first started intent is kept; any later ones stay queued for the next call.
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if ((next != null || top.isFinishing()) && System.currentTimeMillis() > settled) return next;
        }
        return next;
    }

    /**
     * Sleeps in real time so background threads make progress, then advances the paused main
     * looper by the same amount.
     */
    private static void settle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("   texts: " + texts + (activity.isFinishing() ? "  (finished)" : ""));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is sandbox-wide, so a dialog is printed only if it is showing and its
        // context unwraps to this activity.
        if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == activity) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   dialog: " + dialogTexts);
        }
    }

    /**
     * Unwraps ContextWrapper layers down to an Activity; if there is none, it returns the
     * innermost context.
     */
    private static Context owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones skipped, so only visible words are printed.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
