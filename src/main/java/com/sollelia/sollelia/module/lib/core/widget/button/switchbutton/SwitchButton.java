/*
 * Blocks the user at two points. onTouchEvent refuses the whole gesture, so taps and drags do
 * nothing. performClick refuses clicks that arrive without touch, such as from accessibility or
 * the keyboard. Neither override touches setChecked.
 */
package com.sollelia.sollelia.module.lib.core.widget.button.switchbutton;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch; with setCanTouch(false) the user cannot flip it (the code still can).
 */
public class SwitchButton extends SwitchCompat {

    private boolean canTouch = true;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for ACTION_DOWN means the view gets no more events of that gesture.
        return canTouch ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean performClick() {
        return canTouch ? super.performClick() : false;
    }
}
