/*
 * Clips every draw to a circle before SmartImageView paints, so the picture shows round.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * SmartImageView drawn inside a circle (user portraits).
 */
public class RoundSmartImageView extends SmartImageView {

	/**
	 * One Path is reused on every draw, so no new object is made per frame.
	 */
	private final Path clip = new Path();

	public RoundSmartImageView(Context context) {
		super(context);
	}

	public RoundSmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clip.reset();
		// The circle fits the smaller side: a 200×100 view gets radius 50, centred at (100, 50).
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
