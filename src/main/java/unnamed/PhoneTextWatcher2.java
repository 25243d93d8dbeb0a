package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.PhoneBindDialog;

/** Binding a phone: binding waits for a code that was sent and is typed. */
public class PhoneTextWatcher2 extends TextWatcherAdapter {
	private final PhoneBindDialog dialog;

	public PhoneTextWatcher2(PhoneBindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		PhoneBindDialogState.update(dialog);
	}
}
