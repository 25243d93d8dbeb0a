/*
 * Checks the registration phone number only when the field loses focus. An empty field passes
 * silently, and a non-empty number that activity.checkPhone rejects shows a toast, while focus
 * still moves on.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RegisterActivity;

/** Leaving the phone field of registration with a malformed number says so. */
public class PhoneFocusListener implements View.OnFocusChangeListener {
	private final RegisterActivity activity;

	public PhoneFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String phone = activity.phone_num.getText().toString();
		if (!hasFocus && phone.length() > 0 && !activity.checkPhone(phone)) {
			ToastUtil.show(activity, "请输入正确的手机号码！");
		}
	}
}
