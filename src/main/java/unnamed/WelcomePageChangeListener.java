/*
 * Shows the guide's login button on page index 3 and hides it on every other page.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.sollelia.ui.activity.WelcomeActivity;

/** The welcome guide's button shows on its last page only. */
public class WelcomePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private final WelcomeActivity activity;

	public WelcomePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Positions start at zero, so 3 is the fourth page; it is the last page only while the
		// guide has four pages.
		WelcomeActivity.getLoginButton(activity).setVisibility(position == 3 ? View.VISIBLE : View.GONE);
	}
}
