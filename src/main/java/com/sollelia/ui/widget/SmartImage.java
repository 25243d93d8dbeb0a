/*
 * Contract for any object able to produce a Bitmap from a Context.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage {
    Bitmap getBitmap(Context context);
}
