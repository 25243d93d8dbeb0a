/*
 * Shrinks a one-line text view's text until it fits the view's width. The constructor records the
 * styled text size as the ceiling. Both text changes and width changes go through the static
 * fitText, which AutoScaleDimmedText also calls. fitText always searches down from that ceiling,
 * so text that gets shorter grows back.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view that lowers its text size until the text fits its width.
 */
public class AutoScaleText extends AppCompatTextView {

    private final float maxTextSize;

    public AutoScaleText(Context context) {
        this(context, null);
    }

    public AutoScaleText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoScaleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Taken before any fitting, so it stays the size from XML or style.
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the first layout getWidth() is 0 and fitText returns early; onSizeChanged fits
        // the text once the width is known.
        fitText(this, maxTextSize, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) fitText(this, maxTextSize, w);
    }

    /** Sets the largest size up to maxTextSize at which the text fits the given width. */
    static void fitText(TextView view, float maxTextSize, int width) {
        // Example: a width of 300 with 20 px padding on each side leaves 260 px for the text.
        int available = width - view.getPaddingLeft() - view.getPaddingRight();
        if (available <= 0 || maxTextSize <= 0) return;
        String text = view.getText().toString();
        // Measuring is done on a copy, so trial sizes never touch the view's own paint.
        Paint paint = new Paint(view.getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // The floor is a third of the ceiling: a 36 px ceiling stops at 12 px even if the text
        // still overflows.
        float min = maxTextSize / 3;
        // Steps down 1 px at a time from the ceiling on every call, so the result depends only on
        // the current text and width.
        while (size > min && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Calls setTextSize only when the size changed, because setting it asks for a new layout.
        if (view.getTextSize() != size) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
