/*
 * Finishes the pay-password activity on a tap of any view it is set on; the activity is fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.GetPayPasswordActivity;

/** The title bar's back button: closes the screen. */
public class GetPayPasswordBackListener implements View.OnClickListener {
	private final GetPayPasswordActivity activity;

	public GetPayPasswordBackListener(GetPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
