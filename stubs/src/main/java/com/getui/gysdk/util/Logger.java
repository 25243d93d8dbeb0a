// Stand-in for the Getui verification SDK's logger (com.getui.gysdk.util.Logger), which the SDK copy lacks: logs to
// the Android log when debugging and keeps the lines for the log report.
package com.getui.gysdk.util;

import android.util.Log;

public final class Logger {
    public static boolean debug;
    public static final StringBuffer logBuffer = new StringBuffer();

    private Logger() {
    }

    public static void log(String msg) {
        logBuffer.append(msg).append('\n');
        if (debug) {
            Log.d("GYSDK", msg);
        }
    }
}
