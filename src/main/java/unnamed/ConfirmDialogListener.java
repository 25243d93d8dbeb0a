/*
 * Handles the card screen's prompt. Either button closes it, and only the positive one opens the
 * confirmation screen, handing over the real name, ID card number, email and mobile number the
 * card screen already holds.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollelia.ui.activity.CardManagerActivity;
import com.sollelia.ui.activity.ConfirmationInformationActivity;

/** "Open a fund account now" from the cards: the account's details are confirmed first. */
public class ConfirmDialogListener implements DialogInterface.OnClickListener {
	private final CardManagerActivity activity;

	public ConfirmDialogListener(CardManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before the button check, so the negative button also closes the
		// prompt.
		dialog.dismiss();
		if (which != DialogInterface.BUTTON_POSITIVE) {
			return;
		}
		Intent intent = new Intent(activity, ConfirmationInformationActivity.class);
		intent.putExtra("realname", activity.realname);
		intent.putExtra("idCard", activity.idCard);
		intent.putExtra("email", activity.email);
		intent.putExtra("mobile", activity.mobile);
		activity.startActivity(intent);
	}
}
