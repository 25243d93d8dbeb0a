/*
 * Bound to the main looper, so a message sent from any thread makes the share view redraw on the
 * UI thread; message contents are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sollelia.ui.widget.ShareView;

/** Redraws the share sheet when its items have moved. */
public class ShareHandler extends Handler {
	private final ShareView view;

	public ShareHandler(ShareView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.invalidate();
	}
}
