/*
 * Runs when the registration prompt closes for any reason. Unless the positive button set
 * positiveClick, it brings the home screen forward with CLEAR_TOP, removing the screens above it.
 * The registration screen finishes either way.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollelia.ui.activity.GetPhoneCodeActivity;
import com.sollelia.ui.activity.MainActivity;

/** Registration is done once its prompt closes: back to the home screen, unless the real-name check was chosen. */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
	private final GetPhoneCodeActivity activity;

	public DialogDismissListener(GetPhoneCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!activity.positiveClick) {
			Intent intent = new Intent(activity, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
		activity.finish();
	}
}
