/*
 * Keeps the two title tabs of the records screen in step with the pager when the user swipes.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.ui.activity.AssetsRecordActivity;

/** Swiping between the records' tabs marks the matching title tab. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final AssetsRecordActivity activity;

	public PageChangeListener(AssetsRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Only pages 0 and 1 select a tab. Any other position would leave both tabs unselected.
		activity.tv_title_left.setSelected(position == 0);
		activity.tv_title_right.setSelected(position == 1);
	}
}
