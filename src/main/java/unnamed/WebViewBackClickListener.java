/*
 * Finishes WebViewActivity when its title-bar back button is tapped, and sets no result of its
 * own.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.WebViewActivity;

/** The title bar's back button: closes the screen. */
public class WebViewBackClickListener implements View.OnClickListener {
	private final WebViewActivity activity;

	public WebViewBackClickListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
