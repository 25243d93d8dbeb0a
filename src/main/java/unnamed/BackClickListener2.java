package unnamed;

import android.view.View;

import com.sollelia.ui.activity.ChangeBindOldPhoneActivity;

/** The title bar's back button: closes the screen. */
public class BackClickListener2 implements View.OnClickListener {
	private final ChangeBindOldPhoneActivity activity;

	public BackClickListener2(ChangeBindOldPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
