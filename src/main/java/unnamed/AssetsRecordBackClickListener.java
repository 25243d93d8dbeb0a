/*
 * Click handler held by the assets record screen; any click on the view it is set on finishes that
 * activity.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.AssetsRecordActivity;

/** The title bar's back button: closes the screen. */
public class AssetsRecordBackClickListener implements View.OnClickListener {
	private final AssetsRecordActivity activity;

	public AssetsRecordBackClickListener(AssetsRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
