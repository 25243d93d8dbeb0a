/*
 * Enables the next-step button only while the recovery code field holds something other than
 * spaces.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.GetPayPasswordGetcodeActivity;

/** The code field of pay-password recovery: the next step waits for a code. */
public class PayPasswordCodeTextWatcher extends TextWatcherAdapter {
	private final GetPayPasswordGetcodeActivity activity;

	public PayPasswordCodeTextWatcher(GetPayPasswordGetcodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The text is trimmed, so a field of only spaces counts as empty.
		activity.et2 = s.toString().trim().length() > 0;
		// Enabled and clickable are set together, so the button both looks and acts inactive while
		// the field is empty.
		activity.next_bt.setEnabled(activity.et2);
		activity.next_bt.setClickable(activity.et2);
	}
}
