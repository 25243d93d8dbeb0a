/*
 * Converts dp to pixels by the display density and rounds; at density 3.0, 16 dp gives 48 pixels.
 */
package com.sollelia.sollelia.util;

import android.content.Context;

/** dp to pixels. */
public class PixelUtil {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
