/*
 * Thin wrappers over android.util.Log that drop every call unless BuildConfig.DEBUG is true. log
 * forwards to d, and error forwards to e with the fixed tag.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.util.Log;

import com.sollelia.sollelia.module.lib.core.BuildConfig;

/**
 * Log output, only in debug builds.
 */
public class LogUtil {
    private static final String DEFAULT_TAG = "sollelia";

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null as
        // the message.
        if (BuildConfig.DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void error(String msg) {
        e(DEFAULT_TAG, msg);
    }
}
