/*
 * Ties the swing to the draw: only when the animation ends is the request sent to the daily/shake
 * address, tagged "shakeInfo", with the shake screen passed along.
 */
package unnamed;

import android.view.animation.Animation;

import com.sollelia.ui.activity.ShakeActivity;

/** When the shake icon has stopped swinging, the server draws this shake's reward. */
public class ShakeAnimationListener implements Animation.AnimationListener {
	private final ShakeActivity activity;

	public ShakeAnimationListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		HttpRequest.requestShake(activity.getApplicationContext(), activity, ApiConfig.baseUrl + "daily/shake", "shakeInfo");
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
