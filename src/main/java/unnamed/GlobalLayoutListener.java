/*
 * After every layout pass, calls the activity's onScroll with the scroll view's current offset, so
 * its scroll-dependent positions are recomputed even when nothing scrolled.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.sollelia.ui.activity.MySolleliaActivity;

/** After each layout the floating buy bar is put back where the page's scroll puts it. */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final MySolleliaActivity activity;

	public GlobalLayoutListener(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		activity.onScroll(activity.myScrollView.getScrollY());
	}
}
