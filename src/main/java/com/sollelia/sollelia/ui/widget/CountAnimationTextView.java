/*
 * Animates a number counting toward a target and shows it with thousands separators and two
 * decimals. setData stores the target string and starts a float ValueAnimator toward it unless one
 * is running. Each frame writes the animated value through the superclass setText, using a
 * caller-given DecimalFormat if set and formatNumber otherwise. When the animation ends, the
 * stored target string is shown through formatNumber and the callback is told. setTextDate shows a
 * value at once and cancels any running animation.
 */
package com.sollelia.sollelia.ui.widget;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sollelia.sollelia.util.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
 * Des:  数字逐步增大的 动画效果
 */
public class CountAnimationTextView extends TextView {

    private static final long DEFAULT_DURATION = 1500;

    private ValueAnimator animator;
    private CountAnimationTextView.AnimationCallback callback;
    private DecimalFormat decimalFormat;
    private String text;
    /**
     * Set in onAnimationStart and cleared in onAnimationEnd; while true, setData only replaces the
     * stored target.
     */
    private boolean running = false;

    public CountAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }

    public CountAnimationTextView(Context context) {
        this(context, null, 0);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAnimator() {
        animator = new ValueAnimator();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(
                    ValueAnimator animation) {
                String text;
                if (decimalFormat == null) {
                    text = CountAnimationTextView.formatNumber(String.valueOf(animation.getAnimatedValue()));
                } else {
                    text = decimalFormat.format(animation.getAnimatedValue());
                }
                // The superclass setText is used so that frame updates do not pass through this
                // class's own text handling.
                CountAnimationTextView.super.setText(text);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                running = true;
                if (callback != null) {
                    callback.onStart(animator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
                // The final text comes from the stored string, not from the animated value, and
                // always uses formatNumber even when a DecimalFormat was given.
                CountAnimationTextView.super.setText(CountAnimationTextView.formatNumber(text));
                if (callback != null) {
                    callback.onEnd(animator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(DEFAULT_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator == null) {
            return;
        }
        // With no stored target the animation is just cancelled; otherwise the target is shown
        // immediately so the view is left with its final value.
        if (StringUtils.isEmpty(text)) {
            animator.cancel();
        } else {
            setTextDate(text);
        }
    }

    public void setData(String data) {
        this.text = data;
        // The target must parse as a float, or Float.valueOf throws before anything starts.
        Float data1 = Float.valueOf(data);
        // A call during an animation does not restart it, but the end text will show this newer
        // target.
        if (!running) {
            animator.setFloatValues(data1);
            animator.start();
        }
    }

    public void setTextDate(String data) {
        this.text = data;

        if (animator != null & animator.isRunning()) {
            animator.cancel();
        }

        // A string containing '*' is shown unchanged because formatNumber would alter it: "12*"
        // would become "12.00" and "***" would become "".
        if (data.contains("*")) {
            super.setText(data);
        } else {
            super.setText(formatNumber(data));
        }

    }

    public CountAnimationTextView setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /**
     * Affects only the per-frame text; the end text still uses formatNumber.
     */
    public CountAnimationTextView setDecimalFormat(DecimalFormat format) {
        decimalFormat = format;
        return this;
    }

    public CountAnimationTextView setInterpolator(@androidx.annotation.NonNull TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public CountAnimationTextView setAnimationCallback(CountAnimationTextView.AnimationCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface AnimationCallback {
        void onStart(Object start);

        void onEnd(Object end);
    }

    /**
     * Uses pattern "##,##0.00": "1234.5" becomes "1,234.50". Parsing uses US number notation and
     * reads only the leading number, so "12abc" gives "12.00"; input with no leading number
     * returns "".
     */
    public static String formatNumber(String num) {
        DecimalFormat df = new DecimalFormat();
        String style = "##,##0.00";
        df.applyPattern(style);
        Number number = null;
        try {
            number = NumberFormat.getInstance(Locale.US).parse(num);
            return df.format(number);
        } catch (ParseException e) {
            return "";
        }
    }
}
