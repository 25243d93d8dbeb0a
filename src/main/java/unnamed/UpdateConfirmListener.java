/*
 * Every button dismisses the dialog. Only the positive button with a non-empty URL opens it with
 * ACTION_VIEW, so the system picks an app, such as a browser, to handle it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.MainActivity;

/** "Update" from the drawer: opens the new version's download address. */
public class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	public UpdateConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// isEmpty also treats the text "null" as empty, so a URL with that value opens nothing.
		if (which == DialogInterface.BUTTON_POSITIVE && !StringUtils.isEmpty(SolleLiaApplication.versionInfo.getUrl())) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SolleLiaApplication.versionInfo.getUrl())));
		}
	}
}
