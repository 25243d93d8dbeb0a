/*
 * Dismisses MySolleliaActivity's dialog field without finishing the activity; dialog2 is closed by
 * a separate listener.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.MySolleliaActivity;

/** Closes the total assets explanation. */
public class Cancel1ClickListener implements View.OnClickListener {
	private final MySolleliaActivity activity;

	public Cancel1ClickListener(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
