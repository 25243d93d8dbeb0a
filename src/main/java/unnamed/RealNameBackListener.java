/*
 * Finishes the real-name screen on any click of the view it is attached to, and nothing is saved
 * or confirmed first.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RealNameAouthActivity;

/** The title bar's back button: closes the screen. */
public class RealNameBackListener implements View.OnClickListener {
	private final RealNameAouthActivity activity;

	public RealNameBackListener(RealNameAouthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
