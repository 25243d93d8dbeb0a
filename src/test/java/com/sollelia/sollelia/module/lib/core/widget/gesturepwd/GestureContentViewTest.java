/*
 * Tests the gesture pad in both of its modes. Verify mode compares a drawn pattern with the saved
 * one, and set mode reports the pattern. show builds the pad with a callback that records each
 * outcome in events, and draw fakes a finger path over the 3 by 3 grid, so each test compares the
 * exact list of callbacks.
 */
package com.sollelia.sollelia.module.lib.core.widget.gesturepwd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The gesture pad turns the joined points into a pattern and checks it against the saved one. */
@RunWith(RobolectricTestRunner.class)
public class GestureContentViewTest {

    private final List<String> events = new ArrayList<>();
    private GestureContentView pad;

    private GestureContentView show(boolean verify, String saved) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        pad = new GestureContentView(activity, verify, saved, new GestureDrawline.GestureCallback() {
            @Override
            public void onInputComplete(String inputCode) {
                events.add("input " + inputCode);
            }

            @Override
            public void onVerifySuccess() {
                events.add("success");
            }

            @Override
            public void onVerifyFailed(String inputCode) {
                events.add("failed " + inputCode);
            }
        });
        pad.setParentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        return pad;
    }

    /** Drags the finger over the given points (1-9, row by row) and lifts it. */
    private void draw(String points) {
        GestureDrawline line = pad.getDrawline();
        // Each cell is a third of the shorter side. Point '6' is index 5, which is column 2 of row
        // 1, so it is touched at x 2.5 cells and y 1.5 cells.
        float cell = Math.min(line.getWidth(), line.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int n = points.charAt(i) - '1';
            float x = cell * (n % 3) + cell / 2, y = cell * (n / 3) + cell / 2;
            // The first point is the down and the rest are moves; an up at the last point ends the
            // pattern.
            line.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length() - 1) {
                line.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void verifyModeComparesWithTheSavedPatternAndWaitsForTheClear() {
        show(true, "1235");
        draw("1236");
        // After a failure the pad ignores input until it is cleared, so this correct pattern adds
        // nothing.
        draw("1235");
        assertEquals(List.of("failed 1236"), events);

        pad.clearDrawState(300);
        // Idling past the 300 delay lets the clear take effect before the next draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        draw("1235");
        assertEquals(List.of("failed 1236", "success"), events);
    }

    @Test
    public void setModeReportsTheDrawnPattern() {
        show(false, "");
        // With verify off and no saved pattern, the pad reports the drawn points as digits in
        // order.
        draw("7415");
        assertEquals(List.of("input 7415"), events);
        assertEquals("7415", pad.getDrawline().getDrawnPattern());
        // Clearing with no delay empties the drawn pattern at once.
        pad.clearDrawState(0);
        assertEquals("", pad.getDrawline().getDrawnPattern());
    }
}
