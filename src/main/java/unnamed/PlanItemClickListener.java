/*
 * Turns a tapped list row into an intent. Typed Plan rows, and map rows with any other product
 * type, open the detail screen with the plan's id and name. A map row of type FINANCE_PLAN_BLOCK
 * opens the plan list for its financePlanIds. The three constructors only limit which screens may
 * own the listener; all of them store the Activity that starts the next screen.
 */
package unnamed;

import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollelia.bean.Plan;
import com.sollelia.ui.activity.CouponPlanListActivity;
import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.PlanDetailActivity;
import com.sollelia.ui.activity.PlanListActivity;

/** A plan in a list opens its details; a block of plans on the home screen opens the list of its plans. */
public class PlanItemClickListener implements AdapterView.OnItemClickListener {
	private final Activity activity;

	public PlanItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public PlanItemClickListener(PlanListActivity activity) {
		this.activity = activity;
	}

	public PlanItemClickListener(CouponPlanListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		Intent intent;
		// A null item matches neither instanceof test, so it falls through to the silent return
		// along with any other type.
		if (item instanceof Plan) {
			Plan plan = (Plan) item;
			intent = new Intent(activity, PlanDetailActivity.class);
			intent.putExtra("financePlanId", plan.getId());
			intent.putExtra("planName", plan.getPlanName());
		} else if (item instanceof Map) {
			Map<?, ?> plan = (Map<?, ?>) item;
			if ("FINANCE_PLAN_BLOCK".equals(plan.get("productType"))) {
				intent = new Intent(activity, PlanListActivity.class);
				// String.valueOf turns a missing key into the text "null" rather than failing, and
				// the next screen receives that text; the same holds for the id and name below.
				intent.putExtra("financePlanIds", String.valueOf(plan.get("financePlanIds")));
			} else {
				intent = new Intent(activity, PlanDetailActivity.class);
				intent.putExtra("financePlanId", String.valueOf(plan.get("id")));
				intent.putExtra("planName", String.valueOf(plan.get("planName")));
			}
		} else {
			return;
		}
		activity.startActivity(intent);
	}
}
