/*
 * Draws a circular progress ring. setProgress stores a percentage and calls invalidate,
 * onSizeChanged records the view size, and onDraw splits the circle into a progress arc and a
 * remainder arc.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {

	
	private Paint paint;
	
	private double progress;
	
	private int width;
	
	private int hight;

	private final int TEXT_SIZE = 30;
	
	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundProgressBar(Context context) {
		super(context);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(paint==null) paint=new Paint();
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		paint.setColor(Color.parseColor("#FD7F47"));
		paint.setStyle(Paint.Style.STROKE);  
		paint.setAntiAlias(true);  
		paint.setStrokeWidth(10.0f);
		// The 10-pixel inset keeps the 10-pixel stroke, which is centered on this oval, inside the
		// view.
		RectF rf = new RectF(10, 10, width-10, hight-10);
		// For example, a progress of 25 gives 360 * 0.25 = 90 degrees; the value is not clamped.
		float angle = (float) (360 *(progress/100));
		// An angle of -90 starts the arc at the top of the circle, and it sweeps clockwise.
		canvas.drawArc(rf,-90, angle, false, paint);  
		paint.setColor(Color.parseColor("#FFD9AA"));
		// This arc starts where the first one ended, so together the two arcs cover 360 degrees.
		canvas.drawArc(rf, -90+angle, 360-angle, false, paint);
		paint=new Paint();
		paint.setColor(Color.parseColor("#FD7F47"));
		paint.setTextSize(30.0f);
		String text = progress+"%";
		super.onDraw(canvas);
	}

	public double getProgress() {
		return progress;
	}

	public void setProgress(double progress) {
		this.progress = progress;
		//invalidate()会触发onDraw()重绘。
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// onDraw sizes its oval from these fields, and both stay 0 until the first size change.
		width = w;
		hight = h;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * @Description : 计算指定字体大小所需要的高度
	 * @param fontSize
	 * @return
	 */
	public int getFontHeight(float fontSize) {
		Paint paint = new Paint();
		paint.setTextSize(fontSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// fm.top is negative, so descent minus top is the full line height, which is rounded up
		// and padded by 2 pixels.
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}
}
