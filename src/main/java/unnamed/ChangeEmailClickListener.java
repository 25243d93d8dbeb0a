/*
 * Opens EmailBindActivity with the boolean extra "is_change" set to true; the current e-mail
 * screen is not finished and stays beneath it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.CurrentEmailActivity;
import com.sollelia.ui.activity.EmailBindActivity;

/** "Change e-mail": the binding screen, in its change mode. */
public class ChangeEmailClickListener implements View.OnClickListener {
	private final CurrentEmailActivity activity;

	public ChangeEmailClickListener(CurrentEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, EmailBindActivity.class).putExtra("is_change", true));
	}
}
