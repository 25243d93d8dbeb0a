// Stand-in for the face-liveness SDK's storage check (com.dravelin.facelivedetection.f.k): external storage mounted.
package com.dravelin.facelivedetection.f;

import android.os.Environment;

public class k {
    public static boolean a() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
