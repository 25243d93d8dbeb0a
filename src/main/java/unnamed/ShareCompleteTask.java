/*
 * Posted after a share succeeds: shows a success toast, then finishes the share screen.
 */
package unnamed;

import com.sollelia.ui.activity.ShareActivity;

/** Sharing worked: the user is told and the share sheet closes. */
public class ShareCompleteTask implements Runnable {
	private final ShareActivity activity;

	public ShareCompleteTask(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ToastUtil.show(activity, "分享成功!");
		activity.finish();
	}
}
