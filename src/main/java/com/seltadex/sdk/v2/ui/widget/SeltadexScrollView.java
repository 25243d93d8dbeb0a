/*
 * Scroll view that reacts when its height shrinks, for instance when a soft keyboard opens. If the
 * focused view is an EditText whose bottom edge lies within 100 pixels of this view's bottom, in
 * screen coordinates, it scrolls smoothly to the end of its content.
 */
package com.seltadex.sdk.v2.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

public class SeltadexScrollView extends ScrollView {

    public static final String SCROLL_DOWN = "scroll_down";

    public SeltadexScrollView(Context context) {
        super(context);
    }

    public SeltadexScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeltadexScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        // 高度变小（如软键盘弹出）时处理滚屏
        if (h < oldh) {
            autoScroll();
        }
    }

    protected final void autoScroll() {

        View focusView = this.findFocus();
        // The instanceof test also fails for null, so the null check adds no separate case.
        if (focusView != null && focusView instanceof EditText) {
            // 获取ScrollView的bottom
            Rect r1 = new Rect();
            this.getGlobalVisibleRect(r1);

            // 获取EditText的bottom
            Rect r2 = new Rect();

            focusView.getGlobalVisibleRect(r2);
            // The gap is taken both ways: bottoms of 1200 and 1150 differ by 50, so the view
            // scrolls, while a gap of 100 or more leaves it in place.
            boolean needScroll = (Math.abs(r1.bottom - r2.bottom) < 100);
            if (needScroll) {
                this.scrollToEnd();
            }
        }
    }

    private final void scrollToEnd() {
        View containerView = this.getChildAt(0);
        if (containerView != null) {
            int containerHeight = containerView.getHeight();
            int scrollY = containerView.getScrollY();
            int visibleHeight = this.getHeight();

            // Example: content 2000 high, child scrollY 0 and visible height 800 give dY = 1200;
            // the absolute value keeps the distance positive, so the scroll is always downward.
            int dY = Math.abs(containerHeight - scrollY - visibleHeight);

            // 滚屏到最底部
            this.doScrollY(dY);
        }
    }

    private final void doScrollY(int dY) {
        // A zero distance skips the call, so no empty animation starts.
        if (dY != 0) {
            this.smoothScrollBy(0, dY);
        }
    }
}
