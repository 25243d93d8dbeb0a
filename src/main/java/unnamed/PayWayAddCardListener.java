/*
 * Opens the card entry screen from the pay-way chooser to add another card.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.InPutCardInfoActivity;
import com.sollelia.ui.activity.SelectPayWayActivity;

/** "Add a card" under the fund account's cards. */
public class PayWayAddCardListener implements View.OnClickListener {
	private final SelectPayWayActivity activity;

	public PayWayAddCardListener(SelectPayWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// is_open_account is false, so the card entry screen knows it is adding a card and not
		// opening an account.
		activity.startActivity(new Intent(activity, InPutCardInfoActivity.class).putExtra("is_open_account", false));
	}
}
