package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.RegisterActivity;

/** Marks the registration phone number well-formed. */
public class PhoneTextWatcher3 extends TextWatcherAdapter {
	private final RegisterActivity activity;

	public PhoneTextWatcher3(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.isRightPhone = activity.checkPhone(s.toString());
	}
}
