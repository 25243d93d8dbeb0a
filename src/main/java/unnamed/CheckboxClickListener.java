/*
 * Flips RegisterActivity's isCheck flag and then sets the box image from the new value, so the
 * picture matches the flag after every click.
 */
package unnamed;

import android.view.View;

import com.sollelia.sollelia.R;
import com.sollelia.ui.activity.RegisterActivity;

/** Ticks or unticks the agreement box of registration. */
public class CheckboxClickListener implements View.OnClickListener {
	private final RegisterActivity activity;

	public CheckboxClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.isCheck = !activity.isCheck;
		activity.iv_checkbox.setImageResource(activity.isCheck ? R.drawable.checkbox_selected : R.drawable.checkbox);
	}
}
