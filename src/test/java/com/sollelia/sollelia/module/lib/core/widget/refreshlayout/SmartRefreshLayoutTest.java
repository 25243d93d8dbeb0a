/*
 * Exercises SmartRefreshLayout holding one plain child by feeding it synthetic touch gestures and
 * counting listener calls. setUp places the layout in an activity, registers counters as the
 * refresh and load-more listeners and settles the looper. drag sends a down, ten evenly spaced
 * moves and an up, then advances the main looper 400 ms so the work the gesture posts has run
 * before the state is read. The tests check how far and which way a pull must go, and that
 * finishing, disabling or running out of data returns the layout to RefreshState.None and stops
 * further calls.
 */
package com.sollelia.sollelia.module.lib.core.widget.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.constant.RefreshState;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnLoadMoreListener;
import com.sollelia.sollelia.module.lib.core.widget.refreshlayout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Pulling the content calls the refresh and load-more listeners; finishing closes the layout. */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    private SmartRefreshLayout layout;
    private int refreshes, loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new SmartRefreshLayout(activity);
        layout.addView(new View(activity));
        activity.setContentView(layout);
        // The casts choose which overload each lambda is passed to.
        layout.setOnRefreshListener((OnRefreshListener) refreshLayout -> refreshes++);
        layout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> loads++);
        idle(0);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Ten equal steps: drag(10, 450) moves 44 px each time, through 54, 98 and on to 450.
        float step = (toY - fromY) / 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, fromY + step * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 50, toY, 0));
        // The state is read only after 400 ms of looper time, so animations started by the up
        // event have already run.
        idle(400);
    }

    @Test
    public void pullingFarEnoughRefreshesUntilFinished() {
        // A 50 px pull stays short of a refresh, while the 440 px pull below triggers one.
        drag(10, 60);
        assertEquals(0, refreshes);
        assertEquals(RefreshState.None, layout.getState());

        drag(10, 450);
        assertEquals(1, refreshes);
        assertEquals(RefreshState.Refreshing, layout.getState());

        layout.finishRefresh(true);
        idle(400);
        assertEquals(RefreshState.None, layout.getState());

        layout.setEnableRefresh(false);
        drag(10, 450);
        assertEquals(1, refreshes);
    }

    @Test
    public void pullingUpLoadsMoreUntilThereIsNoMore() {
        // Load more is off until it is enabled, so this first 300 px upward pull calls nothing.
        drag(400, 100);
        assertEquals(0, loads);

        layout.setEnableLoadMore(true);
        drag(400, 100);
        assertEquals(1, loads);
        assertEquals(RefreshState.Loading, layout.getState());
        layout.finishLoadMore(true);
        idle(400);
        assertEquals(RefreshState.None, layout.getState());

        drag(400, 100);
        assertEquals(2, loads);
        // After no-more-data the same pull calls nothing until resetNoMoreData clears it.
        layout.finishLoadMoreWithNoMoreData();
        idle(400);
        drag(400, 100);
        assertEquals(2, loads);

        layout.resetNoMoreData();
        drag(400, 100);
        assertEquals(3, loads);
    }

    @Test
    public void pullingDownThenBackUpPastTheStartLoadsNothing() {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        for (int i = 1; i <= 20; i++) { // down 200, then up 400
            // Moves 1 to 10 go from 220 to 400, and moves 11 to 20 go from 360 back to 0, so the
            // finger ends 200 px above where it started; the up is sent at y=0.
            float y = i <= 10 ? 200 + 20 * i : 400 - 40 * (i - 10);
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 21, MotionEvent.ACTION_UP, 50, 0, 0));
        idle(400);
        assertEquals(0, loads);
        assertEquals(RefreshState.None, layout.getState());
    }
}
