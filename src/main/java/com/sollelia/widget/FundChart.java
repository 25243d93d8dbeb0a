/*
 * Draws a circular yield badge: a translucent ring, a white disc inside it, a fixed caption above
 * the centre and the rate string followed by "%" below it. onSizeChanged sets mBounds from the
 * view size and onDraw lays everything out against it, so drawing relies on a size having been
 * assigned first. setRate replaces the text and calls invalidate() to schedule a redraw; the rate
 * starts as "--".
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

/**
 * 环形的收益率
 */
public class FundChart extends View {

	private Paint paint,textPaintAbove,textPaintBelow,textPaintUnit,translucentPaint,whitePaint;//文字的画笔
	private int lightW,textSizeAbove,textSizeBelow,textSizeUnit;//环的粗细
	private String rate = "--";
	private RectF mBounds;
	private Rect bounds1, bounds2;
	
	public FundChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		lightW = BitmapUtil.dip2px(getContext(), 12);//12dpi
		textSizeAbove = BitmapUtil.dip2px(getContext(), 14);//14dpi
		textSizeBelow = BitmapUtil.dip2px(getContext(), 40);//40dpi
		textSizeUnit = BitmapUtil.dip2px(getContext(), 36);//36dpi
		bounds1 = new Rect();
		bounds2 = new Rect();
		// Each paint below copies this anti-aliased base paint, then sets its own style, size and
		// colour.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		
		//透明的白色背景
		translucentPaint = new Paint(paint);
		translucentPaint.setStyle(Paint.Style.STROKE);
		translucentPaint.setStrokeWidth(lightW);
		translucentPaint.setColor(getResources().getColor(R.color.white_cover));
		
		//白色背景
		whitePaint = new Paint(paint);
		whitePaint.setStyle(Paint.Style.FILL);
		whitePaint.setColor(getResources().getColor(R.color.white));
		
		//文字单位%
		textPaintUnit = new Paint(paint);
		textPaintUnit.setTextSize(textSizeUnit);
		textPaintUnit.setColor(getResources().getColor(R.color.blue_text));
		
		//文字7日年化
		textPaintAbove = new Paint(paint);
		textPaintAbove.setTextSize(textSizeAbove);
		textPaintAbove.setTextAlign(Paint.Align.CENTER);
		textPaintAbove.setColor(getResources().getColor(R.color.blue_text));
		
		//文字收益率
		textPaintBelow = new Paint(paint);
		textPaintBelow.setTextSize(textSizeBelow);
		textPaintBelow.setTextAlign(Paint.Align.CENTER);
		textPaintBelow.setColor(getResources().getColor(R.color.blue_text));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The translucent stroke is drawn first and the white fill second. The fill covers the
		// stroke's inner half, leaving only the outer half visible as the ring.
		canvas.drawArc(mBounds, 0, 360, true, translucentPaint);
		canvas.drawArc(mBounds, 0, 360, true, whitePaint);
		Paint.FontMetricsInt fontMetricsInt = textPaintAbove.getFontMetricsInt();
		Paint.FontMetricsInt fontMetricsIntBelow = textPaintBelow.getFontMetricsInt();
		textPaintBelow.getTextBounds(rate, 0, rate.length(), bounds1);
		textPaintUnit.getTextBounds("%", 0, "%".length(), bounds2);
		// FontMetricsInt.top is negative, so adding top·5/4 lifts the caption above the vertical
		// centre, while subtracting top·6/5 below drops the rate beneath it. The integer products
		// truncate; for example, top = -15 gives -18.
		float baseline = mBounds.top + (mBounds.bottom - mBounds.top - fontMetricsInt.bottom + fontMetricsInt.top) / 2
                      + fontMetricsInt.top * 5/4;
		
		float baselineBelow = mBounds.top + (mBounds.bottom - mBounds.top - fontMetricsIntBelow.bottom + fontMetricsIntBelow.top) / 2
                - fontMetricsIntBelow.top * 6/5;
		canvas.drawText("7日年化", mBounds.centerX(), baseline, textPaintAbove);
		// The rate is shifted left by half the "%" width, and "%" is drawn left-aligned from the
		// rate's right edge, so the pair together is centred horizontally.
		canvas.drawText(rate,mBounds.centerX() - bounds2.width() / 2, baselineBelow, textPaintBelow);
		canvas.drawText("%", mBounds.centerX() + bounds1.width() / 2 - bounds2.width()/ 2 , baselineBelow, textPaintUnit);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		//大圆的宽高
		mBounds = new RectF(lightW + 0, lightW + 0, (w - lightW), (h - lightW));
	}
	
	/**
	 * @param rate : 收益率
	 */
	public void setRate(String rate){
		this.rate = rate;
		invalidate();
	}
	
}
