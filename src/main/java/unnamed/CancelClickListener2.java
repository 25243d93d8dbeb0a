package unnamed;

import android.view.View;

import com.sollelia.ui.activity.RealNameAuthDialog;

/** Closes the real-name dialog. */
public class CancelClickListener2 implements View.OnClickListener {
	private final RealNameAuthDialog dialog;

	public CancelClickListener2(RealNameAuthDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}
}
