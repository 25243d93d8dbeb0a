/*
 * Draws a ring with a progress arc on its own surface from a background thread rather than through
 * onDraw. The constructor reads the colours and a density-scaled stroke width from resources
 * looked up by name. surfaceCreated works out the geometry and starts a loop that redraws while
 * the running flag is set, and surfaceDestroyed clears the flag to end it. Callers change progress
 * and max through synchronized setters while the loop reads them on each pass.
 */
package com.dravelin.facelivedetection.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.dravelin.facelivedetection.util.StorageUtil;

/**
 * 圆形进度条
 */
public class RoundProgressBar extends SurfaceView implements SurfaceHolder.Callback {
	
	private SurfaceHolder surfaceHolder;
	/**
	 * 画笔对象
	 */
	private Paint circlePaint;
	private Paint progressPaint;
	
	/**
	 * Set from the surface callbacks and read by the draw thread on every pass; volatile makes a
	 * cleared flag visible there so the loop ends.
	 */
	private volatile boolean running;
	
	/**
	 * 圆环颜色
	 */
	private int circleColor;

	/**
	 * 圆环进度颜色
	 */
	private int circleProgressColor;

	/**
	 * 圆环进度的宽度
	 */
	private float roundWidth;

	/**
	 * 最大进度
	 */
	private int max;

	/**
	 * 当前进度
	 */
	private int progress;
	
	private int backgroundColor;
	/**
	 * 用于定义的圆弧的形状和大小的界限
	 */
	private RectF oval;

	public static final int STYLE_STROKE = 0;
	public static final int STYLE_FILL = 1;

	private int center;
	private int radius;
	
	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		// Stacks this surface above another regular media surface in the same window, such as a
		// camera preview.
		setZOrderMediaOverlay(true);
		
		circlePaint = new Paint();
		progressPaint = new Paint();

		Resources res = context.getResources();
		circleColor = res.getColor(StorageUtil.getResourceId("color", "round_color"));
		circleProgressColor = res.getColor(StorageUtil.getResourceId("color", "progress_color"));

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// The resource holds a width in dp, and multiplying by density gives pixels: 5 at density
		// 3.0 is a 15 px stroke.
		roundWidth = res.getInteger(StorageUtil.getResourceId("integer", "round_width"))
				* (dm.density);

		max = 400;
		backgroundColor = res.getColor(StorageUtil.getResourceId("color", "main_bg"));
		
		circlePaint.setStyle(Paint.Style.STROKE);
		circlePaint.setStrokeWidth(roundWidth);
		circlePaint.setColor(circleColor);
		circlePaint.setAntiAlias(true);

		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(roundWidth);
		progressPaint.setColor(circleProgressColor);
		progressPaint.setAntiAlias(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		setProgressRunnable(true);
		center = getWidth() / 2;
		// Pulls the radius in by half the stroke so the ring stays inside the view: width 300 and
		// stroke 15 give center 150 and radius 142. Only the width is used, so the ring assumes a
		// square view.
		radius = (int) (center - roundWidth / 2);
		
		oval = new RectF(center - radius, center - radius, center + radius, center + radius);
		
		new Thread(new DrawRunnable()).start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {
		setProgressRunnable(false);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		Thread.currentThread().getName();
	}

	public synchronized int getMax() {
		return max;
	}

	/**
	 * 设置进度的最大值
	 */
	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	/**
	 * 获取进度.需要同步
	 */
	public synchronized int getProgress() {
		return progress;
	}

	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
	 */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Values above max are clamped to max, so the next check always passes and progress ends
		// in the range 0 to max.
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
		}
	}

	public int getCricleColor() {
		return circleColor;
	}

	public void setCricleColor(int cricleColor) {
		this.circleColor = cricleColor;
	}

	public int getCricleProgressColor() {
		return circleProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.circleProgressColor = cricleProgressColor;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}
	
	public boolean isRunning() {
		return running;
	}
	
	public void setProgressRunnable(boolean running) {
		this.running = running;
	}
	
	class DrawRunnable implements Runnable {
		
		@Override
		public void run() {
			
			while (isRunning()) {
				try {
					// Redraws with no pause between passes. Any exception, including one from a
					// null canvas once the surface is gone, is swallowed, and the loop goes on
					// until running turns false.
					Canvas canvas = surfaceHolder.lockCanvas();
					
					canvas.drawColor(backgroundColor);  
					// The full circle is the track. The arc after it starts at -90 degrees (the
					// top) and sweeps progress * 360 / max degrees in integer math, so with the
					// default max of 400 a progress of 100 sweeps 90 degrees.
					canvas.drawCircle(center, center, radius, circlePaint); // 画圆圈

					/**
					 * 根据进度画圆弧
					 */
					canvas.drawArc(oval, -90, progress * 360 / max, false, progressPaint);
					
					surfaceHolder.unlockCanvasAndPost(canvas);
				} catch (Exception e) {
					
				}
			}
		}
	}
}
