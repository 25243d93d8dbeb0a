/*
 * Volley can call onResponse first without a bitmap and again once the image arrives, so only a
 * non-null bitmap is used: it is stored on the start screen, set on the splash view and faded in.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.sollelia.ui.activity.StartActivity;

/** Shows the splash picture once it has loaded; without it the start screen keeps its logo. */
public class SplashLoadCallback implements ImageLoader.ImageListener {
	private final StartActivity activity;

	public SplashLoadCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		if (response.getBitmap() == null) {
			return;
		}
		StartActivity.setSplashBitmap(activity, response.getBitmap());
		StartActivity.getSplashImage(activity).setImageBitmap(response.getBitmap());
		// Fades from transparent to fully opaque over 1000 ms; fillAfter keeps the view opaque
		// once the fade ends.
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(1000);
		fadeIn.setFillAfter(true);
		StartActivity.getSplashImage(activity).startAnimation(fadeIn);
	}

	/**
	 * A failed load leaves the logo in place.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
