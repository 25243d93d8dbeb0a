/*
 * Watches the second password field on either of two screens and keeps that screen's et2 flag
 * equal to whether the field holds any text. The confirm button is enabled only while et1 and et2
 * are both true. Each constructor sets exactly one of the two activity references.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollelia.ui.activity.ForgetPasswordActivity;
import com.sollelia.ui.activity.GetPayPasswordActivity;

/** The repeated password of the two "set a new password" screens: the confirm button waits for both fields. */
public class ConfirmPasswordTextWatcher implements TextWatcher {
	private ForgetPasswordActivity forgetPasswordActivity;
	private GetPayPasswordActivity getPayPasswordActivity;

	public ConfirmPasswordTextWatcher(ForgetPasswordActivity activity) {
		this.forgetPasswordActivity = activity;
	}

	public ConfirmPasswordTextWatcher(GetPayPasswordActivity activity) {
		this.getPayPasswordActivity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any character counts, spaces included; length and matching are not checked here.
		boolean filled = s.length() > 0;
		// When the forget-password screen was given, it is the one updated; otherwise the
		// pay-password screen is.
		if (forgetPasswordActivity != null) {
			forgetPasswordActivity.et2 = filled;
			forgetPasswordActivity.confirmBt.setEnabled(forgetPasswordActivity.et1 && forgetPasswordActivity.et2);
		} else {
			getPayPasswordActivity.et2 = filled;
			getPayPasswordActivity.confirmBt.setEnabled(getPayPasswordActivity.et1 && getPayPasswordActivity.et2);
		}
	}
}
