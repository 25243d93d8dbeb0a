/*
 * Draws a ring of stroked arcs, one per WaveParams, and each arc sweeps an angle in proportion to
 * its percent of the sum of all percents. setData replaces the slices and release empties them,
 * and both trigger a redraw. Because the class is a FrameLayout, child views are drawn over the
 * ring.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart of the shares of a combination; each share is a WaveParams.
 */
public class PieChartViewLayout extends FrameLayout {

    private final List<WaveParams> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PieChartViewLayout(Context context) {
        this(context, null);
    }

    public PieChartViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so without this call the ring would never appear.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        // Converts a 16dp ring width to pixels.
        paint.setStrokeWidth(16 * getResources().getDisplayMetrics().density);
    }

    public void setData(ArrayList<WaveParams> params) {
        data.clear();
        if (params != null) data.addAll(params);
        invalidate();
    }

    public void release() {
        data.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (WaveParams p : data) total += p.percent;
        // Empty data, or a sum of zero or less, draws nothing. This also avoids dividing by zero
        // below.
        if (total <= 0) return;
        // Half of the stroke lies outside the arc's rectangle. Shrinking the square by one stroke
        // width keeps the whole ring inside the smaller side, centred.
        float size = Math.min(getWidth(), getHeight()) - paint.getStrokeWidth();
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        rect.set(left, top, left + size, top + size);
        // Starting at -90 degrees puts the first slice at twelve o'clock, and the slices then
        // follow clockwise.
        float start = -90;
        for (WaveParams p : data) {
            // For example, percents of 30 and 10 give a total of 40 and sweeps of 270 and 90.
            float sweep = 360 * p.percent / total;
            paint.setColor(p.color);
            canvas.drawArc(rect, start, sweep, false, paint);
            start += sweep;
        }
    }
}
