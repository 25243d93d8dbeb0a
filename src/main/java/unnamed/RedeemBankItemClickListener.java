/*
 * Returns the tapped card to the screen that asked for a result, as a Parcelable extra with
 * RESULT_OK, and then closes the chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;

import com.sollelia.ui.activity.ChooseRedemptionBankCard;

/** The card chosen to redeem to goes back to the screen that asked ("selectedCard"). */
public class RedeemBankItemClickListener implements AdapterView.OnItemClickListener {
	private final ChooseRedemptionBankCard activity;

	public RedeemBankItemClickListener(ChooseRedemptionBankCard activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Null rows and items that cannot be put into an intent are ignored, and the chooser stays
		// open.
		if (!(item instanceof Parcelable)) {
			return;
		}
		activity.cardListAdapter.notifyDataSetChanged();
		// setResult must come before finish; a result set afterwards would not reach the caller.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("selectedCard", (Parcelable) item));
		activity.finish();
	}
}
