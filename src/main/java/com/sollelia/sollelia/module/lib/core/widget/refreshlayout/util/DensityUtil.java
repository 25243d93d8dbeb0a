/*
 * Converts dp and px with the system display density, so no Context is needed.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout.util;

import android.content.res.Resources;

/**
 * dp/px conversion with the system display density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        // The +0.5 rounds to nearest: 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
