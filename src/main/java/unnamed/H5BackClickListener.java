/*
 * Finishes the web view activity on a tap of any view it is set on; one listener serves one
 * activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.H5WebViewActvity;

/** The title bar's back button: closes the screen. */
public class H5BackClickListener implements View.OnClickListener {
	private final H5WebViewActvity activity;

	public H5BackClickListener(H5WebViewActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
