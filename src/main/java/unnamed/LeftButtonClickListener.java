/*
 * Finishes the account activity it was built with whenever the bound view is clicked; the view
 * argument is ignored.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.MySolleliaActivity;

/** The title bar's back button: closes the screen. */
public class LeftButtonClickListener implements View.OnClickListener {
	private final MySolleliaActivity activity;

	public LeftButtonClickListener(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
