package unnamed;

import com.seltadex.sdk.v2.ISeltadexSdkCallback;
import com.sollelia.ui.activity.InPutCardInfoActivity;

/** Back from the ChinaPay plugin: the card's signing result is asked for. */
public class ChinaPayCallback implements ISeltadexSdkCallback {
	private final InPutCardInfoActivity activity;

	public ChinaPayCallback(InPutCardInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallBack(String responseText) {
		HttpRequest.getSignResult(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "fund123/card/getSignResult",
				activity.input_card_num.getText().toString(), "6");
	}
}
