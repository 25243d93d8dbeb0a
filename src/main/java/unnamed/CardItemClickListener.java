/*
 * Handles a tap on the pay-way chooser's card list: records the tapped card's number, refreshes
 * the list, returns the card to the caller and closes the chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollelia.bean.UserBindCard;
import com.sollelia.ui.activity.ChoosePayWay;

/** The card chosen to pay with goes back to the order ("selectedCard"). */
public class CardItemClickListener implements AdapterView.OnItemClickListener {
	private final ChoosePayWay activity;

	public CardItemClickListener(ChoosePayWay activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Anything at the position that is not a UserBindCard, null included, is ignored and
		// leaves the chooser open.
		if (!(item instanceof UserBindCard)) {
			return;
		}
		activity.selectedCardNumber = ((UserBindCard) item).getCardNumber();
		activity.cardListAdapter.notifyDataSetChanged();
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("selectedCard", (UserBindCard) item));
		activity.finish();
	}
}
