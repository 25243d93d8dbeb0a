/*
 * Opens AddCardForXS on top of ChoosePayWay. ChoosePayWay stays in the back stack, so finishing
 * the new screen returns to the pay choices.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.AddCardForXS;
import com.sollelia.ui.activity.ChoosePayWay;

/** "Add a card" under the cards to pay with. */
public class AddCardClickListener implements View.OnClickListener {
	private final ChoosePayWay activity;

	public AddCardClickListener(ChoosePayWay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AddCardForXS.class));
	}
}
