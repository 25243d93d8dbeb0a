/*
 * Stores activity.checkPhone's verdict on the untrimmed text in isRightPhone after each edit. No
 * button changes here, so the activity reads the flag when it needs it.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.RegisterActivity;

/** Marks the registration phone number well-formed. */
public class RegisterPhoneTextWatcher extends TextWatcherAdapter {
	private final RegisterActivity activity;

	public RegisterPhoneTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.isRightPhone = activity.checkPhone(s.toString());
	}
}
