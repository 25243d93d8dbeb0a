/*
 * finish() closes AddCardForXS and returns to the screen that started it, with no result set.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.AddCardForXS;

/** The title bar's back button: closes the screen. */
public class AddCardBackClickListener implements View.OnClickListener {
	private final AddCardForXS activity;

	public AddCardBackClickListener(AddCardForXS activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
