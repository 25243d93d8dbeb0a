/*
 * A CoordinatorLayout that shifts its own scroll position as a PageLayout child reports drag
 * deltas. It also forwards open, close and state-listener calls to the PageBehavior found on a
 * child's layout params. onViewAdded wires both links, so setOnPageChanged, open and close do
 * nothing until a child carrying a PageBehavior has been added. During a drag, the offset still
 * remaining is handed to the behavior as its pending offset for the settle.
 */
package com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class DragLayout extends CoordinatorLayout implements PageLayout.PageDragListener {
    private PageLayout pageLayout;

    private PageBehavior pageBehavior;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPageChanged(PageBehavior.PageStateListener listener) {
        if (null != pageBehavior) {
            pageBehavior.setListener(listener);
        }
    }

    @Override
    public void onDragged(float dy, float totalOffset) {
        // -10000 is the end marker PageLayout sends on finger up; the layout's scroll is then
        // reset to zero through a handler post.
        if (dy == -10000) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, 0);
                }
            }, -10);
            return;
        }
        // dy is the finger delta, so moving down by 20 with scrollY 0 gives -20.
        int move = (int) (getScrollY() - dy);
        // Stop before scrolling past totalOffset, the page translation captured when the drag
        // began; with totalOffset -300, a move to -320 is ignored.
        if (move < totalOffset) {
            return;
        }
        scrollTo(0, move);
        if (null != pageBehavior) {
            // The pending offset is the translation the behavior settles from: totalOffset -300
            // and move -100 give -200.
            pageBehavior.setPendingOffset((int) (totalOffset - move));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof PageLayout) {
            pageLayout = (PageLayout) child;
            pageLayout.setScrollListener(this);
        }
        LayoutParams p = (LayoutParams) child.getLayoutParams();
        if (null != p.getBehavior() && p.getBehavior() instanceof PageBehavior) {
            pageBehavior = (PageBehavior) p.getBehavior();
        }
    }

    public void close() {
        if (null != pageBehavior) {
            pageBehavior.collapse();
        }

    }

    public void open() {
        if (null != pageBehavior) {
            pageBehavior.expand();
        }
    }
}
