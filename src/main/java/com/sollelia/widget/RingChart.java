/*
 * Draws a two-part ring chart that compares xsValue with fundsValue and prints each share as a
 * whole percentage in the centre. init derives the shares and sweep angles from the two values,
 * rebuilds the paints and requests a redraw; both setters call it. onSizeChanged sets the ring
 * rectangles from the view size. onDraw paints the two arcs clockwise from twelve o'clock, covers
 * the centre and draws the labels, or draws a gray ring with a placeholder label when both values
 * are zero.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.util.BitmapUtil;
import com.sollelia.sollelia.R;

/**
 * 占比圆环图
 */
public class RingChart extends View {

  private RectF mBounds;
  private RectF mWhiteBounds;
  private RectF mCoverBounds;
  private Paint xsPaint;
  private Paint textPaintxs;
  private Paint fundsPaint;
  private Paint textPaintfunds;
  private Paint coverPaint;

  private Paint grayPaint;
  private Paint grayTextPaint;

  private float xsValue = 75;
  private float fundsValue = 25;
  private float xsPercent;
  private float fundsPercent;
  private int xsSweepAngle;
  private int fundsSweepAngle;

  private int xsStartAngle = -90;
  private int fundsStartAngle;
  private int lightW;
  private int textSize;
  private int nothingTextSize;
  private int posW;
  private int posH;

  public RingChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    lightW = BitmapUtil.dip2px(getContext(), 12);
    textSize = BitmapUtil.dip2px(getContext(), 26);
    nothingTextSize = BitmapUtil.dip2px(getContext(), 18);

    // The zero checks avoid 0/0 when both values are zero. With the defaults 75 and 25, the shares
    // are 0.75 and 0.25, which gives a 270-degree xs arc from -90 and a 90-degree funds arc
    // starting at 180. The int casts drop fractional degrees.
    xsPercent = xsValue == 0 ? 0.0f : (xsValue / (xsValue + fundsValue));
    fundsPercent = fundsValue == 0 ? 0.0f : (fundsValue / (xsValue + fundsValue));
    xsSweepAngle = (int) (xsPercent * 360);
    fundsStartAngle = xsSweepAngle + xsStartAngle;
    fundsSweepAngle = (int) (fundsPercent * 360);

    xsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    xsPaint.setColor(getResources().getColor(R.color.xs));
    xsPaint.setStyle(Style.STROKE);
    // The stroke is three lightW wide and centred on the oval's edge, so 1.5 × lightW sticks out;
    // the 2 × lightW inset in onSizeChanged keeps it inside the view.
    xsPaint.setStrokeWidth(lightW * 3);

    fundsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fundsPaint.setColor(getResources().getColor(R.color.funds));
    fundsPaint.setStyle(Style.STROKE);
    fundsPaint.setStrokeWidth(lightW * 3);

    textPaintxs = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaintxs.setTypeface(Typeface.DEFAULT_BOLD);
    textPaintxs.setColor(getResources().getColor(R.color.xs));
    textPaintxs.setTextSize(textSize);

    textPaintfunds = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaintfunds.setTypeface(Typeface.DEFAULT_BOLD);
    textPaintfunds.setColor(getResources().getColor(R.color.funds));
    textPaintfunds.setTextSize(textSize);

    coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    coverPaint.setStyle(Style.FILL);
    coverPaint.setColor(getResources().getColor(R.color.white_cover));

    grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    grayPaint.setStyle(Style.STROKE);
    grayPaint.setStrokeWidth(lightW * 3);
    grayPaint.setColor(Color.LTGRAY);

    grayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    grayTextPaint.setTextSize(nothingTextSize);
    grayTextPaint.setColor(getResources().getColor(R.color.gray_tv_funds));

    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawColor(Color.TRANSPARENT);
    if (xsValue == 0 && fundsValue == 0) {
      canvas.drawArc(mBounds, 0.0f, 360.0f, false, grayPaint);
      // A filled disc on the same oval covers the inward half of the stroke, so the labels sit on
      // the cover colour.
      canvas.drawArc(mCoverBounds, 0.0f, 360.0f, true, coverPaint);
      canvas.drawText("暂无", posW / 2 - nothingTextSize, posH / 2 + nothingTextSize / 3,
          grayTextPaint);
    } else {
      // When xs is the whole, the funds sweep is zero, so the extra degree is left off; adding it
      // would show a one-degree funds sliver.
      if (xsPercent * 100 != 100) {
        canvas.drawArc(mBounds, xsStartAngle, xsSweepAngle, false, xsPaint);
        canvas.drawArc(mBounds, fundsStartAngle, fundsSweepAngle + 1, false, fundsPaint);// +1不让两图重合处出现缝隙
        canvas.drawArc(mCoverBounds, 0.0f, 360.0f, true, coverPaint);
      } else {
        canvas.drawArc(mBounds, xsStartAngle, xsSweepAngle, false, xsPaint);
        canvas.drawArc(mBounds, fundsStartAngle, fundsSweepAngle, false, fundsPaint);
        canvas.drawArc(mCoverBounds, 0.0f, 360.0f, true, coverPaint);
      }

      // A three-digit "100%" starts a quarter textSize further left than two-digit values. The xs
      // label sits just above the centre and the funds label's baseline is textSize below it.
      if (xsPercent * 100 == 100) {
        canvas.drawText(String.format("%.0f", xsPercent * 100) + "%",
            posW / 2 - textSize, posH / 2 - textSize / 4, textPaintxs);
      } else {
        canvas.drawText(String.format("%.0f", xsPercent * 100) + "%",
            posW / 2 - textSize * 3 / 4, posH / 2 - textSize / 4, textPaintxs);
      }
      if (fundsPercent * 100 == 100) {
        canvas.drawText(String.format("%.0f", fundsPercent * 100) + "%",
            posW / 2 - textSize, posH / 2 + textSize, textPaintfunds);
      } else {
        canvas.drawText(String.format("%.0f", fundsPercent * 100) + "%",
            posW / 2 - textSize * 3 / 4, posH / 2 + textSize, textPaintfunds);
      }
    }

  }

  @Override
  protected void onSizeChanged(int w, int h, int ow, int oh) {
    // w h 为view的长宽，lightW 为绘制圆（弧）的宽度
    mBounds = new RectF(lightW * 2 + 0, lightW * 2 + 0, w - lightW * 2, h - lightW * 2);
    mCoverBounds = new RectF(lightW * 2 + 0, lightW * 2 + 0, w - lightW * 2, h - lightW * 2);
    posW = w;
    posH = h;

  }

  public float getXsValue() {
    return xsValue;
  }

  /**
   * Each setter recomputes both shares from the current pair and rebuilds every paint before
   * invalidating.
   */
  public void setXsValue(float xsValue) {
    this.xsValue = xsValue;
    init();
  }

  public float getFundsValue() {
    return fundsValue;
  }

  public void setFundsValue(float fundsValue) {
    this.fundsValue = fundsValue;
    init();
  }
}
