/*
 * Enables the confirmation screen's next button while the code field holds at least one non-space
 * character, and disables it again when the field is blanked. The button is looked up by id on
 * every change.
 */
package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.sollelia.sollelia.R;
import com.sollelia.ui.activity.ConfirmationInformationActivity;

/** Opening the fund account: the next step waits for the SMS code. */
public class ConfirmationTextWatcher extends TextWatcherAdapter {
	private final ConfirmationInformationActivity activity;

	public ConfirmationTextWatcher(ConfirmationInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		((Button) activity.findViewById(R.id.next)).setEnabled(s.toString().trim().length() > 0);
	}
}
