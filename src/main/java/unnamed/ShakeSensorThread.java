/*
 * Runs off the main thread, so it posts to the UI thread before touching views: the beep plays and
 * the icon starts the shake animation, whose end starts the draw.
 */
package unnamed;

import com.sollelia.ui.activity.ShakeActivity;

/** A shake was felt: the sound plays and the shake icon swings; the draw follows when it stops. */
public class ShakeSensorThread extends Thread {
	private final ShakeActivity activity;

	public ShakeSensorThread(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.beepManager.play();
				activity.shakeIcon.startAnimation(activity.shake);
			}
		});
	}
}
