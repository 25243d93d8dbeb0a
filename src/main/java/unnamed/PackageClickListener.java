/*
 * Opens the fund list for the home screen's product package when that package is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.FundListActivity;
import com.sollelia.ui.activity.MainActivity;

/** The product package on the home screen opens its list of funds. */
public class PackageClickListener implements View.OnClickListener {
	private final MainActivity activity;

	public PackageClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FundListActivity.class);
		// listName is read when the tap happens, so the list that opens is whichever one the home
		// screen holds at that moment.
		intent.putExtra("listName", activity.listName);
		activity.startActivity(intent);
	}
}
