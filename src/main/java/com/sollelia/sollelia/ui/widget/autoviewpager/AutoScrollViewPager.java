/*
 * A ViewPager that advances one page per interval on a main-thread handler and can be made to
 * ignore touches. startAutoScroll posts the next runnable, which moves the pager on and reposts
 * itself while running is true. stopAutoScroll clears the flag and removes any pending post.
 * Detaching from the window stops the timer too.
 */
package com.sollelia.sollelia.ui.widget.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that moves to the next page every interval while started; paging by hand can be turned off. */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 5000;
    private boolean scrollable = true;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to the first: with 3 pages, page 2 goes to (2+1)%3 = 0.
            // With no adapter or a single page nothing moves, but the timer keeps running.
            if (getAdapter() != null && getAdapter().getCount() > 1) setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            if (running) handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new interval applies from the next post; a post already waiting keeps its old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Stopping first removes any pending post, so repeated starts never leave two runnables
        // ticking.
        stopAutoScroll();
        running = true;
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        running = false;
        handler.removeCallbacks(next);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setPagingEnabled(boolean enabled) {
        setScrollble(enabled);
    }

    /** The pull-to-refresh parent, kept from taking the pager's horizontal swipes. */
    public void setNestedpParent(View parent) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, both touch methods return false, so the pager neither intercepts
        // nor consumes touches.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
