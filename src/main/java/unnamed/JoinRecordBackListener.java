/*
 * Finishes the join record activity it holds whenever the bound view is clicked; nothing is saved
 * or returned first.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.JoinRecordActivity;

/** The title bar's back button: closes the screen. */
public class JoinRecordBackListener implements View.OnClickListener {
	private final JoinRecordActivity activity;

	public JoinRecordBackListener(JoinRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
