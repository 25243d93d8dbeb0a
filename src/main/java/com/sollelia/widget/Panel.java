/*
 * As written, this is a plain LinearLayout that passes its attributes through. OnPanelListener
 * gives the callback shape for the opened and closed events.
 */
package com.sollelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Sliding panel that opens and closes its content and tells an OnPanelListener.
 */
public class Panel extends LinearLayout {

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface OnPanelListener {
		void onPanelOpened(Panel panel);

		void onPanelClosed(Panel panel);
	}
}
