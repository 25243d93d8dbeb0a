/*
 * Draws its own underlines in onDraw after the normal text is drawn, one per line of the current
 * Layout. Each starts at the later of the line start and firstCharInLine and ends at the line's
 * right edge. Both setters call invalidate, so changes show on the next draw.
 */
package com.sollelia.sollelia.module.lib.core.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that can underline its text from a given character on, line by line, with a thin
 * line drawn under each line instead of a text span.
 */
public class UnderLineTextView extends AppCompatTextView {

    private boolean showUnderline;
    /**
     * The default 0 underlines the whole text once showUnderline is on.
     */
    private int firstCharInLine;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UnderLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Half a dp, with a floor of 1 px; at density 3 the stroke is 1.5 px.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density * 0.5f));
    }

    public void setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
        invalidate();
    }

    /** The index of the first underlined character. */
    public void setFirstCharInLine(int firstCharInLine) {
        this.firstCharInLine = firstCharInLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout is null before the first measure, so nothing extra is drawn then.
        Layout layout = getLayout();
        if (!showUnderline || layout == null) return;
        // Matches the color the text is currently drawn in, including state changes.
        linePaint.setColor(getCurrentTextColor());
        int left = getCompoundPaddingLeft();
        // Layout coordinates start inside padding and compound drawables, so these offsets move
        // the lines into view coordinates.
        int top = getTotalPaddingTop();
        for (int line = 0; line < layout.getLineCount(); line++) {
            int start = Math.max(layout.getLineStart(line), firstCharInLine);
            int end = layout.getLineEnd(line);
            if (start >= end) continue;
            float x1 = layout.getPrimaryHorizontal(start);
            float x2 = layout.getLineRight(line);
            // Three stroke widths below the baseline, so the line clears the letters sitting on
            // it.
            float y = layout.getLineBaseline(line) + linePaint.getStrokeWidth() * 3;
            canvas.drawLine(left + x1, top + y, left + x2, top + y, linePaint);
        }
    }
}
