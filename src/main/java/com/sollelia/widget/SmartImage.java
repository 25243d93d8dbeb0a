/*
 * Contract for objects that supply a Bitmap built from a Context.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage {
    public Bitmap getBitmap(Context context);
}
