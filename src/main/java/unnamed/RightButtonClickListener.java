/*
 * Starts AssetsRecordActivity on any click with a bare intent, so no extras are passed from the
 * account screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sollelia.ui.activity.AssetsRecordActivity;
import com.sollelia.ui.activity.MySolleliaActivity;

/** "Fund records" on the account's title bar. */
public class RightButtonClickListener implements View.OnClickListener {
	private final MySolleliaActivity activity;

	public RightButtonClickListener(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AssetsRecordActivity.class));
	}
}
