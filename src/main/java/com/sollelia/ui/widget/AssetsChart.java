/*
 * Draws a ring of coloured arcs, one per value, each sweeping its share of the total. setAssets or
 * setInterests replaces the values and invalidates the view. onDraw then sums them and draws the
 * arcs clockwise from the top.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sollelia.bean.MySolleliaBean;
import com.sollelia.sollelia.R;

/** The user's assets (plan principal, plan interest, fund principal, fund interest, balance) or interest as a ring. */
public class AssetsChart extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private double[] parts = new double[0];
	/**
	 * Colour i paints part i, so the two interest parts use the first two colours.
	 */
	private final int[] colors;

	public AssetsChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getResources().getDimension(R.dimen.width_ring));
		colors = new int[] { getResources().getColor(R.color.blue_assets_chart),
				getResources().getColor(R.color.blue_dark_assets_chart), getResources().getColor(R.color.orange_assets_chart),
				getResources().getColor(R.color.red_assets_chart), getResources().getColor(R.color.gray_tv_plan_attribute) };
	}

	public void setAssets(MySolleliaBean.AssetsComposition assets) {
		parts = new double[] { assets.getPlanPrincipal(), assets.getPlanInterest(), assets.getFundPrincipal(),
				assets.getFundInterest(), assets.getBalance() };
		invalidate();
	}

	/** The interest earned: from plans and from funds. */
	public void setInterests(MySolleliaBean.InterestComposition interests) {
		parts = new double[] { interests.getPlanInterest(), interests.getFundInterest() };
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		double total = 0;
		for (double part : parts) {
			total += part;
		}
		// Insetting by the full stroke width keeps the stroke, which is centred on the oval,
		// inside the view.
		float inset = paint.getStrokeWidth();
		oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
		float start = -90;
		// The total check skips drawing when every part is zero, which also avoids dividing by
		// zero. Parts of 100 and 300 sweep 90° and 270°, starting from -90 at the top.
		for (int i = 0; i < parts.length && total > 0; i++) {
			float sweep = (float) (360 * parts[i] / total);
			paint.setColor(colors[i]);
			canvas.drawArc(oval, start, sweep, false, paint);
			start += sweep;
		}
	}
}
