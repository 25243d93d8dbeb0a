// Stand-in for AutoLayout (com.zhy.autolayout.AutoFrameLayout), not served by any registry. AutoLayout
// scales the sizes written in a layout from a design screen to the device's; this replacement lays its
// children out as the plain FrameLayout does, with the sizes as written.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {
    public AutoFrameLayout(Context context) {
        super(context);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The layout parameters of a child, read from the layout as FrameLayout reads them. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * This layout does not override generateLayoutParams, so it never creates these;
         * AutoLayout's layout does, to read its scaling attributes.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
