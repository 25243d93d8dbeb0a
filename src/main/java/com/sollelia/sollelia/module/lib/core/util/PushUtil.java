/*
 * Routes a push message. While an activity is on the stack, the message goes straight out as a
 * package-scoped PUSH_ACTION broadcast; otherwise it is held in static fields. A tapped message
 * also launches the splash screen with the message in a PUSHPARAMS bundle and is dropped from the
 * holding fields. An untapped message waits until makePush is called from a screen and then goes
 * out as the same broadcast. Only the latest held message is kept.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sollelia.sollelia.module.lib.core.api.ActivityStack;
import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.model.PushBody;

/**
 * Hands a push message to the app: to the screen on top (broadcast "MessageCountAction", which
 * ActivityPushReceiver handles) when the app is open, else it starts the app with the message. A message
 * that arrives before the main screen is up waits for {@link #makePush(BaseActivity)}.
 */
public class PushUtil {
    private static final String SPLASH = "com.sollelia.sollelia.activity.SplashActivity";
    private static PushBody pendingPush;
    private static boolean pendingClicked;
    private static int pendingNotifyId;

    public static void push(Context context, PushBody body, boolean messageClicked, int notifyId) {
        // A non-null current activity from ActivityStack is the test for whether a screen is up to
        // receive the broadcast now.
        if (ActivityStack.getCurrentActivity() != null) {
            context.sendBroadcast(buildIntent(context, body, messageClicked, notifyId));
            return;
        }
        // A held message replaces any earlier one, so two untapped messages before makePush
        // deliver only the second.
        pendingPush = body;
        pendingClicked = messageClicked;
        pendingNotifyId = notifyId;
        if (messageClicked) {
            Intent intent = new Intent();
            intent.setClassName(context, SPLASH);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The splash screen gets the message through these extras rather than through the held
            // fields.
            intent.putExtra("ISTOPUSH", true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("messageClicked", true);
            bundle.putString("type", body.getType());
            bundle.putString("title", body.getTitle());
            bundle.putString("message", body.getMessage());
            bundle.putString("alertTitle", body.getAlertTitle());
            bundle.putInt("notifyId", notifyId);
            intent.putExtra("PUSHPARAMS", bundle);
            context.startActivity(intent);
            // The held copy is cleared because the message now travels in the intent, so a later
            // makePush sends no second copy.
            pendingPush = null;
        }
    }

    /** Delivers a message that came while no screen was open to this screen. */
    public static void makePush(BaseActivity activity) {
        PushBody body = pendingPush;
        if (body == null || activity == null) {
            return;
        }
        pendingPush = null;
        // pendingClicked and pendingNotifyId are not reset here; they keep their values until the
        // next push overwrites them.
        activity.sendBroadcast(buildIntent(activity, body, pendingClicked, pendingNotifyId));
    }

    private static Intent buildIntent(Context context, PushBody body, boolean messageClicked, int notifyId) {
        Intent intent = new Intent(BaseActivity.PUSH_ACTION);
        // setPackage limits delivery of the broadcast to this app's own receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra("title", body.getTitle());
        intent.putExtra("type", body.getType());
        intent.putExtra("message", body.getMessage());
        intent.putExtra("alertTitle", body.getAlertTitle());
        intent.putExtra("notifyId", notifyId);
        intent.putExtra("messageClicked", messageClicked);
        return intent;
    }
}
