/*
 * Click handler for the code validation screen's title bar; every click finishes the
 * CodeValidateActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.CodeValidateActivity;

/** The title bar's back button: closes the screen. */
public class CodeValidateBackListener implements View.OnClickListener {
	private final CodeValidateActivity activity;

	public CodeValidateBackListener(CodeValidateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
