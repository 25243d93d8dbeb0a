/*
 * When the recommended picture's bitmap arrives, shows it in the home screen's image view and then
 * makes the recommended area clickable. The tap reads planIds at that moment: exactly one id opens
 * that plan's detail, while null, empty or several ids open the plan list with financePlanIds.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.PlanDetailActivity;
import com.sollelia.ui.activity.PlanListActivity;

/** Shows the recommended plans' picture on the home screen; tapping it opens those plans. */
public class HomeImageListener extends ImageListenerAdapter {
	private final MainActivity activity;

	public HomeImageListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onBitmap(ImageLoader.ImageContainer response, Bitmap bitmap) {
		activity.iv_picture.setImageBitmap(bitmap);
		// Set anew each time a bitmap arrives, replacing any earlier click listener.
		activity.recommended_plan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				// Example: planIds {7} opens PlanDetailActivity with 7; {7, 9} or null opens
				// PlanListActivity.
				if (activity.planIds != null && activity.planIds.length == 1) {
					intent = new Intent(activity, PlanDetailActivity.class);
					intent.putExtra("financePlanId", activity.planIds[0]);
				} else {
					intent = new Intent(activity, PlanListActivity.class);
					intent.putExtra("financePlanIds", activity.financePlanIds);
				}
				activity.startActivity(intent);
			}
		});
	}
}
