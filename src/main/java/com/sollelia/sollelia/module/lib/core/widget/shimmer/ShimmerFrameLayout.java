/*
 * Switches marquee scrolling on or off for every TextView inside, however deeply nested, by
 * walking the child tree and setting each text's ellipsize mode and selected state.
 */
package com.sollelia.sollelia.module.lib.core.widget.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A frame around content that is shown while it loads.
 */
public class ShimmerFrameLayout extends FrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scrolls the texts inside across, one line each, until stopMarquee. */
    public void startMarquee() {
        setMarquee(this, true);
    }

    public void stopMarquee() {
        setMarquee(this, false);
    }

    /**
     * Recurses into nested ViewGroups; views that are neither a TextView nor a ViewGroup are
     * skipped.
     */
    private static void setMarquee(ViewGroup group, boolean on) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                // Single-line is set in both directions, so stopMarquee leaves texts on one line,
                // ending in an ellipsis.
                text.setSingleLine(true);
                text.setEllipsize(on ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
                // A TextView runs its marquee only while selected, so this flag starts and stops
                // the scroll.
                text.setSelected(on);
            } else if (child instanceof ViewGroup) {
                setMarquee((ViewGroup) child, on);
            }
        }
    }
}
