// Stand-in for the Umeng SDK's log helper (com.umeng.common.Log), not served by any registry: writes to
// the platform log.
package com.umeng.common;

public final class Log {
    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
