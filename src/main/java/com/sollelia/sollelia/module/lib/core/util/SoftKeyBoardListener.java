/*
 * Registers a global layout listener on the decor view and compares the height of the visible
 * window frame with the last height it accepted. The first layout only records this baseline.
 * After that, a shrink of more than 200 px counts as the keyboard opening and a growth of more
 * than 200 px as it closing, and only then does the baseline move.
 * OnEditTextSoftKeyBoardChangeListener is a ready-made listener that shifts a view up while the
 * keyboard is open.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells a listener when the soft keyboard opens or closes, from the height of the activity's visible frame.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // Zero means no baseline exists yet, so the first layout pass is never reported.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            int change = rootViewVisibleHeight - visibleHeight;
            // Changes of 200 px or less do not move the baseline, so small changes add up until
            // they cross the threshold; with no listener set, the baseline stays put as well. For
            // example, a baseline of 1800 and a new height of 1000 give keyBoardShow(800).
            if (listener != null && change > 200) {
                listener.keyBoardShow(change);
                rootViewVisibleHeight = visibleHeight;
            } else if (listener != null && change < -200) {
                listener.keyBoardHide(-change);
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The created object is not kept by the caller. The layout listener holds it for as long
        // as the decor view's tree observer keeps that listener.
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /** Moves the content up by the given dp while the keyboard is open, so the input stays in sight. */
    public static class OnEditTextSoftKeyBoardChangeListener implements OnSoftKeyBoardChangeListener {
        private final int offsetDp;
        private final View content;

        public OnEditTextSoftKeyBoardChangeListener(int offsetDp, View content) {
            this.offsetDp = offsetDp;
            this.content = content;
        }

        @Override
        public void keyBoardShow(int height) {
            // The dp offset is converted to px with the screen density, so 50 dp at density 3
            // moves the view up 150 px; the keyboard height is not used.
            content.setTranslationY(-offsetDp * content.getResources().getDisplayMetrics().density);
        }

        @Override
        public void keyBoardHide(int height) {
            content.setTranslationY(0);
        }
    }
}
