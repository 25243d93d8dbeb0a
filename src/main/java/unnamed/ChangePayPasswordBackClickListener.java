/*
 * Click handler for the change pay password screen; every click finishes the
 * ChangePayPasswordActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChangePayPasswordActivity;

/** The title bar's back button: closes the screen. */
public class ChangePayPasswordBackClickListener implements View.OnClickListener {
	private final ChangePayPasswordActivity activity;

	public ChangePayPasswordBackClickListener(ChangePayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
