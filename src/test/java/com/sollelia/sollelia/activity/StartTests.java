/*
 * Answers the runtime permission request that the start path makes, for tests that have just built
 * the launcher screen. answerPermissions takes the screen started next as the one asking, builds
 * it, reads its last permission request, and removes the system's permission intent from the
 * started queue. It then grants the permissions if allowed and delivers one uniform result to the
 * asking screen.
 */
package com.sollelia.sollelia.activity;

import static com.sollelia.sollelia.module.pay.PayTests.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Shared steps of the start-path tests: the server stand-in and letting the program run. */
final class StartTests {
    private StartTests() {
    }

    /**
     * The system's permission dialog over the screen the program starts to ask: the person allows
     * or refuses all. Returns the permissions asked.
     */
    static String[] answerPermissions(boolean allow) throws Exception {
        // Fails with a NullPointerException below if no screen is started within 2000 ms.
        Intent intent = nextStarted(2000);
        Activity asking = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        // Robolectric records the request as a started activity; taking it off the queue lets the
        // caller's next nextStarted see the screen that follows.
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Granting at the application level makes later permission checks pass, not just this one
        // callback.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // Every permission gets the same answer: all granted or all denied.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request.requestedPermissions;
    }
}
