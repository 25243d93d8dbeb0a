/*
 * Stand-in for the Android data-binding adapters (androidx.databinding:databinding-adapters, not served).
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
