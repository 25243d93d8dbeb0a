/*
 * A ScrollView that takes a gesture away from its children as soon as the finger moves vertically
 * past the system touch slop, unless setHoldUp(true) has switched interception off. Children
 * inflated from XML get AutoFrameLayout layout params, and autoLayoutHelper runs before each
 * measure outside edit mode.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.zhy.autolayout.AutoFrameLayout;

public class AutoScrollView extends ScrollView {
    private int touchSlop;
    private int downX, downY;
    private boolean holdUp = false;

    public AutoScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AutoFrameLayout.LayoutParams(getContext(), attrs);
    }

    private final com.zhy.autolayout.c.a_2 autoLayoutHelper = new com.zhy.autolayout.c.a_2(this);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            autoLayoutHelper.a();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While held up, the view never intercepts, so children receive the whole gesture.
        if (holdUp)
            return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so the view's own scroll offset does not change
                // the measured distance.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();
                // With a slop of 24, a touch down at 500 and a move to 530: 30 > 24, so the
                // gesture is intercepted; horizontal movement is not checked.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction,
                                                  Rect previouslyFocusedRect) {
        // Returning true without searching skips ScrollView's own handing of focus to a child.
        return true;
    }

    public void setHoldUp(boolean holdUp) {
        this.holdUp = holdUp;
    }
}
