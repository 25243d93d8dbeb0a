/*
 * Bottom popup from XPopup that hosts a BasePager's root view. The constructor wires the pager's
 * confirm listener to dismiss, and initPopupContent puts the pager's view into the popup's content
 * container instead of inflating a layout.
 */
package com.sollelia.sollelia.module.lib.core.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * A popup at the bottom of the screen that shows a pager; closing the pager's dialog closes the popup. A
 * subclass may show its own layout instead ({@link #getImplLayoutId()}).
 */
public class BaseBottomPopupView extends BottomPopupView {
    protected final BasePager pager;

    public BaseBottomPopupView(Context context, BasePager pager) {
        super(context);
        this.pager = pager;
        if (pager != null) {
            // With a null pager the popup has no confirm hook and falls back to the default
            // content.
            pager.setConfirmListener(this::dismiss);
        }
    }

    /** The layout to show; 0 shows the pager. */
    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        // A subclass layout, or a missing pager, hands the work to the default initPopupContent.
        if (getImplLayoutId() != 0 || pager == null) {
            super.initPopupContent();
            return;
        }
        ViewGroup content = getPopupContentView();
        // The view is added only once, so calling initPopupContent again on the same popup does
        // not add it twice.
        if (content.getChildCount() == 0) {
            View pagerView = pager.getRootView();
            // A view can have only one parent, and addView throws IllegalStateException otherwise,
            // so the pager's view is first detached from any former container.
            if (pagerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) pagerView.getParent()).removeView(pagerView);
            }
            content.addView(pagerView);
        }
    }
}
