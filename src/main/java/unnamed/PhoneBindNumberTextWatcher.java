/*
 * Re-runs the dialog's shared readiness check, PhoneBindDialogState.update, after every edit of
 * the watched field, whatever the new text is.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.PhoneBindDialog;

/** Binding a phone: binding waits for a code that was sent and is typed. */
public class PhoneBindNumberTextWatcher extends TextWatcherAdapter {
	private final PhoneBindDialog dialog;

	public PhoneBindNumberTextWatcher(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		PhoneBindDialogState.update(dialog);
	}
}
