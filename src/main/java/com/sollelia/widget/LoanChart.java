/*
 * Draws a circular progress gauge with a thin outer ring, a filled white disk, an arc that grows
 * clockwise from the top, and a caption with a percentage value in the middle. onSizeChanged must
 * run before onDraw, because it creates the three rectangles that onDraw reads. setRate parses a
 * fraction string, stores the text to show and the target angle, and restarts the animation. Each
 * onDraw then lengthens the arc by one step and calls invalidate until the arc reaches the target.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class LoanChart extends View {
    private Paint testPaint;
    private Paint paint;
    private Paint textPaintAbove;
    private Paint textPaintBelow;
    private Paint textPaintUnit;

    private RectF mBounds;
    private RectF mCoverBounds;
    private RectF mRingBounds;

    private Paint ringPaint;
    private Paint ringPaintBlue;

    private Paint whitePaint;

    /**
     * Pixel size returned by dip2px for 1.0F; every inset and the progress stroke width are
     * multiples of it.
     */
    private int lightW;
    private int textSizeAbove;

    private int textSizeBelow;
    private int textSizeUnit;

    private Rect bounds1;

    private Rect bounds2;

    /**
     * Digits shown in the centre, without the percent sign; stays "--" until setRate is called.
     */
    private String rate = "--";
    private boolean shouldInvalidate;
    /**
     * sweepAngle is the arc length drawn in the current frame, rotateAngle is the target in
     * degrees, and sweepStep is how much the arc grows per frame.
     */
    private float sweepAngle = 0.0F;
    private float rotateAngle;
    private float sweepStep = 1.0F;

    public LoanChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        lightW = BitmapUtil.dip2px(getContext(), 1.0F);
        this.textSizeAbove = BitmapUtil.dip2px(getContext(), 14.0F);
        this.textSizeBelow = BitmapUtil.dip2px(getContext(), 40.0F);
        this.textSizeUnit = BitmapUtil.dip2px(getContext(), 36.0F);

        this.bounds1 = new Rect();
        this.bounds2 = new Rect();

        // Flag 1 is Paint.ANTI_ALIAS_FLAG; the other paints are copies of this one, so they all
        // keep it.
        this.paint = new Paint(1);
        this.ringPaint = new Paint(this.paint);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(1.0F);
        this.ringPaint.setColor(getResources().getColor(R.color.white));

        ringPaintBlue = new Paint(paint);
        ringPaintBlue.setStyle(Paint.Style.STROKE);
        // The arc is three units wide and centred on mRingBounds, which is inset two units, so it
        // covers the band from half a unit to three and a half units inside the edge.
        ringPaintBlue.setStrokeWidth(lightW * 3);
        ringPaintBlue.setColor(getResources().getColor(R.color.white));

        whitePaint = new Paint(paint);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setColor(getResources().getColor(R.color.white));

        testPaint = new Paint(paint);
        testPaint.setStyle(Paint.Style.STROKE);
        testPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        testPaint.setColor(getResources().getColor(R.color.chart_green));

        textPaintUnit = new Paint(paint);
        textPaintUnit.setTextSize(textSizeUnit);
        textPaintUnit.setColor(getResources().getColor(R.color.blue_text));

        textPaintAbove = new Paint(paint);
        textPaintAbove.setTextSize(textSizeAbove);
        textPaintAbove.setTextAlign(Paint.Align.CENTER);
        textPaintAbove.setColor(getResources().getColor(R.color.blue_text));

        textPaintBelow = new Paint(paint);
        textPaintBelow.setTextSize(textSizeBelow);
        textPaintBelow.setTextAlign(Paint.Align.CENTER);
        textPaintBelow.setColor(getResources().getColor(R.color.blue_text));
    }

    protected void onDraw(Canvas canvas) {
        canvas.drawArc(mBounds, 0.0F, 360.0F, false, this.ringPaint);
        // The white disk is inset seven units, so it lies inside both rings without covering them
        // and sits behind the text.
        canvas.drawArc(mCoverBounds, 0.0F, 360.0F, true, this.whitePaint);

        // While the arc is short of its target, draw the partial sweep, grow it and ask for
        // another frame. For example, rate 0.25 gives rotateAngle 90 and sweepStep 2.25, which is
        // 40 animated frames. With a target of zero or less this branch never runs, and the full
        // sweep is drawn at once.
        if (sweepAngle < rotateAngle) {
            canvas.drawArc(mRingBounds, -90.0F, sweepAngle, false, this.ringPaintBlue);
            sweepAngle += sweepStep;
            invalidate();
        } else {
            canvas.drawArc(mRingBounds, -90.0F, rotateAngle, false, this.ringPaintBlue);
        }

        Paint.FontMetricsInt fm1 = textPaintAbove.getFontMetricsInt();
        Paint.FontMetricsInt fm2 = textPaintBelow.getFontMetricsInt();

        // bounds1 gets the width of the value text and bounds2 the width of the percent sign; both
        // are used to centre the pair.
        textPaintBelow.getTextBounds(rate, 0, rate.length(), bounds1);
        textPaintUnit.getTextBounds("%", 0, "%".length(), bounds2);

        // Baselines are measured from mBounds.top. Because fm.top is negative, the caption rises
        // above the centre and the value drops below it. The fm.top products use integer division:
        // with height 200, top -15 and bottom 4, the caption baseline is 181/2 + (-75/4) = 90.5 -
        // 18 = 72.5.
        float temaY1 = (this.mBounds.bottom - this.mBounds.top - fm1.bottom + fm1.top) / 2.0F + fm1.top * 5 / 4;
        float temaY2 = (this.mBounds.bottom - this.mBounds.top - fm2.bottom + fm2.top) / 2.0F - fm2.top * 6 / 5;

        canvas.drawText("项目进度", this.mBounds.centerX(), mBounds.top + temaY1, this.textPaintAbove);
        // The value is centre-aligned but shifted left by half the percent width. The left-aligned
        // percent sign starts at the value's right edge, so the two together are centred.
        canvas.drawText(this.rate, this.mBounds.centerX() - this.bounds2.width() / 2, mBounds.top + temaY2, this.textPaintBelow);
        canvas.drawText("%", this.mBounds.centerX() + this.bounds1.width() / 2 - this.bounds2.width() / 2, mBounds.top + temaY2, this.textPaintUnit);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each rectangle is the view inset on every side by one, two or seven units, and all three
        // are rebuilt on each size change.
        this.mBounds = new RectF(lightW + 0, lightW + 0, w - lightW, h - lightW);
        this.mRingBounds = new RectF(lightW * 2 + 0, lightW * 2 + 0, w - lightW * 2, h - lightW * 2);
        this.mCoverBounds = new RectF(lightW * 7 + 0, lightW * 7 + 0, w - lightW * 7, h - lightW * 7);
    }

    /**
     * Expects a fraction such as "0.25". A non-numeric string makes Double.valueOf throw
     * NumberFormatException before any field changes. The percent format of the default locale
     * rounds to whole percents, so the value then loses its percent sign. rotateAngle is 360 times
     * the fraction, and the step is a fortieth of that angle.
     */
    public void setRate(String rate1) {
        NumberFormat format = DecimalFormat.getPercentInstance();
        this.rate = format.format(Double.valueOf(rate1)).replace("%", "");
        sweepAngle = 0.0F;
        rotateAngle = 360.0F * Float.valueOf(rate1);
        sweepStep = rotateAngle / 40.0F;
        shouldInvalidate = true;
        invalidate();
    }

}
