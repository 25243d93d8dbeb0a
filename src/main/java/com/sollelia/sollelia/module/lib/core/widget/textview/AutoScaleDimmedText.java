/*
 * Fits text to a one-line width for a DimmedText by the same rule as AutoScaleText. It records the
 * size from XML or style as a ceiling, forces one line, and calls AutoScaleText.fitText whenever
 * the text or the width changes.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A DimmedText that lowers its text size until the text fits its width on one line.
 */
public class AutoScaleDimmedText extends DimmedText {

    private final float maxTextSize;

    public AutoScaleDimmedText(Context context) {
        this(context, null);
    }

    public AutoScaleDimmedText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScaleDimmedText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before any fitting, so it holds the styled size; shrinking later never lowers this
        // ceiling.
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        AutoScaleText.fitText(this, maxTextSize, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change in height alone leaves the size as it is.
        if (w != oldw) AutoScaleText.fitText(this, maxTextSize, w);
    }
}
