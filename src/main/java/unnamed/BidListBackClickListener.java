/*
 * Click handler for the bid list screen's title bar; each click finishes the BidListActivity it
 * was built with.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.BidListActivity;

/** The title bar's back button: closes the screen. */
public class BidListBackClickListener implements View.OnClickListener {
	private final BidListActivity activity;

	public BidListBackClickListener(BidListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
