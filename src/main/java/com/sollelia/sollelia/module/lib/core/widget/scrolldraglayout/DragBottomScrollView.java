/*
 * A ScrollView that hands a downward pull to its parent when the gesture began with the content
 * already at its top. On each down it caches the top check, resets dragState and blocks parent
 * interception. The first move beyond the touch slop then classifies the gesture once: either as a
 * drag, where the parent may intercept and this view stops handling touches, or as a normal
 * scroll. onTouchEvent reads the same dragState, so the choice made in dispatchTouchEvent decides
 * whether the content scrolls.
 */
package com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class DragBottomScrollView extends ScrollView {
    private float downRawY;
    /**
     * Fallback slop in pixels; the three-argument constructor, which the others chain to, replaces
     * it with the scaled system value.
     */
    private int touchSlop = 4;
    /**
     * One of the STATE_ constants; reset on each down and changed at most once per gesture, by the
     * first move past the slop.
     */
    private int dragState;
    private static final int STATE_IDLE = 0;    //闲置状态
    private static final int STATE_SCROLLING = 1;//手指触摸状态
    private static final int STATE_DRAGGING = 2;    //下拉松手dragging状态
    boolean atTop ;
    public DragBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public DragBottomScrollView(Context context) {
        this(context, null);
    }


    public DragBottomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawY = ev.getRawY();
            atTop = isAtTop();    //此处需要缓存按下时的Top值.
            dragState = STATE_IDLE;
            // Keep the parent from stealing the gesture until this view decides whether it is a
            // drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (dragState == STATE_IDLE) {
                float currentY = ev.getRawY();
                // Positive when the finger moved up, negative when it moved down; down at 500 and
                // now at 530 gives -30.
                float diff = downRawY - currentY;
                if (Math.abs(diff) > touchSlop) {
                    if (diff < 0 && atTop) {
                        dragState = STATE_DRAGGING;
                        // Let the parent intercept the pull; returning true consumes this move so
                        // the content does not scroll.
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
        // Once dragging, refuse touch events so the content stays put for the rest of the gesture.
        if (dragState == STATE_DRAGGING) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

    private boolean isAtBottom() {
        return getScrollY() + getMeasuredHeight() >= computeVerticalScrollRange() - 2;
    }

    /**
     * Compatible method for canScrollVertically(int)
     *
     * @return true if the view cannot scroll further up
     */
    public boolean isAtTop() {

        // API 14 and above ask the platform whether scrolling up is possible; older versions treat
        // any offset above zero as not at top.
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            return !canScrollVertically(-1);
        } else {
            return !(getScrollY() > 0);
        }
    }
}
