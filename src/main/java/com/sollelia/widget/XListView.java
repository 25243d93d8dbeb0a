/*
 * Watches raw touch events for a downward drag that starts while the first row is visible, and
 * hands it to the listener as a refresh. A footer TextView, added only when load-more is enabled,
 * calls onLoadMore when tapped. The refreshing and loading flags block repeats until the owner
 * calls stopRefresh or stopLoadMore, so each callback fires once per round.
 */
package com.sollelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and a "load more" footer: a downward pull at the top of the list
 * calls onRefresh, a tap on the footer (or reaching it) calls onLoadMore, until stopRefresh or
 * stopLoadMore.
 */
public class XListView extends ListView {

	/**
	 * The drag needed, in raw screen pixels; it is not scaled by screen density.
	 */
	private static final int PULL_DISTANCE = 120;

	private IXListViewListener listener;
	private TextView footer;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loading;
	/**
	 * -1 means no press is being tracked. ACTION_DOWN sets it and ACTION_UP clears it;
	 * ACTION_CANCEL leaves it until the next DOWN.
	 */
	private float downY = -1;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 30, 0, 30);
		footer.setText("查看更多");
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Removing first keeps repeated enabling from adding the footer twice; removing a footer
		// that is not there does nothing.
		removeFooterView(footer);
		if (enable) {
			addFooterView(footer);
			footer.setText("查看更多");
		}
	}

	public void stopRefresh() {
		refreshing = false;
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	private void startLoadMore() {
		// A tap while loading, while load-more is disabled, or before a listener is set does
		// nothing.
		if (pullLoadEnable && !loading && listener != null) {
			loading = true;
			footer.setText("加载中...");
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// The pull is measured from press to release, and row 0 is checked at release. For
			// example, a press at y 300 and a release at 450 travel 150, which is more than 120,
			// so onRefresh runs.
			if (downY >= 0 && pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& ev.getRawY() - downY > PULL_DISTANCE && listener != null) {
				refreshing = true;
				listener.onRefresh();
			}
			downY = -1;
			break;
		default:
			break;
		}
		// The event always goes on to ListView, so scrolling and clicks still work; the pull never
		// consumes it.
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
