/*
 * Callback that passes a loaded banner's height, width and decoded bitmaps in a single call.
 */
package com.sollelia.sollelia.model.listener;

import android.graphics.Bitmap;

import java.util.List;

/** Told the banner height once its images are loaded. */
public interface BannerSizeListener {
    void onBannerLoaded(int height, int width, List<Bitmap> bitmaps);
}
