/*
 * Dismisses the maintenance dialog on any button; only the positive button also finishes the start
 * activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.sollelia.ui.activity.StartActivity;

/** The server is under maintenance: confirming closes the app. */
public class MaintenanceDialogListener implements DialogInterface.OnClickListener {
	private final StartActivity activity;

	public MaintenanceDialogListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Any other button only dismisses, leaving the start activity open.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.finish();
		}
	}
}
