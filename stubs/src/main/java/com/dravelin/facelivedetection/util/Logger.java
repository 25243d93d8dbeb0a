// Stand-in for the face-liveness SDK's logger under its readable name (com.dravelin.facelivedetection.util.Logger):
// the same role as f.g, so it hands on to it.
package com.dravelin.facelivedetection.util;

import com.dravelin.facelivedetection.f.g;

public class Logger {
    public static void log(String tag, String msg) {
        g.a(tag, msg);
    }

    public static void d(String tag, String msg) {
        g.a(tag, msg);
    }
}
