/*
 * Robolectric tests drive the gesture-lock screen by feeding synthetic touches to its drawing
 * view, then check the tip text, the saved pattern and the sign-out request. The draw helper is
 * shared by all three tests: it lays the drawing view out at a fixed size so that each digit maps
 * to a known pixel. The tests run on a paused looper and inherit a signed-in user and its server
 * from SignedIn, so after each drawing they let queued work run before reading the screen.
 */
package com.sollelia.sollelia.module.user;

import static com.sollelia.sollelia.module.pay.PayTests.*;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollelia.sollelia.module.lib.core.util.SpUtil;
import com.sollelia.sollelia.module.lib.core.widget.gesturepwd.GestureContentView;
import com.sollelia.sollelia.module.lib.core.widget.gesturepwd.GestureDrawline;
import com.sollelia.sollelia.module.pay.PayTests.SignedIn;
import com.sollelia.sollelia.module.user.activity.GesturePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The gesture lock is drawn twice to set it; five wrong drawings at start sign the user out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GestureLockTest extends SignedIn {
    /** Draws the points (1 to 9, three a row) on the lock as a finger does. */
    static void draw(GesturePasswordActivity screen, String points) throws InterruptedException {
        // The drawing view is the first child of the content view inside this container, so the
        // cast to GestureContentView holds only while that layout stays as it is.
        ViewGroup container = screen.findViewById(R.id.gesture_container);
        GestureDrawline line = ((GestureContentView) container.getChildAt(0)).getDrawline();
        // A 300 by 300 exact size splits the lock into a three by three grid of 100-pixel cells,
        // which the coordinates below depend on.
        line.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        line.layout(0, 0, 300, 300);
        // Every event shares one timestamp, so the gesture is fed with no delay between points.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            // Digit '1' becomes index 0 and '9' becomes index 8; any other character gives a cell
            // outside the grid.
            int n = points.charAt(i) - '1';
            // Each point is the centre of its cell: for '6', n is 5, so x is 50 + 100 × 2 = 250
            // and y is 50 + 100 × 1 = 150. The first point is a press and every later point is a
            // move.
            line.onTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50 + 100 * (n % 3), 50 + 100 * (n / 3), 0));
        }
        // The lift ends the gesture, and its position at (0, 0) plays no part in the result.
        line.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // The looper is paused, so this runs whatever the drawing posted before the tip is read.
        run(100);
    }

    /**
     * A three-point pattern is rejected as too short; four points must then be drawn twice, and
     * the match saves the pattern, marks the lock as chosen and closes the screen.
     */
    @Test
    public void drawnTwiceSetsTheLock() throws Exception {
        GesturePasswordActivity screen = launch(GesturePasswordActivity.class, null, "type_gesture_pwd_set_login");
        draw(screen, "123");
        assertEquals("输入的密码不能少于4位", text(screen.findViewById(R.id.text_tip)));
        // This gives the screen 1500 ms after the rejection before the next drawing starts.
        run(1500);
        draw(screen, "1236");
        assertEquals("请再次绘制手势密码", text(screen.findViewById(R.id.text_tip)));
        draw(screen, "1236");
        // The saved pattern is the drawn digits themselves, in drawing order.
        assertEquals("1236", SpUtil.getPatternPassword());
        assertTrue(SpUtil.getIsPatternSelected());
        assertTrue(screen.isFinishing());
    }

    /**
     * With the pattern 1236 saved and switched on, each wrong drawing at start shows the tries
     * left, counting down from 4 to 0, and the last one sends the logout request to the server.
     */
    @Test
    public void fiveWrongDrawingsSignOut() throws Exception {
        // All three preferences are set before launch, because the start-check screen reads them
        // when it opens.
        SpUtil.putPatternPassword("1236");
        SpUtil.putIsPatternSelected(true);
        SpUtil.putIsPatternOn(true);
        GesturePasswordActivity screen = launch(GesturePasswordActivity.class, null, "type_gesture_pwd_start_check");
        // The counter i matches the tries left that each of the first four wrong drawings reports.
        for (int i = 4; i > 0; i--) {
            draw(screen, "7896");
            assertEquals("密码错误,还有" + i + "次机会", text(screen.findViewById(R.id.text_tip)));
            run(1500);
        }
        // The fifth wrong drawing leaves no tries, so the tip reports 0 and sign-out follows.
        draw(screen, "7896");
        assertEquals("密码错误,还有0次机会", text(screen.findViewById(R.id.text_tip)));
        // The logout request is sent asynchronously, so the test polls the server's request log
        // for up to 5 seconds.
        assertTrue(runUntil(() -> server.requests().contains("GET /app/user/logout"), 5000));
    }

    /**
     * The tries left must be saved as they change: a second launch without onDestroy picks up the
     * count where the first screen left it.
     */
    @Test
    public void wrongDrawingsStayCountedWhenTheScreenIsNotDestroyed() throws Exception {
        SpUtil.putPatternPassword("1236");
        SpUtil.putIsPatternSelected(true);
        SpUtil.putIsPatternOn(true);
        // One wrong drawing here leaves 4 tries.
        GesturePasswordActivity screen = launch(GesturePasswordActivity.class, null, "type_gesture_pwd_start_check");
        draw(screen, "7896");
        run(1500);
        // The process is killed here, so onDestroy never runs; the next start reads the tries left.
        screen = launch(GesturePasswordActivity.class, null, "type_gesture_pwd_start_check");
        draw(screen, "7896");
        // The second wrong drawing takes the saved count from 4 down to 3; if the count had been
        // reset it would report 4.
        assertEquals("密码错误,还有3次机会", text(screen.findViewById(R.id.text_tip)));
    }
}
