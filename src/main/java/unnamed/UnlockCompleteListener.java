/*
 * Checks a finished pattern against the stored one. A match resets the try count to five and signs
 * in again; a miss lowers the count, warns in red, and at zero signs the user out.
 */
package unnamed;

import android.text.Html;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.PatternLoginActivity;

/**
 * The gesture lock: the right pattern signs in again in the background with the stored password; a wrong
 * one costs one of five tries, and the last try signs the user out.
 */
public class UnlockCompleteListener implements com.sollelia.widget.PatternUnlockView.OnCompleteListener {
	private final PatternLoginActivity activity;

	public UnlockCompleteListener(PatternLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		String entered = PatternLoginActivity.getPatternLockView(activity).getSettedPassword();
		// The entered pattern is stored on the activity whether it matches or not.
		PatternLoginActivity.setPatternPassword(activity, entered);
		if (entered != null && entered.equals(PatternLoginActivity.getStoredPatternPassword(activity))) {
			PatternLoginActivity.setLeftTimes(activity, 5);
			// The count is reset to 5 both in memory and in the "leftTimes" setting; commit writes
			// synchronously.
			PatternLoginActivity.getSettings(activity).edit().putInt("leftTimes", 5).commit();
			// Signs in with the current user's mobile and the stored login password; the reply is
			// tagged "getUserInfo".
			HttpRequest.sendRequest(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "login",
					SolleLiaApplication.currentUser.getMobile(), PatternLoginActivity.getLoginPassword(activity),
					"getUserInfo");
			return;
		}
		PatternLoginActivity.getPatternLockView(activity).onPasswordFailed();
		int left = PatternLoginActivity.getLeftTimes(activity) - 1;
		PatternLoginActivity.setLeftTimes(activity, left);
		// Once tries run out, the saved count goes back to 5 for the next sign-in. Example: with 2
		// left, one miss leaves 1 and saves 1; another leaves 0, saves 5 and signs out.
		PatternLoginActivity.getSettings(activity).edit().putInt("leftTimes", left > 0 ? left : 5).commit();
		if (left > 0) {
			PatternLoginActivity.getNoticeTextView(activity)
					.setText(Html.fromHtml("<font color=\"#ff0000\">密码错误，还可以再输入" + left + "次</font>"));
		} else {
			ToastUtil.show(activity, "手势密码错误次数过多，请重新登录");
			PatternLoginActivity.performLogout(activity);
		}
	}
}
