/*
 * Finishes the feedback activity on any tap, ignoring which view was clicked; one listener is
 * bound to one activity instance.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.FeedBackActivity;

/** The title bar's back button: closes the screen. */
public class FeedBackBackListener implements View.OnClickListener {
	private final FeedBackActivity activity;

	public FeedBackBackListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
