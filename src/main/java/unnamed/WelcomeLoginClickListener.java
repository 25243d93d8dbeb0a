/*
 * Stores the per-version flag, then either opens the home screen or only finishes, which returns
 * to the screen that launched the guide.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.WelcomeActivity;

/** Leaves the welcome guide for good: it is not shown again for this version; the home screen follows. */
public class WelcomeLoginClickListener implements View.OnClickListener {
	private final WelcomeActivity activity;

	public WelcomeLoginClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WelcomeActivity.setPrefs(activity, activity.getSharedPreferences("config", Context.MODE_PRIVATE));
		WelcomeActivity.setPrefsEditor(activity, WelcomeActivity.getPrefs(activity).edit());
		// The key joins the version name and "isFirstTime", so a new version name starts without
		// the flag; commit writes it before finish runs.
		WelcomeActivity.getPrefsEditor(activity)
				.putBoolean(EditTextUtil.getPackageInfo(activity.getApplicationContext()).versionName + "isFirstTime", false)
				.commit();
		// When a calling component is reported, no new screen is started and the guide simply
		// closes.
		if (WelcomeActivity.getCallingComponent(activity) == null) {
			activity.startActivity(new Intent(activity, MainActivity.class));
		}
		activity.finish();
	}
}
