/*
 * Gives screen sizes, either from fields read once when the class loads or fresh from a context's
 * display metrics.
 */
package com.sollelia.sollelia.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sollelia.sollelia.BaseApplication;

/** Screen size in pixels (the fields are read once, from the app's display). */
public class ScreenUtil {
    /**
     * Read at class load from the application, so BaseApplication must exist first; the values
     * don't change on rotation.
     */
    public static int screenWidth = BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    public static int screenHeight = BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** A size given for a screen 360 wide, scaled to this screen's width (in pixels). */
    public static int screenWidth(float size) {
        // Uses the width read at class load; for example, on a screen 1080 pixels wide, 10 gives
        // 30.
        return Math.round(size * screenWidth / 360f);
    }

    /** Width and height. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
