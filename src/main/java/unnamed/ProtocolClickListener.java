/*
 * Opens WebViewActivity with its TYPE extra set to SELTADEX_AUTH_PROTOCOL, so the web screen
 * chooses the page from that type. The clicked view is not used.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.AccountAouthActivity;
import com.sollelia.ui.activity.WebViewActivity;

/** The fund account's authorisation agreement. */
public class ProtocolClickListener implements View.OnClickListener {
	private final AccountAouthActivity activity;

	public ProtocolClickListener(AccountAouthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra(WebViewActivity.TYPE,
				WebViewActivity.SELTADEX_AUTH_PROTOCOL));
	}
}
