/*
 * Click handler for the first step of changing the phone; every click finishes the
 * ChangeBindOldPhoneActivity it holds.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChangeBindOldPhoneActivity;

/** The title bar's back button: closes the screen. */
public class ChangeBindOldPhoneBackClickListener implements View.OnClickListener {
	private final ChangeBindOldPhoneActivity activity;

	public ChangeBindOldPhoneBackClickListener(ChangeBindOldPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
