/*
 * Detects the soft keyboard from the bottom edge passed to onLayout, assuming a keyboard shrinks
 * this layout. The first layout records that bottom as maxBottom and reports STATE_INIT. Later
 * layouts raise maxBottom if the bottom grows. A bottom smaller than maxBottom means the keyboard
 * is shown. A return to maxBottom after that means it is hidden. Each change goes to the listener
 * set by setOnkbdStateListener as one of these negative byte codes.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoRelativeLayout;

public class KeyboardLayout extends AutoRelativeLayout {
    private boolean initialized;
    private static final String TAG = KeyboardLayout.class.getSimpleName();
    public static final byte STATE_HIDDEN = -2, STATE_INIT = -1, STATE_SHOWN = -3;
    private int maxBottom;
    private boolean keyboardShown;

    public interface OnKbdStateListener {
        void onStateChanged(int state);
    }

    private OnKbdStateListener onkbdStateListener;

    public void setOnkbdStateListener(OnKbdStateListener listener) {
        onkbdStateListener = listener;
    }

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initialized) {
            initialized = true;
            maxBottom = b;
            // The listener must be set before the first layout pass, or it never receives
            // STATE_INIT.
            if (onkbdStateListener != null) onkbdStateListener.onStateChanged(STATE_INIT);
        } else {
            maxBottom = maxBottom < b ? b : maxBottom;
        }
        // Reported on every layout pass while the bottom is below maxBottom, not just once. For
        // example, with maxBottom 1920, b = 1200 reports shown, and a later b = 1920 reports
        // hidden.
        if (initialized && maxBottom > b) {//键盘显示状态
            keyboardShown = true;
            if (onkbdStateListener != null) onkbdStateListener.onStateChanged(STATE_SHOWN);
        }
        if (initialized && keyboardShown && maxBottom == b) {//键盘隐藏状态
            keyboardShown = false;
            if (onkbdStateListener != null) onkbdStateListener.onStateChanged(STATE_HIDDEN);
        }

    }
}
