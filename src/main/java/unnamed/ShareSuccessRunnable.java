/*
 * Shows a fixed share-succeeded toast when run; it must run on the main thread.
 */
package unnamed;

import android.app.Activity;

/** Tells the user, on the main thread, how sharing ended. */
public class ShareSuccessRunnable implements Runnable {
	private final Activity activity;

	public ShareSuccessRunnable(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ToastUtil.show(activity, "分享成功!");
	}
}
