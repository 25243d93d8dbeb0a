/*
 * Keeps exactly one of the three title tabs selected to match the page the pager settles on. A
 * position outside 0 to 2 would leave all three unselected.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.ui.activity.CouponActivity;

/** Swiping between the coupons' tabs (unused, used, expired) marks the matching title tab. */
public class CouponPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final CouponActivity activity;

	public CouponPageChangeListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.tv_title_left.setSelected(position == 0);
		activity.tv_title_middle.setSelected(position == 1);
		activity.tv_title_right.setSelected(position == 2);
	}
}
