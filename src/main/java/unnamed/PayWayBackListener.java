/*
 * Closes the pay-way chooser when its back button is pressed.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.SelectPayWayActivity;

/** The title bar's back button: closes the screen. */
public class PayWayBackListener implements View.OnClickListener {
	private final SelectPayWayActivity activity;

	public PayWayBackListener(SelectPayWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No result is set, so the caller gets the default canceled result.
		activity.finish();
	}
}
