/*
 * Keeps the title tabs in step with swipes by sending page changes through the activity's own
 * click handler, the same path a tap takes.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.ui.activity.MessageManageActivity;

/** Swiping between notices and messages marks the matching title tab, as tapping it would. */
public class ViewPagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final MessageManageActivity activity;

	public ViewPagerPageChangeListener(MessageManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Page 0 selects the left title, and every other position selects the right one.
		activity.onClick(position == 0 ? activity.tv_title_left : activity.tv_title_right);
	}
}
