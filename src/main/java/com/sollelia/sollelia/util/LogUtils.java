/*
 * Writes debug log lines, under a fixed tag for debug.
 */
package com.sollelia.sollelia.util;

import android.util.Log;

/** Debug log lines. */
public class LogUtils {
    public static void d(String tag, String message) {
        // String.valueOf makes a null message log as the text null.
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void debug(String message) {
        d("sollelia", message);
    }
}
