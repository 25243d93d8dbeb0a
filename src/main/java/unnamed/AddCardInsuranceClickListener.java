/*
 * Opens WebViewActivity in INSURANCE_DETAIL mode on the address held by
 * SolleLiaApplication.sunShineUrl.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.AddCardForXS;
import com.sollelia.ui.activity.WebViewActivity;

/** The insurance line under "add a card": opens the page on how the money is insured. */
public class AddCardInsuranceClickListener implements View.OnClickListener {
	private final AddCardForXS activity;

	public AddCardInsuranceClickListener(AddCardForXS activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra(WebViewActivity.TYPE, WebViewActivity.INSURANCE_DETAIL);
		// The static field is read on each click, so a later change is picked up; a null address
		// is passed along as null.
		intent.putExtra("url", SolleLiaApplication.sunShineUrl);
		activity.startActivity(intent);
	}
}
