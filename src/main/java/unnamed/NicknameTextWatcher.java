/*
 * After every edit, records on the registration screen whether the nickname is 4 to 32 bytes long.
 */
package unnamed;

import android.text.Editable;

import com.sollelia.ui.activity.RegisterActivity;

/** Marks the registration nickname as 4-32 bytes long. */
public class NicknameTextWatcher extends TextWatcherAdapter {
	private final RegisterActivity activity;

	public NicknameTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Length is counted in bytes of the platform default charset, which is UTF-8 on Android.
		// "abc" is 3 bytes and fails, while two CJK characters are 6 bytes and pass.
		int bytes = s.toString().getBytes().length;
		activity.isRightNickename = bytes >= 4 && bytes <= 32;
	}
}
