/*
 * Finishes the share screen only in onAnimationEnd, so the sheet's slide-out plays in full before
 * the screen goes.
 */
package unnamed;

import android.view.animation.Animation;

import com.sollelia.ui.activity.ShareActivity;

/** The share sheet has slid away: the screen closes. */
public class ShareCancelAnimationListener implements Animation.AnimationListener {
	private final ShareActivity activity;

	public ShareCancelAnimationListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
