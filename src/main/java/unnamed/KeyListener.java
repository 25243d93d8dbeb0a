/*
 * Handles keys on the home screen's dialog. Back is dismissed only on its up event.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sollelia.ui.activity.MainActivity;

/** Back on the home screen's advert closes the advert, not the screen. */
public class KeyListener implements DialogInterface.OnKeyListener {
	private final MainActivity activity;

	public KeyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			return true;
		}
		// True for back's down event too, so neither half of the back press reaches the activity;
		// other keys return false and pass on.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}
}
