/*
 * Receives the loaded bitmap through ImageListenerAdapter's onBitmap hook and puts it into the
 * drawer's portrait view. Errors and empty responses are left to the adapter.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.sollelia.ui.activity.MainActivity;

/** Shows the user's picture in the home drawer. */
public class PortraitImageListener extends ImageListenerAdapter {
	private final MainActivity activity;

	public PortraitImageListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onBitmap(ImageLoader.ImageContainer response, Bitmap bitmap) {
		activity.iv_portrait.setImageBitmap(bitmap);
	}
}
