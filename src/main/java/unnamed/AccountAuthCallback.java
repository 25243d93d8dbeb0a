/*
 * Receives the fund-account SDK's reply as JSON text. When the reply has a token, the token and
 * secret are posted with the user's name and ID number to the server's authorisation path. The
 * reply goes to the building screen, which is also the RequestCallback. The two constructors
 * differ only in where the name and ID come from and in the tag passed along, by which the screen
 * tells this reply apart.
 */
package unnamed;

import org.json.JSONObject;

import android.app.Activity;

import com.seltadex.sdk.v2.ISeltadexSdkCallback;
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
	private final String realName;
	private final String idNumber;

	public AccountAuthCallback(FundDetailActivity activity) {
		this.activity = activity;
		this.callback = activity;
		this.tag = "1";
		// Name and ID are read once, at construction, so the fund detail must already be loaded;
		// later changes to it are not seen.
		this.realName = activity.fundDetail.getFundAccountStatus().getRealName();
		this.idNumber = activity.fundDetail.getIdCard();
	}

	public AccountAuthCallback(CardManagerActivity activity) {
		this.activity = activity;
		this.callback = activity;
		this.tag = "saveAouth";
		this.realName = activity.realname;
		this.idNumber = activity.idCard;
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
		// the SDK answers {Token, TokenSecret}, or {Code, Message} when the authorisation failed
		if (result.optString("Token").isEmpty()) {
			ToastUtil.show(activity, result.optString("Message", "授权失败"));
			return;
		}
		HttpRequest.saveAuthResult(activity.getApplicationContext(), callback,
				ApiConfig.baseUrl + "fund123/account/authByPlugin", realName, idNumber, result.optString("Token"),
				result.optString("TokenSecret"), tag);
	}
}
