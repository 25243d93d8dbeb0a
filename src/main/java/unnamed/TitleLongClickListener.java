/*
 * On a long press, shows a toast with "V", the package's version name, a space and the
 * application's channel.
 */
package unnamed;

import android.view.View;

import com.sollelia.app.SolleLiaApplication;
import com.sollelia.ui.activity.MainActivity;

/** A long press on the home title shows the app's version and channel. */
public class TitleLongClickListener implements View.OnLongClickListener {
	private final MainActivity activity;

	public TitleLongClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		ToastUtil.show(activity, "V" + EditTextUtil.getPackageInfo(activity).versionName + " " + SolleLiaApplication.channel);
		// Returning true consumes the press, so no ordinary click follows it.
		return true;
	}
}
