/*
 * Finishes the pay password screen without setting a result, so a waiting caller gets the default
 * cancel.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.SetPayPasswordActivity;

/** The title bar's back button: closes the screen. */
public class SetPayPwdBackListener implements View.OnClickListener {
	private final SetPayPasswordActivity activity;

	public SetPayPwdBackListener(SetPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
