/*
 * Only records a flag and never touches a button, so the activity must read isRightPassword
 * itself.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.RegisterActivity;

/** Marks the registration password as 6-12 characters. */
public class RegisterPasswordTextWatcher extends TextWatcherAdapter {
	private final RegisterActivity activity;

	public RegisterPasswordTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Both bounds are inclusive and every character counts, spaces too: a length of 5 gives
		// false, 6 and 12 give true, and 13 gives false.
		activity.isRightPassword = s.length() >= 6 && s.length() <= 12;
	}
}
