/*
 * Finishes the shake instructions screen when the title bar's back button is clicked.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ShakeInstructionsActivity;

/** The title bar's back button: closes the screen. */
public class ShakeInstructionsBackListener implements View.OnClickListener {
	private final ShakeInstructionsActivity activity;

	public ShakeInstructionsBackListener(ShakeInstructionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
