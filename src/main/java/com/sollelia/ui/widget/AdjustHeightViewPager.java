/*
 * Makes a ViewPager as tall as its tallest current child, instead of taking the height it is
 * offered.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A view pager as tall as its tallest page, so it can sit inside a scroll view. */
public class AdjustHeightViewPager extends ViewPager {

	public AdjustHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each child is measured with unspecified height to get its natural size. Pages of 300
			// and 500 pixels give an exact height of 500, and with no children the given spec is
			// kept.
			child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height = Math.max(height, child.getMeasuredHeight());
		}
		super.onMeasure(widthMeasureSpec, height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
	}
}
