// Stand-in for the face-liveness SDK's settings helper (com.dravelin.facelivedetection.prefs.PrefUtils): the SDK's
// SharedPreferences file.
package com.dravelin.facelivedetection.prefs;

import android.content.Context;

public class PrefUtils {
    public static void put(Context context, String key, boolean value) {
        context.getSharedPreferences("livedetect", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
