/*
 * Runs the server nickname check in registration when focus leaves the nickname field. A name that
 * fails the activity's local check is not sent. The result reaches the activity through
 * HttpRequest.checkNickName.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.view.View;

import com.sollelia.ui.activity.RegisterActivity;

/** Leaving the nickname field of registration asks the server whether the name is free; a taken name is reported. */
public class NicknameFocusListener implements View.OnFocusChangeListener {
	private final RegisterActivity activity;

	public NicknameFocusListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String nickname = activity.nickename.getText().toString();
		// The check runs only on focus loss, and only for a name that passes checkNickeName.
		if (hasFocus || !activity.checkNickeName(nickname)) {
			return;
		}
		try {
			// The name is URL-encoded twice and then added to the path. For example, a space
			// becomes "+" and then "%2B", and "%" becomes "%25" and then "%2525".
			HttpRequest.checkNickName(activity.getApplicationContext(), activity, ApiConfig.baseUrl
					+ "regist/checkNickName/" + URLEncoder.encode(URLEncoder.encode(nickname, "utf-8"), "utf-8"), "1");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported, so this catch only satisfies the checked exception.
			e.printStackTrace();
		}
	}
}
