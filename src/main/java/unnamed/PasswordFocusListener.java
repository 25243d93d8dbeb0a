package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RegisterActivity;

/** Leaving the password field of registration with a password of the wrong length says so. */
public class PasswordFocusListener implements View.OnFocusChangeListener {
	private final RegisterActivity activity;

	public PasswordFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int length = activity.password_edit.getText().length();
		if (!hasFocus && length > 0 && (length < 6 || length > 12)) {
			ToastUtil.show(activity, "密码为6-12位！");
		}
	}
}
