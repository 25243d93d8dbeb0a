/*
 * Closes the update dialog first, then starts the download from the URL in the start screen's
 * version info.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.StartActivity;

/** "Update" in the update dialog: downloads the new version. */
public class UpdateButtonListener implements View.OnClickListener {
	private final StartActivity activity;

	public UpdateButtonListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updateDialog.dismiss();
		StartActivity.beginDownload(activity, StartActivity.getVersionInfo(activity).getUrl());
	}
}
