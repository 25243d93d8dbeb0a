/*
 * Passes each new vertical scroll position of this scroll view to at most one listener. Each call
 * to setOnScrollListener replaces the previous listener. A ScrollViewListener is accepted as well,
 * since it extends OnScrollListener.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view that tells its listener where it has scrolled to. */
public class MyScrollView extends ScrollView {
	private OnScrollListener onScrollListener;

	public interface OnScrollListener {
		void onScroll(int scrollY);
	}

	/** The same callback under the name some screens use. */
	public interface ScrollViewListener extends OnScrollListener {
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.onScrollListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			// Only the new top offset t is passed on; the horizontal values and the old offset are
			// dropped.
			onScrollListener.onScroll(t);
		}
	}
}
