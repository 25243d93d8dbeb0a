/*
 * finish() closes AccountAouthActivity and returns to the screen below it; nothing is saved or
 * sent first.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.AccountAouthActivity;

/** The title bar's back button: closes the screen. */
public class AouthBackClickListener implements View.OnClickListener {
	private final AccountAouthActivity activity;

	public AouthBackClickListener(AccountAouthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
