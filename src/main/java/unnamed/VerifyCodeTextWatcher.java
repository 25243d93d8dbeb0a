/*
 * Re-checks the whole phone-binding dialog after every edit of the field it watches; the text is
 * not read here, and PhoneBindDialogState.update decides from the dialog itself.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.PhoneBindDialog;

/** Binding a phone: binding waits for a well-formed number and a code. */
public class VerifyCodeTextWatcher extends TextWatcherAdapter {
	private final PhoneBindDialog dialog;

	public VerifyCodeTextWatcher(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		PhoneBindDialogState.update(dialog);
	}
}
