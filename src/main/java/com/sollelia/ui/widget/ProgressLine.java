/*
 * Draws a horizontal bar: a white 30 px stroke across the full view width, and a red stroke that
 * grows from the left edge toward a target length. setProgress parses a decimal fraction and
 * scales it by the width, and onSizeChanged repeats that scaling once layout supplies the width.
 * onDraw then lengthens the red stroke by step pixels per pass and invalidates itself until the
 * target is reached.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.math.MathContext;

public class ProgressLine extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;

    private int maxWidth;
    private int targetProgress;
    private int currentProgress;
    private String progress;

    /**
     * Pixels the red stroke grows on each draw pass, so a 300 px target takes 30 passes when
     * counting starts at 0.
     */
    public final int step = 10;

    public ProgressLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(R.color.white));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(30);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(getResources().getColor(R.color.red_tv_rate_of_return));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(30);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawLine(0, 0, maxWidth, 0, backgroundPaint);

        // currentProgress keeps rising on later redraws too; the else branch caps the drawn length
        // at targetProgress.
        currentProgress += step;
        if (currentProgress < targetProgress) {
            canvas.drawLine(0, 0, currentProgress, 0, progressPaint);
            invalidate();
        } else {
            canvas.drawLine(0, 0, targetProgress, 0, progressPaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // maxWidth stays 0 until layout, so the target is recomputed here once the width is known.
        maxWidth = w;
        if (progress != null) {
            targetProgress = new BigDecimal(progress).multiply(new BigDecimal(maxWidth), MathContext.DECIMAL32).intValue();
        }
    }

    public void setProgress(String process) {
        progress = process;
        // With process "0.5" and a 600 px width the target is 300 px. Before layout maxWidth is 0,
        // so the target stays 0 until onSizeChanged recomputes it from the stored string.
        targetProgress = new BigDecimal(process).multiply(new BigDecimal(maxWidth), MathContext.DECIMAL32).intValue();
        invalidate();
    }
}
