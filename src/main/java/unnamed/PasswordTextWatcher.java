/*
 * One watcher serves three screens, and the constructor used picks which one. Sign-in stores
 * whether the password length is 6 to 12. Both new-password screens store whether the field is
 * non-empty and enable the confirm button only when et2 is true as well.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.sollelia.ui.activity.ForgetPasswordActivity;
import com.sollelia.ui.activity.GetPayPasswordActivity;
import com.sollelia.ui.activity.LoginActivity;

/**
 * The password field of sign-in (6-12 characters) and of the two "set a new password" screens: marks
 * the field filled, and there the confirm button is enabled once both fields are.
 */
public class PasswordTextWatcher implements TextWatcher {
	/**
	 * Only one of these three fields is set; which one it is decides the branch in
	 * afterTextChanged.
	 */
	private LoginActivity loginActivity;
	private ForgetPasswordActivity forgetPasswordActivity;
	private GetPayPasswordActivity getPayPasswordActivity;

	public PasswordTextWatcher(LoginActivity activity) {
		this.loginActivity = activity;
	}

	public PasswordTextWatcher(ForgetPasswordActivity activity) {
		this.forgetPasswordActivity = activity;
	}

	public PasswordTextWatcher(GetPayPasswordActivity activity) {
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
		// The reset screens only test that something is typed. Length and format are checked later
		// by their confirm step.
		boolean filled = s.length() > 0;
		if (loginActivity != null) {
			// For sign-in, lengths 5 and 13 are false while 6 and 12 are true.
			loginActivity.isRightPassword = s.length() >= 6 && s.length() <= 12;
		} else if (forgetPasswordActivity != null) {
			forgetPasswordActivity.et1 = filled;
			// et2 holds the second field's state, so the button turns on only when both fields are
			// filled.
			forgetPasswordActivity.confirmBt.setEnabled(forgetPasswordActivity.et1 && forgetPasswordActivity.et2);
		} else {
			getPayPasswordActivity.et1 = filled;
			getPayPasswordActivity.confirmBt.setEnabled(getPayPasswordActivity.et1 && getPayPasswordActivity.et2);
		}
	}
}
