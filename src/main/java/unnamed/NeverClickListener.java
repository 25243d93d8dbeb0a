/*
 * Handles the "never" button of the update dialog. It stores the remote version code under
 * "autoupdate", closes the dialog and moves past the start screen.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.StartActivity;

/** "Never" in the update dialog: this version is not offered again, and the app goes on. */
public class NeverClickListener implements View.OnClickListener {
	private final StartActivity activity;

	public NeverClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// commit() writes the preference synchronously, so the value is saved before navigateNext
		// leaves the screen.
		StartActivity.getPrefs(activity).edit().putInt("autoupdate", StartActivity.getRemoteVersionCode(activity)).commit();
		// The dialog is dismissed before navigation, so it does not stay attached to a screen that
		// is going away.
		activity.updateDialog.dismiss();
		StartActivity.navigateNext(activity);
	}
}
