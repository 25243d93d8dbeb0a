/*
 * Handles every page load of the payment WebView: ordinary addresses load in place, while the
 * success address ends the screen with a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollelia.app.Constants;
import com.sollelia.ui.activity.YiBaoPayActivity;

/**
 * The bank's payment page: when it reaches its success address, the order's number is taken from it, and
 * the screen hands back the address where the order's outcome is asked for ("requestURL").
 */
public class YiBaoWebViewClient extends WebViewClient {
	private final YiBaoPayActivity activity;

	public YiBaoWebViewClient(YiBaoPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A match anywhere in the address counts, including the query string.
		if (url.contains(Constants.YEEPAYSUCCESS)) {
			YiBaoPayActivity.setKeyBlocked(activity, true);
			// A missing orderId parameter gives null, which the concatenation below turns into the
			// text null.
			String orderId = Uri.parse(url).getQueryParameter("orderId");
			String requestUrl = ApiConfig.baseUrl + "product/plan/buy/status/" + orderId;
			// setOrderId receives the full status address, not the bare order number.
			YiBaoPayActivity.setOrderId(activity, requestUrl);
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("requestURL", requestUrl));
			activity.finish();
			return true;
		}
		view.loadUrl(url);
		return true;
	}
}
