/*
 * Finishes the dialog activity on any click, and no result is set here, so whatever was typed is
 * dropped.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RealNameAuthDialog;

/** Closes the real-name dialog. */
public class RealNameCancelClickListener implements View.OnClickListener {
	private final RealNameAuthDialog dialog;

	public RealNameCancelClickListener(RealNameAuthDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
