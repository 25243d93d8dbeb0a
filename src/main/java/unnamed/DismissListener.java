/*
 * Finishes the real-name screen whichever way the prompt was closed, by a button or by back.
 */
package unnamed;

import android.content.DialogInterface;

import com.sollelia.ui.activity.RealNameAouthActivity;

/** The real-name check is done once its prompt closes. */
public class DismissListener implements DialogInterface.OnDismissListener {
	private final RealNameAouthActivity activity;

	public DismissListener(RealNameAouthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
