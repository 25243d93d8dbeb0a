/*
 * Opens FundDetailActivity for the tapped list row, passing the Plan's id as the "fund_id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollelia.bean.Plan;
import com.sollelia.ui.activity.FundDetailActivity;
import com.sollelia.ui.activity.FundListActivity;

/** A fund in the list opens its details. */
public class FundListItemClickListener implements AdapterView.OnItemClickListener {
	private final FundListActivity activity;

	public FundListItemClickListener(FundListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows whose item is not a Plan, a null item included, are ignored rather than cast.
		if (item instanceof Plan) {
			// The detail screen must read "fund_id" with the type getId() returns.
			activity.startActivity(new Intent(activity, FundDetailActivity.class).putExtra("fund_id", ((Plan) item).getId()));
		}
	}
}
