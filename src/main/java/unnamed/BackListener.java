/*
 * Click handler for the pay order screen; every click finishes that activity, whichever view the
 * click came from.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.PayOrderActivity;

/** The title bar's back button: closes the screen. */
public class BackListener implements View.OnClickListener {
	private final PayOrderActivity activity;

	public BackListener(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
