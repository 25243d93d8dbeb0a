/*
 * Each constructor fills one field. With a MainActivity, a click dismisses its dialog; with either
 * dialog-style activity, the click finishes that activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.PayPasswordDialog;
import com.sollelia.ui.activity.PhoneBindDialog;

/** Closes the home screen's advert, or one of the onboarding dialogs. */
public class CancelClickListener implements View.OnClickListener {
	private MainActivity mainActivity;
	private android.app.Activity dialogActivity;

	public CancelClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	public CancelClickListener(PayPasswordDialog activity) {
		this.dialogActivity = activity;
	}

	public CancelClickListener(PhoneBindDialog activity) {
		this.dialogActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// The MainActivity case is tested first; the dialog constructors leave mainActivity null,
		// so the else branch finishes dialogActivity.
		if (mainActivity != null) {
			mainActivity.dialog.dismiss();
		} else {
			dialogActivity.finish();
		}
	}
}
