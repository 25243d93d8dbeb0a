/*
 * Animates a repayment ring: a full base ring is swept clockwise from the top, then an overlay arc
 * from the same start covers the repaid share. setRepayAmount and setRepayTime turn two decimal
 * strings into that share in degrees, pick "Money" mode (red ring, orange overlay) or "Time" mode
 * (blue ring, dark-blue overlay), reset the sweep and request a redraw. onDraw advances the sweep
 * 4 degrees per pass and keeps invalidating until both ring and overlay are complete.
 * onSizeChanged supplies the bounds the arcs are drawn in.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.sollelia.R;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * 还款情况统计
 */
public class RepaymentRingChart extends View {

    private Paint orangePaint;
    private Paint bluePaint;
    private Paint darkBluePaint;
    private Paint redPaint;

    private RectF arcBounds;

    private float ringWidth;

    /**
     * Null until a setter gets past its zero check; until then onDraw matches neither branch and
     * draws nothing.
     */
    private String mode;

    /**
     * Degrees swept across both phases: below 360 the base ring grows, and from 360 on the overlay
     * grows by sweepAngle - 360.
     */
    private float sweepAngle;
    private float moneyAngle;
    private float timeAngle;

    public RepaymentRingChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        ringWidth = getResources().getDimension(R.dimen.width_ring);
        arcBounds = new RectF();

        orangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        orangePaint.setStyle(Paint.Style.STROKE);
        orangePaint.setStrokeWidth(ringWidth);
        orangePaint.setColor(getResources().getColor(R.color.orange_assets_chart));

        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setStrokeWidth(ringWidth);
        bluePaint.setColor(getResources().getColor(R.color.blue_assets_chart));

        darkBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkBluePaint.setStyle(Paint.Style.STROKE);
        darkBluePaint.setStrokeWidth(ringWidth);
        darkBluePaint.setColor(getResources().getColor(R.color.blue_dark_assets_chart));

        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(ringWidth);
        redPaint.setColor(getResources().getColor(R.color.red_assets_chart));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Incremented before drawing, so the first pass already shows 4 degrees. With moneyAngle
        // 90, passes 1 to 89 grow the ring, passes 90 to 112 grow the overlay, and pass 113 (sweep
        // 452) draws the final state and stops invalidating.
        sweepAngle += 4;
        if ("Money".equalsIgnoreCase(mode)) {
            if (sweepAngle < 360) {
                // A start of -90 puts the arc at twelve o'clock, because Canvas angles count
                // clockwise from three o'clock.
                canvas.drawArc(arcBounds, -90, sweepAngle, false, redPaint);
                invalidate();
            } else if (sweepAngle < 360 + moneyAngle) {
                canvas.drawArc(arcBounds, -90, 360, false, redPaint);
                canvas.drawArc(arcBounds, -90, sweepAngle - 360, false, orangePaint);
                invalidate();
            } else {
                canvas.drawArc(arcBounds, -90, 360, false, redPaint);
                canvas.drawArc(arcBounds, -90, moneyAngle, false, orangePaint);
            }
        } else if ("Time".equalsIgnoreCase(mode)) {
            if (sweepAngle < 360) {
                canvas.drawArc(arcBounds, -90, sweepAngle, false, bluePaint);
                invalidate();
            } else if (sweepAngle < 360 + timeAngle) {
                canvas.drawArc(arcBounds, -90, 360, false, bluePaint);
                canvas.drawArc(arcBounds, -90, sweepAngle - 360, false, darkBluePaint);
                invalidate();
            } else {
                canvas.drawArc(arcBounds, -90, 360, false, bluePaint);
                canvas.drawArc(arcBounds, -90, timeAngle, false, darkBluePaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Strokes are centred on the path, so insetting by half the ring width keeps the whole
        // ring inside the view.
        arcBounds = new RectF(0 + ringWidth/2, 0 + ringWidth/2, w - ringWidth/2, h - ringWidth/2);
    }

    public void setRepayAmount(String repayed, String unpaid) {
        sweepAngle = 0;

        BigDecimal maxAngle = new BigDecimal("360");
        BigDecimal repaid = new BigDecimal(repayed);
        BigDecimal total = repaid.add(new BigDecimal(unpaid));
        // A zero total would make the division fail. Returning here leaves the previous mode and
        // angle in place and requests no redraw, although sweepAngle has already been reset.
        if (total.doubleValue() == 0) {
            return;
        }
        // DECIMAL32 rounds to 7 significant digits, so a share such as 1/3 does not throw for a
        // non-terminating expansion. For example, repayed "300" and unpaid "900" give 0.25 * 360 =
        // 90 degrees.
        moneyAngle = repaid
                .divide(total, MathContext.DECIMAL32)
                .multiply(maxAngle)
                .floatValue();
        mode = "Money";
        invalidate();
    }

    public void setRepayTime(String repayed, String unpaid) {
        sweepAngle = 0;

        BigDecimal maxAngle = new BigDecimal("360");
        BigDecimal repaid = new BigDecimal(repayed);
        BigDecimal total = repaid.add(new BigDecimal(unpaid));
        if (total.doubleValue() == 0) {
            return;
        }
        // Same computation as setRepayAmount but stored in timeAngle, so each mode keeps its own
        // overlay angle.
        timeAngle = repaid
                .divide(total, MathContext.DECIMAL32)
                .multiply(maxAngle)
                .floatValue();
        mode = "Time";
        invalidate();
    }

}
