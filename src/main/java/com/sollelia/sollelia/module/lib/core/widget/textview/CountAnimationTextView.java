/*
 * Counts a text view up from zero to an amount over one second. setData parses the amount; if
 * parsing fails, it shows the string unchanged. A single reused ValueAnimator formats each frame.
 * A per-call end listener then writes the exact BigDecimal so float rounding never stays on
 * screen.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Shows an amount by counting up to it, formatted as "##,##0.00"; text that is not a number
 * (such as a hidden "****") is shown as it is.
 */
public class CountAnimationTextView extends AppCompatTextView {

    /**
     * One animator serves every call; the update listener added in the constructor survives
     * removeAllListeners, which drops only start and end listeners.
     */
    private final ValueAnimator animator = new ValueAnimator();
    private final DecimalFormat format = new DecimalFormat("##,##0.00");

    public CountAnimationTextView(Context context) {
        this(context, null);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator.setDuration(1000);
        // Each frame formats the float, so 1234.5 shows as "1,234.50".
        animator.addUpdateListener(a -> setText(format.format((float) a.getAnimatedValue())));
    }

    public void setData(String data) {
        // Cancelling also runs the previous call's end listener, which writes the old exact
        // amount; the new count or plain text then replaces it.
        animator.cancel();
        BigDecimal value;
        try {
            // Commas are stripped so "1,234.56" parses; a null or non-numeric string throws and
            // falls into the catch.
            value = new BigDecimal(data.replace(",", ""));
        } catch (RuntimeException e) {
            setText(data);
            return;
        }
        // Every call counts from 0, even when the view already shows an amount.
        animator.setFloatValues(0f, value.floatValue());
        // Drops the previous call's end listener, so only the latest amount is written at the end.
        animator.removeAllListeners();
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The last frame shows the exact amount, not the float step.
                setText(format.format(value));
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // end() jumps to the last frame and runs the end listener, so a detached view keeps the
        // exact amount and no frames run after detach.
        animator.end();
        super.onDetachedFromWindow();
    }
}
