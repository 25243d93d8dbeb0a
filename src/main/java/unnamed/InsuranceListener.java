/*
 * Does the same launch as InsuranceClickListener but is bound to the pay-order screen. It opens
 * WebViewActivity with the insurance detail type and the url shared through the application.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.PayOrderActivity;
import com.sollelia.ui.activity.WebViewActivity;

/** The insurance line under the order: opens the page on how the money is insured. */
public class InsuranceListener implements View.OnClickListener {
	private final PayOrderActivity activity;

	public InsuranceListener(PayOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra(WebViewActivity.TYPE, WebViewActivity.INSURANCE_DETAIL);
		intent.putExtra("url", SolleLiaApplication.sunShineUrl);
		// Started from the pay-order activity, which stays beneath it, so leaving the web page
		// returns to the order.
		activity.startActivity(intent);
	}
}
