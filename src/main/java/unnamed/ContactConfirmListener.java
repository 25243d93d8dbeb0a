/*
 * Closes the prompt on either button. Only for the positive one does it open the dialer with the
 * customer service number filled in, and ACTION_DIAL leaves placing the call to the user.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sollelia.ui.activity.MainActivity;

/** Calls customer service once confirmed. */
public class ContactConfirmListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	public ContactConfirmListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567")));
		}
	}
}
