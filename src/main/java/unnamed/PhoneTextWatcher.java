/*
 * Validates the phone field of one of two screens on each edit and stores the verdict in that
 * screen's flag. It then gates the screen's button on that flag together with the code flag the
 * screen keeps. At most one activity field is ever set, chosen by the constructor used.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.AccountAouthActivity;
import com.sollelia.ui.activity.ForgetPasswordGetcodeActivity;
import com.sollelia.ui.activity.GetPayPasswordGetcodeActivity;

/** The phone field of password recovery or of the fund account's authorisation: the next step waits for a well-formed number and a code. */
public class PhoneTextWatcher extends TextWatcherAdapter {
	private ForgetPasswordGetcodeActivity forgetPasswordGetcodeActivity;
	private AccountAouthActivity accountAouthActivity;

	public PhoneTextWatcher(ForgetPasswordGetcodeActivity activity) {
		this.forgetPasswordGetcodeActivity = activity;
	}

	public PhoneTextWatcher(AccountAouthActivity activity) {
		this.accountAouthActivity = activity;
	}

	/** The pay-password screen shows the account's own number, which needs no check. */
	public PhoneTextWatcher(GetPayPasswordGetcodeActivity activity) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The authorisation screen is checked first; the text is trimmed before validation, so
		// surrounding spaces alone do not fail it.
		if (accountAouthActivity != null) {
			accountAouthActivity.isRightPhone = StringUtils.isValidPhone(s.toString().trim());
			accountAouthActivity.confrom.setEnabled(accountAouthActivity.isRightPhone && accountAouthActivity.isRightCode);
			return;
		}
		ForgetPasswordGetcodeActivity activity = forgetPasswordGetcodeActivity;
		// Both fields are null only after the pay-password constructor, and then edits change
		// nothing.
		if (activity == null) {
			return;
		}
		activity.et1 = StringUtils.isValidPhone(s.toString().trim());
		activity.next_bt.setEnabled(activity.et1 && activity.et2);
		// Enabled and clickable always get the same value, so the button cannot be tapped while
		// either flag is false.
		activity.next_bt.setClickable(activity.et1 && activity.et2);
	}
}
