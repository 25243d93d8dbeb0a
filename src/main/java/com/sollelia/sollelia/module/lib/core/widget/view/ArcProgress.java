/*
 * Draws a 270-degree arc: a grey track first, then a blue arc of the same shape whose sweep is
 * proportional to the progress. The value and unit are drawn centered inside the arc, with the
 * title below them. Progress is clamped to 0 to 100 and every setter ends in invalidate, so onDraw
 * always reads the latest fields.
 */
package com.sollelia.sollelia.module.lib.core.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An arc that fills clockwise with the progress (0-100).
 */
public class ArcProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private String value = "", unit = "", title = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /** The progress (0-100) with the value and unit written in the middle and a title below. */
    public void setProgressInfo(int progress, String value, String unit, String title) {
        this.value = value == null ? "" : value;
        this.unit = unit == null ? "" : unit;
        this.title = title == null ? "" : title;
        // The clamping and the redraw both happen in setProgress.
        setProgress(progress);
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke width so the thick stroke stays inside the view's bounds.
        float inset = paint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0xFFECECEC);
        // Angles run clockwise from 3 o'clock, so the track starts at 135 (lower left), sweeps
        // through the top and ends at 45 (lower right), leaving a gap at the bottom.
        canvas.drawArc(rect, 135, 270, false, paint);
        paint.setColor(0xFF4E71FF);
        // Progress 50 sweeps 135 of the 270 degrees.
        canvas.drawArc(rect, 135, 270 * progress / 100f, false, paint);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF0E142D);
        textPaint.setTextSize(22 * density);
        // The baseline sits at the vertical center, so the value text sits just above it; the
        // title's baseline is 20dp lower.
        canvas.drawText(value + unit, getWidth() / 2f, getHeight() / 2f, textPaint);
        textPaint.setColor(0xFF9FA5AF);
        textPaint.setTextSize(12 * density);
        canvas.drawText(title, getWidth() / 2f, getHeight() / 2f + 20 * density, textPaint);
    }
}
