package unnamed;

import android.view.View;

import com.sollelia.ui.activity.CouponNewActivity;

/** The title bar's back button: closes the screen. */
public class BackClickListener6 implements View.OnClickListener {
	private final CouponNewActivity activity;

	public BackClickListener6(CouponNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
