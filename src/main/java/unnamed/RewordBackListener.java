/*
 * Finishes the rewards list on any click; the view passed in is never read.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.MyRewordListActivity;

/** The title bar's back button: closes the screen. */
public class RewordBackListener implements View.OnClickListener {
	private final MyRewordListActivity activity;

	public RewordBackListener(MyRewordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
