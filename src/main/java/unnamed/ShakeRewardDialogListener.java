/*
 * Handles both buttons of the reward prompt; the dialog is always dismissed first.
 */
package unnamed;

import android.content.DialogInterface;

import com.sollelia.ui.activity.ShakeActivity;

/** The cash won by shaking: "withdraw it" goes to the account, "shake again" closes the prompt. */
public class ShakeRewardDialogListener implements DialogInterface.OnClickListener {
	private final ShakeActivity activity;

	public ShakeRewardDialogListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The negative button leads to onPromptCancel; any other button only clears isShowDialog.
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			activity.onPromptCancel();
		} else {
			activity.isShowDialog = false;
		}
	}
}
