// Stand-in for XPopup 1.x's utility class, under the short name com.lxj.xpopup.c.c that the app's
// code uses: b(context) is the window height in pixels.
package com.lxj.xpopup.c;

import android.content.Context;

public final class c {
    private c() {
    }

    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
