/*
 * Wraps ListView with a text header and a footer that loads more rows when tapped. Two flags,
 * loading and refreshing, are set when a request goes to the listener. They stay set until the
 * owner calls stopLoadMore or stopRefresh, so no second request goes out meanwhile. The list
 * registers itself as its own scroll listener and forwards scroll events to any listener the owner
 * sets.
 */
package com.sollelia.sollelia.ui.widget.refreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that asks for more rows when scrolled to its end or when its footer is tapped (while loading more is on),
 * and to be refreshed when pulled down at its top (while refreshing is on). Its first row is the refresh header, so
 * the owner's rows start at position 1.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** What the list asks of its owner. */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * In pixels, since it is compared with raw touch coordinates.
	 */
	private static final int PULL_DISTANCE = 150;
	private IXListViewListener listener;
	private OnScrollListener outerScroll;
	private final TextView header;
	private final TextView footer;
	private boolean pullLoad;
	private boolean pullRefresh = true;
	private boolean loading;
	private boolean refreshing;
	/**
	 * -1 means no press is recorded.
	 */
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(android.view.Gravity.CENTER);
		// Not selectable, and it takes position 0.
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setPadding(0, 30, 0, 30);
		footer.setGravity(android.view.Gravity.CENTER);
		footer.setText("查看更多");
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		// Hidden until setPullLoadEnable(true).
		footer.setVisibility(View.GONE);
		// Calls super because this class's setOnScrollListener only stores the owner's listener.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
		footer.setText("查看更多");
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText("查看更多");
	}

	public void stopRefresh() {
		refreshing = false;
		header.setText("");
	}

	private void startLoadMore() {
		// Needs loading more to be on, no request pending and a listener; the flag is cleared only
		// by stopLoadMore.
		if (pullLoad && !loading && listener != null) {
			loading = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stored for forwarding; the list itself stays registered with ListView.
		outerScroll = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// getCount includes the header and footer, and the last position is the footer, so this
		// fires when the footer is in view after scrolling stops.
		if (state == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
		if (outerScroll != null) {
			outerScroll.onScrollStateChanged(view, state);
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (outerScroll != null) {
			outerScroll.onScroll(view, first, visible, total);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// Needs the list at its top and a drop of more than PULL_DISTANCE between press and
			// release: pressed at y 400 and released at 600 is a drop of 200, which starts a
			// refresh.
			if (pullRefresh && !refreshing && downY >= 0 && getFirstVisiblePosition() == 0
					&& ev.getRawY() - downY > PULL_DISTANCE && listener != null) {
				refreshing = true;
				header.setText("正在刷新...");
				listener.onRefresh();
			}
			// Cleared so that a later release with no recorded press cannot start a refresh.
			downY = -1;
			break;
		default:
			break;
		}
		// The event always goes on to ListView, so scrolling and item clicks still work.
		return super.onTouchEvent(ev);
	}
}
