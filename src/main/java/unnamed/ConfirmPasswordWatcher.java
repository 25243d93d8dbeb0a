/*
 * Marks the dialog's repeated password valid only when it is exactly six digits, then recomputes
 * the confirm button. update is static and package-visible, so other code in this package can
 * rerun it after changing either flag.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.PayPasswordDialog;

/** The pay password dialog: the repeated password must be six digits too; then the button is on. */
public class ConfirmPasswordWatcher extends TextWatcherAdapter {
	private final PayPasswordDialog dialog;

	public ConfirmPasswordWatcher(PayPasswordDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// For example, "12345" and "12345a" fail while "123456" passes. Whether the two fields
		// match is checked only on confirm.
		PayPasswordDialog.setConfirmPasswordValid(dialog, s.toString().matches("\\d{6}"));
		update(dialog);
	}

	static void update(PayPasswordDialog dialog) {
		boolean ready = PayPasswordDialog.isPasswordValid(dialog) && PayPasswordDialog.isConfirmPasswordValid(dialog);
		PayPasswordDialog.getConfirmButton(dialog).setEnabled(ready);
		PayPasswordDialog.getConfirmButton(dialog).setClickable(ready);
	}
}
