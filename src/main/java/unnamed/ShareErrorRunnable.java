/*
 * Shows a fixed share-failed toast when run; it must run on the main thread.
 */
package unnamed;

import android.app.Activity;

/** Tells the user, on the main thread, how sharing ended. */
public class ShareErrorRunnable implements Runnable {
	private final Activity activity;

	public ShareErrorRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ToastUtil.show(activity, "分享失败!");
	}
}
