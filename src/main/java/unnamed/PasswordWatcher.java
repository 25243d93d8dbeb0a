/*
 * Checks the pay password dialog's first field, which must be exactly six digits, and then updates
 * the dialog's confirm state.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.PayPasswordDialog;

/** The pay password dialog: the password must be six digits. */
public class PasswordWatcher extends TextWatcherAdapter {
	private final PayPasswordDialog dialog;

	public PasswordWatcher(PayPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// matches covers the whole string, so "12345" and "1234567" both fail.
		PayPasswordDialog.setPasswordValid(dialog, s.toString().matches("\\d{6}"));
		// Validity is recorded first so that the shared update reads the new value.
		ConfirmPasswordWatcher.update(dialog);
	}
}
