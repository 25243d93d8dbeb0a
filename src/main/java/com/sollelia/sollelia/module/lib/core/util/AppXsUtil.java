/*
 * Returns the device's Android id from secure settings as this app's device id. When the setting
 * yields null it returns an empty string, so callers never get null.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.provider.Settings;

import com.sollelia.sollelia.module.lib.core.common.CommonApplication;

/**
 * The id of this device that the app sends with pushes and pages (Android no longer lets apps read the IMEI,
 * so the Android id stands for it).
 */
public class AppXsUtil {
    public static String getIMEI() {
        String id = Settings.Secure.getString(CommonApplication.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
