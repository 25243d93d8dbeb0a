/*
 * Follows the same flow as the other welcome guide, but keeps the preferences and the editor in
 * the activity's own fields and sends the home screen a "tag" extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.WelcomeNewActivity;

/** Leaves the welcome guide for good: it is not shown again for this version; the home screen follows. */
public class WelcomeNewLoginClickListener implements View.OnClickListener {
	private final WelcomeNewActivity activity;

	public WelcomeNewLoginClickListener(WelcomeNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
		activity.edit = activity.sp.edit();
		activity.edit.putBoolean(EditTextUtil.getPackageInfo(activity.getApplicationContext()).versionName + "isFirstTime",
				false);
		activity.edit.commit();
		// When a calling activity is recorded, the guide only finishes, and the caller comes back
		// to the front.
		if (activity.callingActivity == null) {
			activity.startActivity(new Intent(activity, MainActivity.class).putExtra("tag", "welcome"));
		}
		activity.finish();
	}
}
