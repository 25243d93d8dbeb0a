/*
 * Sets the activity's isSelected flag on any page selection. The position is ignored and nothing
 * here clears the flag, so it records that a switch happened at least once.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.ui.activity.MySolleliaActivity;

/** Remembers that the user has switched between the plans and funds tabs of the account. */
public class PlanPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final MySolleliaActivity activity;

	public PlanPageChangeListener(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.isSelected = true;
	}
}
