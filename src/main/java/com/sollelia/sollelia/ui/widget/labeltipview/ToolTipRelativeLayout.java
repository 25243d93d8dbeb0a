/*
 * Hosts tooltip views as children and places each one centred horizontally, just under the
 * on-screen position of the view it explains. showToolTipForView builds the ToolTipView, reads
 * both screen positions and adds the tooltip with a matching top margin.
 */
package com.sollelia.sollelia.ui.widget.labeltipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The layout tooltips are shown in, placed below the view they explain.
 */
public class ToolTipRelativeLayout extends RelativeLayout {

    public ToolTipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolTipView showToolTipForView(ToolTip toolTip, View view) {
        ToolTipView toolTipView = new ToolTipView(getContext(), toolTip);
        int[] mine = new int[2], its = new int[2];
        getLocationOnScreen(mine);
        view.getLocationOnScreen(its);
        // A width of 0 or less lets the tooltip wrap its text.
        LayoutParams params = new LayoutParams(toolTip.width > 0 ? toolTip.width : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Turns the target's screen top into this layout's coordinates and adds the target's
        // height, so the tooltip's top sits at the target's bottom: layout at 100, target at 300
        // and 50 high gives 250.
        params.topMargin = its[1] - mine[1] + view.getHeight();
        params.addRule(CENTER_HORIZONTAL);
        addView(toolTipView, params);
        return toolTipView;
    }
}
