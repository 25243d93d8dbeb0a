/*
 * Click handler for the change login password screen; every click finishes the
 * ChangeLoginPasswordActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChangeLoginPasswordActivity;

/** The title bar's back button: closes the screen. */
public class ChangeLoginPasswordBackClickListener implements View.OnClickListener {
	private final ChangeLoginPasswordActivity activity;

	public ChangeLoginPasswordBackClickListener(ChangeLoginPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
