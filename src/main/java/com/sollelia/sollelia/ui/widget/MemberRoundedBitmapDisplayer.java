/*
 * Keeps Universal Image Loader's rounded-corner displayer under this name, passing the corner
 * radius and the margin in pixels straight to it.
 */
package com.sollelia.sollelia.ui.widget;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/** Rounded corners for loaded images (corner radius; the margin is kept inside the view). */
public class MemberRoundedBitmapDisplayer extends RoundedBitmapDisplayer {
    public MemberRoundedBitmapDisplayer(int cornerRadius, int marginPixels) {
        super(cornerRadius, marginPixels);
    }
}
