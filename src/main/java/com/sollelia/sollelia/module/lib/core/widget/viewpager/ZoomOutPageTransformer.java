/*
 * Scales and fades each page according to its offset from the centre page.
 */
package com.sollelia.sollelia.module.lib.core.widget.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages beside the current one are shown smaller and faded.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 is the centre page and ±1 is a full page away. An offset of 0.1 gives a scale
        // of 0.9, and offsets of 0.15 or more stay at 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            scale = MIN_SCALE;
        } else {
            // Maps scale 0.85..1 to alpha 0.5..1; a scale of 0.9 gives 0.5 + (0.05/0.15)·0.5 ≈
            // 0.67.
            page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
