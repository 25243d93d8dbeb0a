package com.sollelia.sollelia.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sollelia.server.AppServer;
import com.sollelia.sollelia.module.lib.core.api.ApiEndpoints;
import com.sollelia.sollelia.module.lib.core.util.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URI;
import java.time.Duration;
import java.util.Arrays;

/** Shared steps of the start-path tests: the server stand-in and letting the program run. */
final class StartTests {
    private StartTests() {
    }

    /**
     * Starts the server stand-in and points the "IP" setting at it. ApiEndpoints reads the setting
     * once per Robolectric sandbox, so after the first test the server takes that port again.
     */
    static AppServer startServer() throws Exception {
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

    /** Runs the program (its threads in real time, the main looper kept in step) for ms. */
    static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The system's permission dialog over the screen the program starts to ask: the person allows
     * or refuses all. Returns the permissions asked.
     */
    static String[] answerPermissions(boolean allow) throws Exception {
        Intent intent = nextStarted(2000);
        Activity asking = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request.requestedPermissions;
    }

    /** The next activity the program starts within ms, or null. */
    static Intent nextStarted(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 50) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            run(50);
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
