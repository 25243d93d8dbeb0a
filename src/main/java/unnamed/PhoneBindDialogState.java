/*
 * Recomputes whether the phone binding dialog's bind button can be used. It is enabled only for a
 * valid number, a non-empty code and no binding in progress.
 */
package unnamed;

import android.widget.Button;

import com.sollelia.ui.activity.PhoneBindDialog;

/** The bind button of the phone binding dialog is on for a well-formed number and a typed code. */
final class PhoneBindDialogState {

	static void update(PhoneBindDialog dialog) {
		// The number is trimmed before StringUtils.isValidPhone checks it, so leading or trailing
		// spaces do not fail it.
		boolean ready = StringUtils.isValidPhone(PhoneBindDialog.getPhoneNumEditText(dialog).getText().toString().trim())
				&& !EditTextUtil.isEmpty(PhoneBindDialog.getVerifyCodeEditText(dialog))
				&& !PhoneBindDialog.isBindingInProgress(dialog);
		Button bind = PhoneBindDialog.getBindButton(dialog);
		// Enabled and clickable always get the same value, so the button both looks and acts off
		// while not ready.
		bind.setEnabled(ready);
		bind.setClickable(ready);
	}
}
