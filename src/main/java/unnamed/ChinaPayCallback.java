/*
 * Parses the plugin's JSON reply; code "0000" triggers a getSignResult request with the typed card
 * number, anything else shows the reply's message or a fixed fallback text.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import com.seltadex.sdk.v2.ISeltadexSdkCallback;
import com.sollelia.ui.activity.InPutCardInfoActivity;

/** Back from the ChinaPay plugin: once signed ("0000") the card's signing result is asked for, else the plugin's answer is shown. */
public class ChinaPayCallback implements ISeltadexSdkCallback {
	private final InPutCardInfoActivity activity;

	public ChinaPayCallback(InPutCardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallBack(String responseText) {
		JSONObject result;
		try {
			result = new JSONObject(responseText);
		} catch (JSONException e) {
			// Text that is not JSON becomes an empty object, so code reads as "" and the fallback
			// message is shown.
			result = new JSONObject();
		}
		if ("0000".equals(result.optString("code"))) {
			HttpRequest.getSignResult(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "fund123/card/getSignResult",
					activity.input_card_num.getText().toString(), "7");
		} else {
			ToastUtil.show(activity, result.optString("message", "银联签约未完成"));
		}
	}
}
