/*
 * Reads the trimmed name and ID number from the dialog's fields and posts them to the authIdCardDo
 * endpoint, with the response tagged by the same name.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RealNameAuthDialog;

/** The real-name dialog: sends the name and ID card number to be checked. */
public class AuthButtonClickListener implements View.OnClickListener {
	private final RealNameAuthDialog dialog;

	public AuthButtonClickListener(RealNameAuthDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A click while the flag is set is dropped; the flag is raised before the request call and
		// lowered as soon as that call returns.
		if (RealNameAuthDialog.isSubmitting(dialog)) {
			return;
		}
		RealNameAuthDialog.setSubmitting(dialog, true);
		HttpRequest.authIdCard(dialog.getApplicationContext(), dialog, ApiConfig.baseUrl + "authIdCardDo",
				RealNameAuthDialog.getRealNameEditText(dialog).getText().toString().trim(),
				RealNameAuthDialog.getIdCardEditText(dialog).getText().toString().trim(), "authIdCardDo");
		RealNameAuthDialog.setSubmitting(dialog, false);
	}
}
