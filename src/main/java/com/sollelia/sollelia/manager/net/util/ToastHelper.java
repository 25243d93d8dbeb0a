/*
 * Shows the message as a toast through DialogUtils; the context argument is ignored.
 */
package com.sollelia.sollelia.manager.net.util;

import android.content.Context;

import com.sollelia.sollelia.ui.widget.dialog.DialogUtils;

/** A short message to the user. */
public class ToastHelper {
    public static void show(Context context, String message) {
        DialogUtils.showToast(message);
    }
}
