/*
 * Loads each URL the page navigates to into the same WebView and returns true, so the link is not
 * handed to another app.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollelia.ui.activity.H5ContainerActivity;

/** Links in the invitation page open in the same view. */
public class H5WebViewClient extends WebViewClient {
	private final H5ContainerActivity activity;

	public H5WebViewClient(H5ContainerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
