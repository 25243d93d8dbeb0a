/*
 * Turns the open and close callbacks of DragLayout's page behaviour into one boolean listener.
 */
package com.sollelia.sollelia.module.lib.core.widget.scrolldraglayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The two-page drag layout of the product detail: dragging past the first page opens the second
 * one; the listener hears true when the next page opens and false when it closes again.
 */
public class XsDragLayout extends DragLayout {

    public XsDragLayout(Context context) {
        super(context);
    }

    public XsDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Wraps listener in a PageBehavior.PageStateListener given to setOnPageChanged; onOpened
     * passes true and onClosed false. Listener is captured and called without a null check, so it
     * must not be null.
     */
    public void setNextPageListener(OnNextPageListener listener) {
        setOnPageChanged(new PageBehavior.PageStateListener() {
            @Override
            public void onOpened() {
                listener.onNextPage(true);
            }

            @Override
            public void onClosed() {
                listener.onNextPage(false);
            }
        });
    }

    public interface OnNextPageListener {
        void onNextPage(boolean shown);
    }
}
