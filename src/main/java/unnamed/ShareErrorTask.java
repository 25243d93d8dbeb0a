/*
 * Shows the share screen's msg as a toast; msg is read when run, so it must be set before posting.
 */
package unnamed;

import com.sollelia.ui.activity.ShareActivity;

/** Sharing failed: the user is told why (the screen's message). */
public class ShareErrorTask implements Runnable {
	private final ShareActivity activity;

	public ShareErrorTask(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ToastUtil.show(activity, activity.msg);
	}
}
