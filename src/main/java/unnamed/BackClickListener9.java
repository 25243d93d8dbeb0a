package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RegisterActivity;

/** The title bar's back button: closes the screen. */
public class BackClickListener9 implements View.OnClickListener {
	private final RegisterActivity activity;

	public BackClickListener9(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
