/*
 * Draws a bar one page wide, its width being the view's width divided by the page count, and
 * slides it as the hooked ViewPager scrolls. Nothing is drawn before setViewPager, or while the
 * adapter is missing or has no pages.
 */
package com.sollelia.ui.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A line under the pages of a view pager that moves with the page being shown. */
public class UnderlinePageIndicator extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager pager;
	private float position;
	private boolean fades = true;

	public UnderlinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF2F80ED);
	}

	public void setViewPager(ViewPager viewPager) {
		this.pager = viewPager;
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int page, float offset, int offsetPixels) {
				// Page plus offset gives a fractional position. Halfway from page 1 to page 2 is
				// 1.5, so with 4 pages in a 400-pixel view the bar spans 150 to 250.
				position = page + offset;
				invalidate();
			}
		});
		invalidate();
	}

	public void setFades(boolean fades) {
		this.fades = fades;
		setAlpha(1f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		if (count == 0) {
			return;
		}
		float width = getWidth() / (float) count;
		canvas.drawRect(position * width, 0, (position + 1) * width, getHeight(), paint);
	}
}
