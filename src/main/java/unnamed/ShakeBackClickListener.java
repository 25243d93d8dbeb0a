/*
 * Finishes the shake screen when the title bar's back button is clicked.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ShakeActivity;

/** The title bar's back button: closes the screen. */
public class ShakeBackClickListener implements View.OnClickListener {
	private final ShakeActivity activity;

	public ShakeBackClickListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
