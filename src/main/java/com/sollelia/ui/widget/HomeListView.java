/*
 * Tracks a vertical drag on the list and reports how far it has moved down while the first row is
 * visible, then reports 0 when the gesture ends. The event is always passed on to the list, so
 * scrolling works as usual.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/** The home screen's list: while it is pulled down at its top, the listener hears how far. */
public class HomeListView extends ListView {
	private ChangeViewListener changeViewListener;
	/**
	 * -1 means no press is in progress, so no offset is reported.
	 */
	private float downY = -1;

	/** Hears how far the list is pulled down past its top (0 when let go). */
	public interface ChangeViewListener {
		void onChangeView(int offset);
	}

	public HomeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChangeViewListener(ChangeViewListener listener) {
		this.changeViewListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (changeViewListener != null && getFirstVisiblePosition() == 0 && downY >= 0) {
				// Upward moves clamp to 0: pressed at y 200, a move to 260 reports 60 and a move
				// to 150 reports 0.
				changeViewListener.onChangeView((int) Math.max(0, ev.getY() - downY));
			}
			break;
		default:
			downY = -1;
			if (changeViewListener != null) {
				changeViewListener.onChangeView(0);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
