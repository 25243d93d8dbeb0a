// Stand-in for the face-liveness SDK's logger (com.dravelin.facelivedetection.f.g): the Android debug log.
package com.dravelin.facelivedetection.f;

import android.util.Log;

public class g {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
