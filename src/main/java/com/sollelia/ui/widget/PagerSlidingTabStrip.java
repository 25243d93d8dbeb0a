/*
 * Builds one equal-width text tab per page of a ViewPager's adapter and keeps the shown page's tab
 * marked. setViewPager rebuilds the tabs and hooks a page-change listener that marks the selected
 * tab, then hands every event on to the delegate. The delegate may be set before or after
 * setViewPager, because the hooked listener reads the field at each event.
 */
package com.sollelia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/** A row of tabs, one per page of a view pager, with the current one marked; tapping a tab shows its page. */
public class PagerSlidingTabStrip extends LinearLayout {
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegate;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setViewPager(ViewPager viewPager, int currentItem) {
		this.pager = viewPager;
		removeAllViews();
		// A pager with no adapter gets no tabs, and its current page is left alone.
		int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(viewPager.getAdapter().getPageTitle(i));
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// A width of 0 with weight 1 splits the strip's width evenly among the tabs.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (delegate != null) {
					delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				select(position);
				if (delegate != null) {
					delegate.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (delegate != null) {
					delegate.onPageScrollStateChanged(state);
				}
			}
		});
		// The requested page is clamped to the last one, so 7 with 3 pages shows page 2. select is
		// also called directly, so the mark is set even if no page-selected event follows.
		if (count > 0) {
			viewPager.setCurrentItem(Math.min(currentItem, count - 1));
			select(viewPager.getCurrentItem());
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegate = listener;
	}

	/**
	 * Marks the tab at position as selected in its own colour and gives every other tab the plain
	 * colour. A position outside the tabs leaves them all plain.
	 */
	private void select(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
			((TextView) getChildAt(i)).setTextColor(i == position ? 0xFF2F80ED : 0xFF333333);
		}
	}
}
