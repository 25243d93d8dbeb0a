/*
 * Dismisses MySolleliaActivity's dialog2 field, leaving the activity and its other dialog
 * untouched.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.MySolleliaActivity;

/** Closes the assets explanation. */
public class Cancel2ClickListener implements View.OnClickListener {
	private final MySolleliaActivity activity;

	public Cancel2ClickListener(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog2.dismiss();
	}
}
