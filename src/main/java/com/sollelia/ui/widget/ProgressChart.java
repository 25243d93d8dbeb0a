/*
 * Draws a grey full ring, then a red arc over it for the percentage, starting at the top and going
 * clockwise, with the percentage as a whole number in the centre. updateProgress parses the
 * caller's text and tells whether the sale is still ahead. setFixedRing shows a full ring with no
 * figure until the next updateProgress.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A plan's sale progress as a ring with its percentage in the middle. */
public class ProgressChart extends View {
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float progress;
	private boolean fixed;

	public ProgressChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(6);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(24);
	}

	/**
	 * Shows the progress (a percentage). Returns true while the plan is not on sale yet (its sale begins in
	 * the future or time is left before it opens), when the caller shows the reminder instead.
	 */
	public boolean updateProgress(String progress, long beginSellingTime, String leftTime) {
		fixed = false;
		try {
			// "45.5%" gives 45.5. Null or unparsable text gives 0, because the catch takes
			// NullPointerException and NumberFormatException alike.
			this.progress = Float.parseFloat(progress.replace("%", ""));
		} catch (RuntimeException e) {
			this.progress = 0;
		}
		invalidate();
		long left = 0;
		try {
			left = Long.parseLong(leftTime);
		} catch (RuntimeException e) {
			left = 0;
		}
		// A leftTime that is null or not a whole number counts as no time left. beginSellingTime
		// is compared with now in epoch milliseconds.
		return left > 0 || beginSellingTime > System.currentTimeMillis();
	}

	/** A full ring without a figure, for a block of plans. */
	public void setFixedRing() {
		fixed = true;
		progress = 100;
		invalidate();
	}

	public float getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The ring fits the smaller side with a 4-pixel margin all round. For example, a 100x80
		// view gives a circle from (4,4) to (76,76).
		float size = Math.min(getWidth(), getHeight()) - 8;
		oval.set(4, 4, 4 + size, 4 + size);
		ringPaint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, 0, 360, false, ringPaint);
		ringPaint.setColor(Color.rgb(0xEB, 0x57, 0x57));
		// Values over 100 draw a full ring; 25 sweeps 90 degrees from the top.
		canvas.drawArc(oval, -90, 360 * Math.min(progress, 100) / 100, false, ringPaint);
		if (!fixed) {
			canvas.drawText((int) progress + "%", oval.centerX(), oval.centerY() + 8, textPaint);
		}
	}
}
