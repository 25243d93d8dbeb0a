/*
 * Holds a progress value clamped to 0-100 and a label made from the given text plus a percent
 * sign; setProgressWithText sets both together. onDraw splits the width into a reached line, the
 * label and an unreached line, so the label moves along the bar with the progress.
 */
package com.sollelia.sollelia.module.lib.core.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin progress bar (0-100) with its value written after the reached part.
 */
public class NumberProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private String text = "0%";

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(0xFFFF8A00);
        reachedPaint.setStrokeWidth(3 * density);
        unreachedPaint.setColor(0xFFECECEC);
        unreachedPaint.setStrokeWidth(3 * density);
        textPaint.setColor(0xFFFF8A00);
        textPaint.setTextSize(10 * density);
    }

    public void setProgressWithText(int progress, String text) {
        // Out-of-range values are clamped: 120 becomes 100 and -5 becomes 0. The text is not
        // checked against the number.
        this.progress = Math.max(0, Math.min(100, progress));
        this.text = text + "%";
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is 1.6 times the text size plus the vertical padding; the width is whatever
        // the parent offers.
        int height = (int) (textPaint.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = textPaint.measureText(text);
        float gap = 4 * getResources().getDisplayMetrics().density;
        // The label and a gap on each side are taken out first, so the bar and label fit the
        // width. Example: 300 px wide, no padding, a 20 px label and a 4 px gap give a usable 272
        // px. At 50 the reached line ends at 136, the label starts at 140 and the unreached line
        // starts at 164.
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float reachedEnd = getPaddingLeft() + usable * progress / 100f;
        float cy = getHeight() / 2f;
        // At 0 no reached line is drawn, and the label sits at the left edge.
        if (progress > 0) canvas.drawLine(getPaddingLeft(), cy, reachedEnd, cy, reachedPaint);
        // Offsetting by half of descent plus ascent centres the text vertically on the line.
        canvas.drawText(text, reachedEnd + gap, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = reachedEnd + textWidth + 2 * gap;
        // Near 100 the label reaches the right edge, and the unreached line is skipped.
        if (unreachedStart < getWidth() - getPaddingRight()) {
            canvas.drawLine(unreachedStart, cy, getWidth() - getPaddingRight(), cy, unreachedPaint);
        }
    }
}
