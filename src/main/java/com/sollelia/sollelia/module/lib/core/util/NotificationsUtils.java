/*
 * Checks through NotificationManagerCompat whether the app may post notifications. If it may not,
 * it shows a RemindDialog, and the dialog's confirm button opens the system app-details settings
 * page for this package. A flag in SpUtil's general preferences limits the dialog to one showing
 * while that flag stays saved.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.sollelia.sollelia.module.lib.core.base.BaseActivity;
import com.sollelia.sollelia.module.lib.core.widget.dialog.RemindDialog;

/**
 * Whether the app may show notifications, and asking the user once to allow them.
 */
public class NotificationsUtils {
    private static final String KEY_ASKED = "notification_asked";

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** When notifications are off, offers the app's settings page, once. */
    public static void checkShowNotification(Activity activity) {
        // Returns early when notifications are on, when the saved flag says the user was already
        // asked, or when the activity is not a BaseActivity, which RemindDialog's constructor
        // needs.
        if (isNotificationEnabled(activity) || SpUtil.getDefaultBoolean(KEY_ASKED, false)
                || !(activity instanceof BaseActivity)) {
            return;
        }
        // The flag is saved before the dialog shows, so cancelling or dismissing it still counts
        // as having asked.
        SpUtil.saveDefaultBoolean(KEY_ASKED, true);
        RemindDialog dialog = new RemindDialog((BaseActivity) activity);
        dialog.setTitle("开启通知")
                .setDesc("开启通知，及时获取回款、活动等消息")
                .setSureText("去开启")
                .setCancelText("取消")
                .setSureClickListener(v -> {
                    dialog.dismiss();
                    // ACTION_APPLICATION_DETAILS_SETTINGS with a "package" URI of this app opens
                    // the app's own system settings page, where notifications can be switched on.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                });
        dialog.show();
    }
}
