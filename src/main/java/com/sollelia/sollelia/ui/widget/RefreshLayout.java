/*
 * SwipeRefreshLayout that adds load-more for a ListView. When the list's scroll comes to rest with
 * its last item fully shown, and the last finger swipe moved up by at least the touch slop, it
 * calls the OnLoadListener. dispatchTouchEvent records the raw Y of each down and up. setChildView
 * must be called to attach the list and its scroll listener. Callers end a load with
 * setLoading(false), which clears the recorded positions and allows the next load.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

public class RefreshLayout extends SwipeRefreshLayout {

    private ListView listView;
    private boolean loading = false;
    private float downRawY, upRawY;
    /**
     * Minimum upward finger travel, in pixels, taken from the system's scaled touch slop.
     */
    private final int touchSlop;
    private OnLoadListener loadListener;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setChildView(ListView listView) {
        this.listView = listView;
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // The check runs only when scrolling goes idle, which comes after the
                        // touch-up has been recorded.
                        if (canLoadMore()) {
                            triggerLoad();
                        }
                        break;
                    case SCROLL_STATE_FLING:
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so scrolling the list does not change the
                // recorded distance.
                downRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                upRawY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {
        return isAtListEnd() && !loading && isPullUpEnough();
    }

    private boolean isAtListEnd() {
        // The count check guards getChildAt on an empty list. The last child's bottom must also
        // fit within the list's height, so a partly visible last row does not count.
        return listView.getCount() > 0
                && listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1)
                && listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight();
    }

    private boolean isPullUpEnough() {
        // Moving the finger up lowers Y: a down at 800 and an up at 760 give 40, which passes for
        // a slop of 24.
        return downRawY - upRawY >= touchSlop;
    }

    private void triggerLoad() {
        // Without a listener nothing happens, because setLoading(true) calls the listener without
        // checking it.
        if (loadListener != null) {
            setLoading(true);
        }
    }

    /**
     * This does nothing until setChildView has attached a list. While loading stays true,
     * canLoadMore blocks any further load.
     */
    public void setLoading(boolean loading) {
        if (listView != null) {
            this.loading = loading;
            if (loading) {
                // Stops the refresh spinner so it and load-more are never shown together, then
                // scrolls to the last item.
                if (isRefreshing()) setRefreshing(false);
                listView.setSelection(listView.getAdapter().getCount() - 1);
                loadListener.onLoad();
            } else {
                // Clearing the positions stops an old swipe distance from triggering another load.
                downRawY = 0;
                upRawY = 0;
            }
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    public interface OnLoadListener {
         void onLoad();
    }
}
