// Stand-in for AutoLayout (com.zhy.autolayout.AutoRelativeLayout), not served by any registry. AutoLayout
// scales the sizes written in a layout from a design screen to the device's; this replacement lays its
// children out as the plain RelativeLayout does, with the sizes as written.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
