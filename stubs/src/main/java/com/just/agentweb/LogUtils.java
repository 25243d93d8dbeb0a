// Stand-in for AgentWeb 4.x (com.just.agentweb.LogUtils), not served by any registry: verbose log.
package com.just.agentweb;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
