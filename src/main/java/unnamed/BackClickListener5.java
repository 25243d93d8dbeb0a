package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChoosePayWay;

/** The title bar's back button: closes the screen. */
public class BackClickListener5 implements View.OnClickListener {
	private final ChoosePayWay activity;

	public BackClickListener5(ChoosePayWay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
