/*
 * Reads the dialog and the advert url from MainActivity when clicked. The dialog is dismissed
 * first, so the advert closes even when there is no page to open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.WebViewActivity;

/** The home screen's advert: opens its page and closes the advert. */
public class AdIconClickListener implements View.OnClickListener {
	private final MainActivity activity;

	public AdIconClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		// A null or empty url only closes the advert.
		if (StringUtils.isEmpty(activity.url)) {
			return;
		}
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra(WebViewActivity.TYPE, WebViewActivity.TABLE_SCREEN);
		intent.putExtra("url", activity.url);
		activity.startActivity(intent);
	}
}
