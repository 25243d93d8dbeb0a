/*
 * Finishes the share screen when the title bar's back button is clicked.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ShareActivity;

/** The title bar's back button: closes the screen. */
public class ShareBackClickListener implements View.OnClickListener {
	private final ShareActivity activity;

	public ShareBackClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
