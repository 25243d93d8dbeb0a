// Stand-in for XPopup 1.x core.AttachPopupView (not served): the content sits at the top end
// corner, moved by the offsets b (x) and a (y), the short field names the app's code uses.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public abstract class AttachPopupView extends BasePopupView {
    /** Vertical offset in pixels. */
    protected int a;
    /** Horizontal offset in pixels. */
    protected int b;

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentLayoutParams() {
        // Pinned to the window's top end corner, unlike XPopup, which places it beside an anchor
        // view.
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
    }

    @Override
    protected void onShow() {
        super.onShow();
        getPopupContentView().setTranslationX(b);
        getPopupContentView().setTranslationY(a);
    }
}
