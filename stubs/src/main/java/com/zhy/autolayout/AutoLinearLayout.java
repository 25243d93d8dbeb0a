// Stand-in for AutoLayout (com.zhy.autolayout.AutoLinearLayout), not served by any registry. AutoLayout
// scales the sizes written in a layout from a design screen to the device's; this replacement lays its
// children out as the plain LinearLayout does, with the sizes as written.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
