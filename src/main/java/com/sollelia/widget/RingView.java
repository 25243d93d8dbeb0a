/*
 * Draws a circular progress ring: a faint full track, then a green arc from twelve o'clock that
 * covers mPercentage of the circle, with the percentage as text inside. The arc grows in steps
 * over successive frames because onDraw keeps invalidating until it reaches the target.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

public class RingView extends View {

  private RectF mBigOval;
  private Paint mPaint;
  private float mPercentage = 0.0f;
  private float mSweep;
  private static final float START_INC = -90;
  private int mW;
  private Paint mTextPaint;
  private Context context;
  private static final float SWEEP_INC = 5;

  public RingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setStyle(Style.STROKE);
    mPaint.setColor(0x13022980);
    mPaint.setStrokeWidth(BitmapUtil.dip2px(context, 12));

    mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mTextPaint.setTextSize(BitmapUtil.dip2px(context, 14));
    mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    mTextPaint.setShadowLayer(1.0f, 1.0f, 1.0f, context.getResources().getColor(R.color.white));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The oval uses the width for both sides, so the ring is square and inset by 10 dp; views
    // wider than 80 dp get 20 dp text.
    mBigOval =
        new RectF(BitmapUtil.dip2px(context, 10), BitmapUtil.dip2px(context, 10),
            w - BitmapUtil.dip2px(context, 10), w - BitmapUtil.dip2px(context, 10));

    mW = w;
    if (BitmapUtil.px2dip(context, w) > 80)
      mTextPaint.setTextSize(BitmapUtil.dip2px(context, 20));
  }

  private void drawArcs(Canvas canvas, RectF oval, Paint paint) {
    canvas.drawArc(oval, START_INC, mSweep, false, paint);
  }

  @Override
  protected void onDraw(Canvas canvas) {

    mPaint.setColor(0x13022980);
    canvas.drawArc(mBigOval, 0, 360, false, mPaint);
    mPaint.setColor(0xff82e550);
    drawArcs(canvas, mBigOval, mPaint);

    // 逐帧增加扫过的角度，直到达到目标百分比
    float sweep = 360 * mPercentage;
    // Example: 0.42 targets 151.2 degrees, so mSweep rises 5, 10, … 150 over 30 frames and then
    // snaps to 151.2. mSweep never decreases, so a lower percentage leaves the arc where it was.
    if (mSweep + SWEEP_INC < sweep) {
      mSweep += SWEEP_INC;
      invalidate();
    } else if (mSweep < sweep) {
      mSweep = sweep;
      invalidate();
    }

    canvas.drawText(Math.round(mPercentage * 100) + "%",
        ((mW - BitmapUtil.dip2px(context, 10) * 2) / 3) + BitmapUtil.dip2px(context, 10),
        (mW - BitmapUtil.dip2px(context, 10) * 2) * 3 / 5 + BitmapUtil.dip2px(context, 10),
        mTextPaint);
  }

  /**
   * Only stores the value and requests no redraw; the arc moves on the next draw.
   */
  public void setPercentage(float percentage) {
    mPercentage = percentage;
  }

}
