/*
 * Renders a view off-screen into a new ARGB bitmap. It forces an exact measure and layout at the
 * requested size, then draws the view onto a canvas backed by that bitmap.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view into a bitmap.
 */
public class BitmapUtil {
    /** Lays the view out at the size and draws it. */
    public static Bitmap createBitmap(View view, int width, int height) {
        // Sizes below 1 are raised to 1 because a bitmap cannot have zero width or height, so a
        // width of 0 gives a bitmap 1 pixel wide.
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
