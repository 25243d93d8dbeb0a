/*
 * Every method ends in showToast(String), which shows a short toast through the application
 * instance, so callers need no activity. The other names are aliases that take either text or a
 * string resource id.
 */
package com.sollelia.sollelia.ui.widget.dialog;

import android.text.TextUtils;
import android.widget.Toast;

import com.sollelia.sollelia.BaseApplication;

/** Short messages to the user, as a toast; by text or by string resource. */
public class DialogUtils {

    public static void showToast(String message) {
        // Null or empty text is skipped without a toast, and so is a resource id that resolves to
        // empty text.
        if (!TextUtils.isEmpty(message)) Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(BaseApplication.getInstance().getString(resId));
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showTip(String message) {
        showToast(message);
    }

    public static void showTip(int resId) {
        showToast(resId);
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showMessageRes(int resId) {
        showToast(resId);
    }

    public static void showTipRes(int resId) {
        showToast(resId);
    }
}
