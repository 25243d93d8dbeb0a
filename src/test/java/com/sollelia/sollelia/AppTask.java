/*
 * Models one task's back stack over Robolectric controllers. open holds the controllers bottom to
 * top, and openers maps each activity to the one on top when it started, which is where its result
 * goes. launch starts the splash screen; settle then keeps starting whatever the program starts
 * and removing whatever has finished until two seconds pass with neither. start and closeFinished
 * drive the lifecycle in Android's order. close finishes everything, so no screen outlives a test.
 */
package com.sollelia.sollelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.pay.PayTests;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's task as Android keeps it, for tests that go from screen to screen: each activity the program starts
 * opens over the top one (a singleTask one, or one started to clear the top, comes back with the new intent and the
 * screens above it close), a screen that finishes is gone, its result goes to the screen that opened it, and the
 * one below shows again. The system's permission dialog allows what a screen asks.
 */
public final class AppTask {
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    /**
     * A null value marks the bottom screen, which has no opener to take its result. Entries are
     * never removed, so close() can reach every activity that was ever started.
     */
    private final Map<Activity, Activity> openers = new HashMap<>();

    /** The app launched from the launcher, run until its screen waits for the person. */
    public static AppTask launch() throws Exception {
        AppTask task = new AppTask();
        task.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), "com.sollelia.sollelia.activity.SplashActivity"));
        task.settle();
        return task;
    }

    /** Opens the screen of the intent over the top one, as Android does. */
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch mode comes from the manifest entry of the target; asSubclass above fails for
        // a class that is not an Activity.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        ActivityController<? extends Activity> top = open.isEmpty() ? null : open.get(open.size() - 1);
        // Searches from the top down for a live instance of the same class that may be reused:
        // either singleTask in the manifest or a CLEAR_TOP flag on the intent. A standard launch
        // without the flag always builds a new screen.
        for (int i = open.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = open.get(i);
            if (c.get().getClass() == cls && !c.get().isFinishing() && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                // The screens above are only marked finishing here; closeFinished takes them off
                // the stack.
                for (ActivityController<? extends Activity> above : new ArrayList<>(open.subList(i + 1, open.size()))) {
                    above.get().finish();
                }
                // If the reused screen is already on top, only onNewIntent runs. Otherwise
                // closeFinished closes the screens above and hands this intent to the screen that
                // surfaces.
                if (c == top) {
                    c.newIntent(intent);
                } else {
                    closeFinished(intent);
                }
                return c.get();
            }
        }
        // Android's order: the old top pauses before the new screen is created and stops only
        // after the new one is shown.
        if (top != null) top.pause();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(cls, intent).setup();
        // A permission request made during setup is answered at once as granted, both in the app's
        // permission state and through the screen's callback.
        ShadowActivity.PermissionsRequest request = shadowOf(next.get()).getLastRequestedPermission();
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            next.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        if (top != null) top.stop();
        open.add(next);
        openers.put(next.get(), top == null ? null : top.get());
        return next.get();
    }

    /**
     * Lets the program run until nothing happens for two seconds: the screens it starts open, the ones that finish
     * close. Returns the top screen.
     */
    public Activity settle() throws Exception {
        // quiet counts program time with no change, in 50 ms steps; any start or close resets it
        // to 0, so settle returns only after 2000 ms in a row without either. A program that keeps
        // starting screens keeps it looping.
        for (int quiet = 0; quiet < 2000; quiet += 50) {
            PayTests.run(50);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component (implicit ones) are taken off the queue and ignored.
            if (next != null && next.getComponent() != null) {
                start(next);
                quiet = 0;
            } else if (closeFinished(null)) {
                quiet = 0;
            }
        }
        return top();
    }

    /** Closes the finished screens; a new top shows again (with the intent that brought it back, if any). */
    private boolean closeFinished(Intent bringBack) {
        // The top is read before anything is removed, because only it was resumed and needs pause
        // and stop; the screens below are already stopped and are only destroyed.
        ActivityController<? extends Activity> top = open.get(open.size() - 1);
        List<ActivityController<? extends Activity>> closed = new ArrayList<>();
        for (ActivityController<? extends Activity> c : open) if (c.get().isFinishing()) closed.add(c);
        if (closed.isEmpty()) return false;
        for (ActivityController<? extends Activity> c : closed) {
            if (c == top) c.pause().stop();
            c.destroy();
            open.remove(c);
        }
        if (open.isEmpty()) return true;
        ActivityController<? extends Activity> shown = open.get(open.size() - 1);
        // If the top did not change, because only screens below it finished, nothing is restarted.
        if (shown != top) {
            if (bringBack != null) shown.newIntent(bringBack);
            shown.restart();
            // A result is delivered only by a closed screen whose opener is the surfacing screen
            // and which set a result intent. It is always delivered with
            // BaseActivity.REQUEST_CODE_PAGE, and a result code with no intent is dropped.
            for (ActivityController<? extends Activity> c : closed) {
                Intent result = shadowOf(c.get()).getResultIntent();
                if (openers.get(c.get()) == shown.get() && result != null) {
                    shadowOf(shown.get()).callOnActivityResult(BaseActivity.REQUEST_CODE_PAGE, shadowOf(c.get()).getResultCode(), result);
                }
            }
            // Results arrive after restart and before resume, as onActivityResult does on Android.
            shown.resume();
        }
        return true;
    }

    /**
     * Fails with an index error once every screen has closed.
     */
    public Activity top() {
        return open.get(open.size() - 1).get();
    }

    /** The screens of the task, bottom to top. */
    public List<String> screens() {
        List<String> names = new ArrayList<>();
        for (ActivityController<? extends Activity> c : open) names.add(c.get().getClass().getSimpleName());
        return names;
    }

    /** Closes every screen, as when the app is gone (the main screen's observers are sandbox-wide). */
    public void close() {
        // Finishes every activity ever recorded, including ones already closed, then takes all the
        // open ones down in a single pass.
        for (Activity a : new ArrayList<>(openers.keySet())) a.finish();
        if (!open.isEmpty()) closeFinished(null);
    }
}
