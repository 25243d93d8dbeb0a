/*
 * Declares an indicator bound to a ViewPager that gets its page-change callbacks. It can select a
 * page, start at a given position, and refresh after the data changes.
 */
package com.sollelia.ui.widget.indicator;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

	public void setViewPager(ViewPager view);

	public void setViewPager(ViewPager view, int initialPosition);

	public void setCurrentItem(int item);

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	public void notifyDataSetChanged();

}
