/*
 * Starts WebViewActivity from any host activity, using the TYPE extra to ask for the insurance
 * detail and the url extra to say which page to load.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.WebViewActivity;

/** The insurance line under a screen: opens the page on how the account's money is insured. */
public class InsuranceClickListener implements View.OnClickListener {
	private final Activity activity;

	public InsuranceClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra(WebViewActivity.TYPE, WebViewActivity.INSURANCE_DETAIL);
		// Read from the application's static field at click time, so the page opened is whatever
		// url was stored there last.
		intent.putExtra("url", SolleLiaApplication.sunShineUrl);
		activity.startActivity(intent);
	}
}
