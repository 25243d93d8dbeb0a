/*
 * Only the start-screen constructor keeps an activity; at the end of the animation it calls
 * StartActivity.setAdvertFlag with true.
 */
package unnamed;

import android.view.animation.Animation;

import com.sollelia.ui.activity.MySolleliaActivity;
import com.sollelia.ui.activity.StartActivity;

/** When the start screen's logo has come in, a splash advert that follows shows for the shorter time. */
public class AnimationEndListener implements Animation.AnimationListener {
	private StartActivity startActivity;

	public AnimationEndListener(StartActivity activity) {
		this.startActivity = activity;
	}

	/** The account's buy bar has slid out; it comes back when the scrolling stops. */
	public AnimationEndListener(MySolleliaActivity activity) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// startActivity is null when built from MySolleliaActivity, so the end of the animation
		// then does nothing.
		if (startActivity != null) {
			StartActivity.setAdvertFlag(startActivity, true);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
