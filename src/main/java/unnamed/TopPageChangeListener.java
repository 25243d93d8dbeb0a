/*
 * Marks a tab as selected, then scrolls the account back up to the saved tab list position.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.ui.activity.MySolleliaActivity;

/** A tab chosen in the floating tab row scrolls the account back to the top of its tab list. */
public class TopPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final MySolleliaActivity activity;

	public TopPageChangeListener(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.isSelected = true;
		// Only scrolls up: with scrollP 800 and savedPosition 500 it jumps to 500, and at 300 it
		// stays put.
		if (activity.scrollP > activity.savedPosition) {
			activity.myScrollView.scrollTo(0, activity.savedPosition);
		}
	}
}
