/*
 * Gathers static helpers that the screens call. Event tracking only writes debug log lines under
 * the tag EventTracker. The other helpers are shortcuts for toasts, resources, inflation, badges,
 * the main thread and opening screens, and many methods are other names that forward to one of
 * these. Helpers without a Context use the application from BaseApplication, and every screen
 * launch funnels through the private startActivity, which adds the new-task flag when the context
 * is not an Activity.
 */
package com.sollelia.sollelia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.sollelia.sollelia.BaseApplication;
import com.sollelia.sollelia.model.bean.User;
import com.sollelia.sollelia.ui.activity.H5WebViewActivity;
import com.sollelia.sollelia.ui.widget.BadgeView;
import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;

import java.util.HashMap;

/**
 * Usage events and small shared UI helpers of the middle version. The analytics service is not
 * rebuilt: events go to the debug log.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    /**
     * The running Application; resources and inflation through it follow the app's configuration,
     * not an activity's theme.
     */
    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    // events
    public static void track(Context context, String event) {
        Log.d(TAG, event);
    }

    /** A tracked page: opened in the app's web screen (with no address, only logged). */
    public static void track(Context context, String title, String url) {
        // A call with a String as its third argument picks this overload over the Object one, so
        // it opens a page instead of logging properties.
        if (url == null || url.isEmpty()) track(context, title);
        else openWebPage(context, title, url);
    }

    public static void track(Context context, String event, Object properties) {
        // properties goes in through string conversion, so null shows as the text null.
        Log.d(TAG, event + " " + properties);
    }

    public static void track(Context context, String event, String key, Object value) {
        Log.d(TAG, event + " " + key + "=" + value);
    }

    public static void trackEvent(Context context, String event) {
        track(context, event);
    }

    public static void trackEvent(Context context, String event, Object properties) {
        track(context, event, properties);
    }

    public static void trackEvent(Context context, String event, String key, Object value) {
        track(context, event, key, value);
    }

    public static void trackEventAttribute(Context context, String event, String key, Object value) {
        track(context, event, key, value);
    }

    public static void trackEventProperty(Context context, String event, String key, Object value) {
        track(context, event, key, value);
    }

    public static void onEvent(Context context, String event) {
        track(context, event);
    }

    public static void onEvent(Context context, String event, String key, Object value) {
        track(context, event, key, value);
    }

    public static void trackPage(Context context, String page) {
        track(context, "page " + page);
    }

    public static void identify(User user, Context context) {
        // Logs only the user id; a null user throws NullPointerException.
        track(context, "user " + user.getUserId());
    }

    public static void trackUser(User user, Context context) {
        identify(user, context);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    // UI helpers
    public static void showToast(String message) {
        DialogUtils.showToast(message);
    }

    public static void showMessage(String message) {
        DialogUtils.showMessage(message);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return getContext().getResources().getStringArray(resId);
    }

    public static View inflate(int layoutId) {
        // With no parent, the root element's layout_ attributes are not applied until the view is
        // added somewhere.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public static View inflateLayout(int layoutId) {
        return inflate(layoutId);
    }

    /** A badge over the target view. */
    public static BadgeView createBadgeView(Context context, View target) {
        return new BadgeView(context, target);
    }

    public static void postToMainThread(Runnable runnable) {
        // Builds a new Handler on the main looper for each call; the runnable always runs later,
        // even when it is posted from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Opens the web page in the app's web screen. */
    public static void openWebPage(Context context, String title, String url) {
        // The web screen gets the title and address as one HashMap extra named params_map; HashMap
        // is Serializable, which lets it travel in the Intent.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("title", title);
        startActivity(new Intent(context, H5WebViewActivity.class).putExtra("params_map", params), context);
    }

    public static void openUrl(Context context, String title, String url) {
        openWebPage(context, title, url);
    }

    public static void startActivity(Intent intent) {
        // Starts from the application context, so the new-task flag is always added.
        startActivity(intent, getContext());
    }

    private static void startActivity(Intent intent, Context context) {
        // Android refuses to start an activity from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
