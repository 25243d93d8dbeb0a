/*
 * Draws a ClickableSpan in one of two colour sets chosen by a pressed flag that a movement method
 * sets; the text is never underlined.
 */
package com.sollelia.sollelia.module.lib.core.widget.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * A clickable text span in one colour, another while pressed, with a pressed background.
 */
public abstract class TouchableSpan extends ClickableSpan {

    private final int normalTextColor;
    private final int pressedTextColor;
    private final int pressedBackgroundColor;
    /**
     * Changes only through setPressed; the paint shows it the next time updateDrawState runs.
     */
    private boolean pressed;

    public TouchableSpan(int normalTextColor, int pressedTextColor, int pressedBackgroundColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(pressed ? pressedTextColor : normalTextColor);
        // A bgColor of 0 is fully transparent, so unpressed text has no background.
        ds.bgColor = pressed ? pressedBackgroundColor : 0;
        ds.setUnderlineText(false);
    }
}
