/*
 * Reads the version info kept on the StartActivity and passes its download address to
 * StartActivity.beginDownload, whichever dialog button this handler is bound to.
 */
package unnamed;

import android.content.DialogInterface;

import com.sollelia.ui.activity.StartActivity;

/** "Upgrade now" in the forced-update dialog: downloads the new version. */
public class UpgradeClickListener implements DialogInterface.OnClickListener {
	private final StartActivity activity;

	public UpgradeClickListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		StartActivity.beginDownload(activity, StartActivity.getVersionInfo(activity).getUrl());
	}
}
