/*
 * One watcher class for three screens: each constructor sets one activity field, and
 * afterTextChanged updates that screen's button, treating whitespace-only text as empty.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.AccountAouthActivity;
import com.sollelia.ui.activity.ForgetPasswordGetcodeActivity;
import com.sollelia.ui.activity.GetPhoneCodeActivity;

/** The verification code field: the next step waits for a code (and, on password recovery, a phone number). */
public class CodeTextWatcher extends TextWatcherAdapter {
	private GetPhoneCodeActivity getPhoneCodeActivity;
	private ForgetPasswordGetcodeActivity forgetPasswordGetcodeActivity;
	private AccountAouthActivity accountAouthActivity;

	public CodeTextWatcher(GetPhoneCodeActivity activity) {
		this.getPhoneCodeActivity = activity;
	}

	public CodeTextWatcher(ForgetPasswordGetcodeActivity activity) {
		this.forgetPasswordGetcodeActivity = activity;
	}

	public CodeTextWatcher(AccountAouthActivity activity) {
		this.accountAouthActivity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean filled = s.toString().trim().length() > 0;
		// The account auth screen needs both phone and code: isRightCode is stored, and confrom is
		// enabled only when isRightPhone is also true.
		if (accountAouthActivity != null) {
			accountAouthActivity.isRightCode = filled;
			accountAouthActivity.confrom.setEnabled(accountAouthActivity.isRightPhone && filled);
		} else if (getPhoneCodeActivity != null) {
			getPhoneCodeActivity.complent.setEnabled(filled);
		} else {
			// Password recovery keeps a flag per field; et2 is the code's, and next_bt is enabled
			// and clickable only while et1 is also true.
			ForgetPasswordGetcodeActivity activity = forgetPasswordGetcodeActivity;
			activity.et2 = filled;
			activity.next_bt.setEnabled(activity.et1 && activity.et2);
			activity.next_bt.setClickable(activity.et1 && activity.et2);
		}
	}
}
