/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, so a
 * nested ViewPager keeps its side swipes. Each gesture starts at ACTION_DOWN, where the start
 * point is recorded and the horizontal flag is cleared. Later moves are compared against that
 * point to decide whether to hand the gesture to the parent's refresh handling.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Desc: A special {@link androidx.swiperefreshlayout.widget.SwipeRefreshLayout} for {@link androidx.viewpager.widget.ViewPager} to have a swipe-
 * to-refresh behavior. This behavior allows SwipeRefreshLayout to detect swipe events
 * even if the downstream view is a ViewPager.
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean horizontalSwipe;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                horizontalSwipe = false;
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (!horizontalSwipe) {
                    float currentX = ev.getX();
                    float currentY = ev.getY();
                    float swipeXDelta = Math.abs(currentX - downX);
                    float swipeYDelta = Math.abs(currentY - downY);

                    // A move counts as horizontal when it is past the touch slop and wider than it
                    // is tall. With a slop of 16, a move of 30 by 10 qualifies. A move of 10 by 40
                    // does not, and it falls through to the parent's handling.
                    if (swipeXDelta > touchSlop && swipeXDelta > swipeYDelta) {
                        horizontalSwipe = true;
                        break;
                    }
                } else {
                    break;  // we already know the intent
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This falls through to default, so the parent still sees the end of each gesture.
                horizontalSwipe = false;
            default:
                return super.onInterceptTouchEvent(ev);
        }
        // This is reached only by a break, that is, for a horizontal swipe, so the child receives
        // the rest of the gesture.
        return false;
    }
}
