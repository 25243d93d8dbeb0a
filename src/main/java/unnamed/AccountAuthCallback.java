package unnamed;

import org.json.JSONObject;

import android.app.Activity;

import com.seltadex.sdk.v2.ISeltadexSdkCallback;
import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.CardManagerActivity;
import com.sollelia.ui.activity.FundDetailActivity;

/**
 * The fund account's authorisation (through the fund-account SDK): its tokens are saved on the server for the
 * user, so the screen can go on with the fund account.
 */
public class AccountAuthCallback implements ISeltadexSdkCallback {
	private final Activity activity;
	private final NetworkCallbacks.RequestCallback callback;
	private final String tag;

	public AccountAuthCallback(FundDetailActivity activity) {
		this.activity = activity;
		this.callback = activity;
		this.tag = "1";
	}

	public AccountAuthCallback(CardManagerActivity activity) {
		this.activity = activity;
		this.callback = activity;
		this.tag = "saveAouth";
	}

	@Override
	public void onCallBack(String responseText) {
		JSONObject result;
		try {
			result = new JSONObject(responseText);
		} catch (Exception e) {
			ToastUtil.show(activity, "授权失败");
			return;
		}
		if (result.optString("tokenKey").isEmpty()) {
			ToastUtil.show(activity, result.optString("message", "授权失败"));
			return;
		}
		HttpRequest.saveAuthResult(activity.getApplicationContext(), callback,
				ApiConfig.baseUrl + "fund123/account/authByPlugin", result.optString("realName",
						SolleLiaApplication.currentUser == null ? "" : SolleLiaApplication.currentUser.getNickName()),
				result.optString("idNumber"), result.optString("tokenKey"), result.optString("tokenSecret"), tag);
	}
}
