/*
 * Reads the status bar height from the system's framework resources, not the app's, so no Context
 * is needed.
 */
package com.sollelia.sollelia.module.lib.core.widget.autosize.utils;

import android.content.res.Resources;

public class ScreenUtils {

    /** The status bar height in px, from the system dimension (0 when it has none). */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
