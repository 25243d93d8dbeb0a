/*
 * Wraps ListView with a header whose inflated content gets a top margin while the list is dragged
 * down at its top, so the header appears to stretch. A release resets the margin and calls
 * onRefresh if the drag passed PULL_DISTANCE. Reaching the end after scrolling calls onLoadMore,
 * once until stopLoadMore. The list is its own scroll listener and forwards events to the owner's
 * listener.
 */
package com.sollelia.sollelia.ui.widget.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelia.sollelia.R;

/**
 * The timeline's list: a header with the user's name (layout timeline_header) that stretches when the list is
 * pulled down at its top (its first child's top margin grows) and asks for a refresh when let go far enough; it
 * asks for more rows when scrolled to its end while loading more is on. addFoot() adds a footer that fills the
 * screen when there are only a few rows.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_DISTANCE = 150;
	private IXListViewListener listener;
	private OnScrollListener outerScroll;
	/**
	 * The outer wrapper added as the list header; its child container is the part that moves.
	 */
	private final LinearLayout header;
	private final View container;
	private View foot;
	private boolean pullLoad;
	private boolean loading;
	/**
	 * -1 means no press is recorded.
	 */
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		container = LayoutInflater.from(context).inflate(R.layout.timeline_header, header, false);
		header.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Not selectable, and it takes position 0.
		addHeaderView(header, null, false);
		// Calls super because this class's setOnScrollListener only stores the owner's listener.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
	}

	public void stopLoadMore() {
		loading = false;
	}

	/**
	 * Only resets the header margin. No flag tracks refreshes, so each pull that is long enough
	 * calls onRefresh.
	 */
	public void stopRefresh() {
		setTopMargin(0);
	}

	/** A blank footer as high as the screen, so that a short list can still be pulled and scrolled. */
	public void addFoot() {
		// Added once; later calls do nothing.
		if (foot == null) {
			foot = new TextView(getContext());
			foot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					getResources().getDisplayMetrics().heightPixels / 2));
			addFooterView(foot, null, false);
		}
	}

	private void setTopMargin(int margin) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
		// Negative values, which come from upward drags, are clamped to 0.
		lp.topMargin = Math.max(0, margin);
		container.setLayoutParams(lp);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		outerScroll = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// The last position counts the header and any footer; loading stays true until
		// stopLoadMore.
		if (state == SCROLL_STATE_IDLE && pullLoad && !loading && listener != null
				&& getLastVisiblePosition() == getCount() - 1) {
			loading = true;
			listener.onLoadMore();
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
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && getFirstVisiblePosition() == 0) {
				// Only at the top, the margin follows half the drag: pressed at 400 and now at 700
				// gives a margin of 150 pixels.
				setTopMargin((int) (ev.getRawY() - downY) / 2);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Measured before the reset; a cancel is judged by its own position, just like a
			// release.
			boolean pulled = downY >= 0 && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > PULL_DISTANCE;
			// Always reset, whether or not a refresh follows.
			setTopMargin(0);
			downY = -1;
			if (pulled && listener != null) {
				listener.onRefresh();
			}
			break;
		default:
			break;
		}
		// The event still goes to ListView, so scrolling works.
		return super.onTouchEvent(ev);
	}
}
