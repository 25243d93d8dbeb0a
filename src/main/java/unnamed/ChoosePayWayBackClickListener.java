/*
 * Click handler for the pay-way chooser's title bar; every click finishes the ChoosePayWay
 * activity it holds.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChoosePayWay;

/** The title bar's back button: closes the screen. */
public class ChoosePayWayBackClickListener implements View.OnClickListener {
	private final ChoosePayWay activity;

	public ChoosePayWayBackClickListener(ChoosePayWay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
