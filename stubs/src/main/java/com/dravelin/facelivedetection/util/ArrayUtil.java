// Stand-in for the face-liveness SDK's text helper under its readable name
// (com.dravelin.facelivedetection.util.ArrayUtil): the same role as f.l, so it hands on to it.
package com.dravelin.facelivedetection.util;

import com.dravelin.facelivedetection.f.l;

public class ArrayUtil {
    public static boolean isNotEmpty(String s) {
        return l.a(s);
    }
}
