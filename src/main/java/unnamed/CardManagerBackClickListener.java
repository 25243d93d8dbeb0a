/*
 * Click handler for the card manager screen; every click finishes the CardManagerActivity it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.CardManagerActivity;

/** The title bar's back button: closes the screen. */
public class CardManagerBackClickListener implements View.OnClickListener {
	private final CardManagerActivity activity;

	public CardManagerBackClickListener(CardManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
