/*
 * Hands a loaded advert image to the home screen: the container is kept on the activity, then the
 * plaque is shown with the activity's current advert id and seen flag.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.sollelia.ui.activity.MainActivity;

/** Shows the home screen's advert once its picture has loaded. */
public class ScreenAdImageListener extends ImageListenerAdapter {
	private final MainActivity activity;

	public ScreenAdImageListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onBitmap(ImageLoader.ImageContainer response, Bitmap bitmap) {
		// Stored first, so the activity holds the same container it is then asked to show.
		activity.response = response;
		activity.showTablePlaque(activity.adId, activity.isLook, response);
	}
}
