/*
 * A ScrollView that hands an upward push to its parent when the gesture began with the content
 * scrolled to its bottom. It also reports every scroll change to an optional listener. Each down
 * caches the bottom check, resets dragState and blocks parent interception. The first move beyond
 * the touch slop then classifies the gesture once, as a drag or a scroll. While dragging,
 * onTouchEvent refuses events so the content does not move.
 */
package com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class DragScrollView extends ScrollView {
    private float downRawY;
    private int touchSlop = 4;
    private int dragState;
    private static final int STATE_IDLE = 0;    //闲置状态
    private static final int STATE_SCROLLING = 1;//手指触摸状态
    private static final int STATE_DRAGGING = 2;    //下拉松手dragging状态
    private ScrollListener scrollListener;
    /**
     * Set from isAtBottom on each down, not from a top check, and read when the first move is
     * classified.
     */
    boolean atTop;

    public DragScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public DragScrollView(Context context) {
        this(context, null);
    }


    public DragScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawY = ev.getRawY();
            atTop = isAtBottom();    //此处需要缓存按下时是否在底部.
            dragState = STATE_IDLE;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragState == STATE_IDLE) {
                float currentY = ev.getRawY();
                // Positive when the finger moved up; down at 800 and now at 760 gives 40, which
                // with the bottom flag set starts a drag.
                float diff = downRawY - currentY;
                if (Math.abs(diff) > touchSlop) {
                    if (diff > 0 && atTop) {
                        dragState = STATE_DRAGGING;
                        // Let the parent intercept; returning true consumes this move so the
                        // content does not scroll.
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    } else {
                        dragState = STATE_SCROLLING;
                    }
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragState == STATE_DRAGGING) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtBottom() {
        // True when the visible bottom is within 2 pixels of the scroll range: scrollY 1200 plus
        // height 800 against a range of 2001 counts as bottom.
        return getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != scrollListener) {
            // Called after the ScrollView has updated its own position, so the listener sees the
            // new offsets.
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public interface ScrollListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }
}
