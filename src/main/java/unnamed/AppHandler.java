/*
 * Bound to the main looper whatever thread creates it, so its messages always run on the main
 * thread; handleMessage defers to Handler's own.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sollelia.app.SolleLiaApplication;

/** The Application's main-thread handler; messages carry push tags/alias set-up retries. */
public class AppHandler extends Handler {
	private final SolleLiaApplication application;

	public AppHandler(SolleLiaApplication application) {
		super(Looper.getMainLooper());
		this.application = application;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
