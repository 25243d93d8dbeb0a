/*
 * Runs on every global layout pass of the tree it is registered on. isShowing on the pad decides
 * whether to scroll, so nothing happens while the pad is hidden.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.sollelia.ui.activity.PayOrderFundActivity;

/** While the pay password pad is up, the fund payment scrolls to its end so the confirm button stays in sight. */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final PayOrderFundActivity activity;

	public LayoutListener(PayOrderFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		if (activity.keyboardUtil.isShowing()) {
			activity.scrollview.fullScroll(View.FOCUS_DOWN);
		}
	}
}
