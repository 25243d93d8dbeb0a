/*
 * Draws a circular ring with a rate label in its centre, and animates the ring from empty up to
 * the fraction passed to setRate. onSizeChanged builds the ring rectangles, inset by the stroke
 * width. setRate turns the rate string into a target sweep in degrees and a per-frame step. onDraw
 * then grows the current sweep by that step and calls invalidate until the sweep reaches the
 * target. When sold is set, the centre shows two stacked text lines instead of the percentage.
 * onDraw needs onSizeChanged to have run first, because arcBounds and progressBounds start out
 * null.
 */
package com.sollelia.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.sollelia.R;
import com.sollelia.sollelia.util.ScreenUtil;

import java.text.DecimalFormat;

public class ProgressChart extends View {

    private Paint basePaint;
    private Paint sellTextPaint, rateTextPaint, percentPaint;
    private Paint trackPaint, progressPaint;
    private int rateTextSize, sellTextSize, percentTextSize;
    private int strokeWidth;
    private Rect rateBounds;
    private Rect percentBounds;
    private boolean isPositive;
    private String rateText = "--";
    private String centerText;

    private boolean sold;

    private RectF arcBounds;

    /**
     * Target arc in degrees, 360 times the rate; for example, rate "0.25" gives 90.
     */
    private float targetSweep;
    private float currentSweep = 0;
    /**
     * Degrees added per frame; setRate sets it to one fortieth of the target, so 90 gives 2.25 and
     * the animation takes about 40 frames.
     */
    private float sweepStep = 1.f;

    private RectF progressBounds;

    private boolean hasRate;

    public ProgressChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        // All stroke and text sizes pass through ScreenUtil.screenWidth instead of being used as
        // raw pixel values.
        strokeWidth = ScreenUtil.screenWidth(2.0F);
        sellTextSize = ScreenUtil.screenWidth(12.0F);
        rateTextSize = ScreenUtil.screenWidth(16.0F);
        percentTextSize = ScreenUtil.screenWidth(10.0F);

        rateBounds = new Rect();
        percentBounds = new Rect();

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Each paint is copied from basePaint, so every one of them inherits anti-aliasing.
        trackPaint = new Paint(basePaint);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(getResources().getColor(R.color.gray_up_bg_plan_attribute));

        progressPaint = new Paint(basePaint);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(getResources().getColor(R.color.red_ff8053));

        percentPaint = new Paint(basePaint);
        percentPaint.setTextSize(percentTextSize);
        percentPaint.setTextAlign(Paint.Align.CENTER);
        percentPaint.setColor(getResources().getColor(R.color.red_ff8053));


        sellTextPaint = new Paint(basePaint);
        sellTextPaint.setTextSize(sellTextSize);
        sellTextPaint.setTextAlign(Paint.Align.CENTER);
        sellTextPaint.setColor(getResources().getColor(R.color.red_ff8053));

        rateTextPaint = new Paint(basePaint);
        rateTextPaint.setTextSize(rateTextSize);
        rateTextPaint.setTextAlign(Paint.Align.CENTER);
        rateTextPaint.setColor(getResources().getColor(R.color.red_ff8053));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetricsInt sellTextFontMetricsInt = sellTextPaint.getFontMetricsInt();
        Paint.FontMetricsInt rateTextFontMetricsInt = rateTextPaint.getFontMetricsInt();

        //draw track
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);

        // Each frame draws the current sweep, advances it and schedules another frame. Once
        // currentSweep reaches or passes the target, the exact target is drawn, so the last step
        // never overshoots. With target 90 and step 2.25, the frames draw 0, 2.25 … 87.75 and then
        // 90.
        if (currentSweep < targetSweep) {
            //draw partial progress
            canvas.drawArc(progressBounds, -90, currentSweep, false, progressPaint);
            currentSweep += sweepStep;
            invalidate();
        } else {
            //draw complete progress
            canvas.drawArc(progressBounds, -90, targetSweep, false, progressPaint);

        }

        //draw text
        if (sold) {
            // Baseline of the upper line. It equals arc bottom minus descent, plus the ascent
            // (top) twice. For a box from 0 to 200 with top -30 and bottom 8, this gives 200 - 8 -
            // 30 - 30 = 132.
            float centerTextY = arcBounds.top + (arcBounds.bottom - arcBounds.top - sellTextFontMetricsInt.bottom + sellTextFontMetricsInt.top) / 1 +
                    (float) (sellTextFontMetricsInt.top) * 4 / 4;
            float centerTextX = arcBounds.centerX();

            // The lower line adds the ascent only once, giving 162 in the same example, so
            // centerText sits directly above the fixed label.
            float centerTextY2 = arcBounds.top + (arcBounds.bottom - arcBounds.top - sellTextFontMetricsInt.bottom + sellTextFontMetricsInt.top) / 1 +
                    (float) (sellTextFontMetricsInt.top) * 0 / 4;
            float centerTextX2 = arcBounds.centerX();

            canvas.drawText(centerText, centerTextX, centerTextY, sellTextPaint);
            canvas.drawText("开售", centerTextX2, centerTextY2, sellTextPaint);
        } else {
            // Both pieces are measured so the number and the smaller percent sign can be placed
            // side by side around the centre.
            rateTextPaint.getTextBounds(rateText, 0, rateText.length(), rateBounds);
            percentPaint.getTextBounds("%", 0, "%".length(), percentBounds);

            // Centres the text block vertically: (200 - 38) / 2 - (-30) = 111 for the example
            // metrics above.
            float rateTextY = arcBounds.top + (arcBounds.bottom - arcBounds.top - rateTextFontMetricsInt.bottom + rateTextFontMetricsInt.top)
                    / 2 - (float) (rateTextFontMetricsInt.top) * 5 / 5;
            // The number, with its sign stripped, is shifted left by half the sign's width. The
            // sign is then drawn at the right edge of the fully measured rate text.
            canvas.drawText(rateText.replace("%", ""), arcBounds.centerX() - percentBounds.width() / 2,
                    rateTextY, rateTextPaint);
            canvas.drawText("%", arcBounds.centerX() + rateBounds.width() / 2 - percentBounds.width() / 2,
                    rateTextY, percentPaint);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Insetting by the stroke width on every side keeps the stroke from being clipped at the
        // view edges.
        arcBounds = new RectF(strokeWidth + 0, strokeWidth + 0, w - strokeWidth, h - strokeWidth);

        progressBounds = new RectF(strokeWidth + 0, strokeWidth + 0, w - strokeWidth, h - strokeWidth);
    }

    public void setRate(String rate) {

        // The rate is a fraction, and Double.valueOf throws on null or non-numeric input. The
        // default percent formatter shows no decimals, so "0.256" becomes a label like 26%.
        Double value = Double.valueOf(rate);
        isPositive = value > 0;
        rateText = DecimalFormat.getPercentInstance().format(value);
        // Resetting the sweep makes every call replay the animation from zero.
        currentSweep = 0;
        targetSweep = 360 * Float.valueOf(rate);
        // A rate of zero gives a zero step and a zero target, so onDraw goes straight to the else
        // branch and never loops.
        sweepStep = targetSweep / 40.f;
        hasRate = true;
        invalidate();
    }
}
