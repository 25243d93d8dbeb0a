/*
 * Sets the loaded bitmap on the account screen's portrait view; the parent adapter has already
 * dropped null bitmaps, so no check is needed here.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.sollelia.ui.activity.MySolleliaActivity;

/** Shows the user's picture on the account. */
public class ImageLoadCallback extends ImageListenerAdapter {
	private final MySolleliaActivity activity;

	public ImageLoadCallback(MySolleliaActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onBitmap(ImageLoader.ImageContainer response, Bitmap bitmap) {
		activity.iv_portrait.setImageBitmap(bitmap);
	}
}
