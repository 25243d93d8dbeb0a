// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), not served by any registry.
// Analytics is a service that is not rebuilt: events, pages and sessions are only written to the debug log.
// The older code calls it under its real names and under the short names of an obfuscated build:
// c(ctx, id) and a(ctx, id, map) = onEvent, a(page) = onPageStart, b(page) = onPageEnd,
// e(enabled) = openActivityDurationTrack.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    /**
     * The flag is dropped, so pages and sessions are logged the same whatever is passed. In Umeng,
     * passing false turns off automatic per-activity page tracking so that pages are counted only
     * through onPageStart and onPageEnd.
     */
    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void c(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void a(Context context, String eventId, Map<String, String> attributes) {
        onEvent(context, eventId, attributes);
    }

    public static void a(String page) {
        onPageStart(page);
    }

    public static void b(String page) {
        onPageEnd(page);
    }

    public static void e(boolean enabled) {
        openActivityDurationTrack(enabled);
    }
}
