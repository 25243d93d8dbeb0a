/*
 * Dismisses the guide dialog of whichever activity built this listener and stores the app's
 * version code under that activity's own preference key; exactly one field is non-null, chosen by
 * the constructor.
 */
package unnamed;

import android.view.View;

import com.sollelia.ui.activity.MainActivity;
import com.sollelia.ui.activity.MySolleliaActivity;

/** Closes a screen's guide; it is not shown again for this version. */
public class GuideClickListener implements View.OnClickListener {
	private MainActivity mainActivity;
	private MySolleliaActivity mySolleliaActivity;

	public GuideClickListener(MainActivity activity) {
		this.mainActivity = activity;
	}

	public GuideClickListener(MySolleliaActivity activity) {
		this.mySolleliaActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (mainActivity != null) {
			mainActivity.guideDialog.dismiss();
			// commit() writes synchronously, so the stored version is on disk before the click
			// handler returns.
			mainActivity.sp.edit().putInt("showGuide", EditTextUtil.getVersionCode(mainActivity)).commit();
		} else {
			mySolleliaActivity.guideDialog.dismiss();
			mySolleliaActivity.sp.edit().putInt("showGuide_up", EditTextUtil.getVersionCode(mySolleliaActivity)).commit();
		}
	}
}
