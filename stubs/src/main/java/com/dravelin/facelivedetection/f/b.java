// Stand-in for the face-liveness SDK's size helper (com.dravelin.facelivedetection.f.b): dp to pixels.
package com.dravelin.facelivedetection.f;

import android.content.Context;

public class b {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
