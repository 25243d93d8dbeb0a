/*
 * Calls invokeStartAnim on the account activity for every message on the main looper. The
 * message's code and data are ignored, so any message triggers it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sollelia.ui.activity.MySolleliaActivity;

/** Brings the account's buy bar back once scrolling has stopped. */
public class MainHandler extends Handler {
	private final MySolleliaActivity activity;

	public MainHandler(MySolleliaActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.invokeStartAnim();
	}
}
