// Stand-in for the face-liveness SDK's storage helper under its readable name
// (com.dravelin.facelivedetection.util.StorageUtil): the same role as f.c, so it hands on to it.
package com.dravelin.facelivedetection.util;

import android.content.Context;

import com.dravelin.facelivedetection.f.c;

public class StorageUtil {
    public static void init(Context context) {
        c.a(context);
    }

    public static int getResourceId(String type, String name) {
        return c.e(type, name);
    }
}
