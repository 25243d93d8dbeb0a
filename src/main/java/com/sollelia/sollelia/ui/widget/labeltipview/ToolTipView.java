/*
 * Draws a tooltip from a ToolTip's text, colours and shadow flag, and dismisses itself when
 * tapped. The view is its own click listener: onClick removes it from its parent and then calls
 * the registered listener, if one is set.
 */
package com.sollelia.sollelia.ui.widget.labeltipview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A tooltip shown over its layout below the view it explains; a tap removes it and tells the
 * listener.
 */
public class ToolTipView extends TextView implements View.OnClickListener {
    private ToolTipViewClickListener listener;

    public ToolTipView(Context context, ToolTip toolTip) {
        super(context);
        setText(toolTip.text);
        setBackgroundColor(toolTip.color);
        setTextColor(toolTip.textColor);
        // Padding values are raw pixels, not scaled for screen density.
        setPadding(24, 16, 24, 16);
        if (toolTip.shadow) setElevation(8);
        setOnClickListener(this);
    }

    public void setOnToolTipViewClickedListener(ToolTipViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Without a parent this has no effect, so calling it twice, or before the view is added,
     * changes nothing.
     */
    public void remove() {
        if (getParent() != null) ((android.view.ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void onClick(View v) {
        // Removal comes first, so the listener gets a view that is already detached.
        remove();
        if (listener != null) listener.onToolTipViewClicked(this);
    }

    public interface ToolTipViewClickListener {
        void onToolTipViewClicked(ToolTipView toolTipView);
    }
}
