/*
 * Reduces Volley's two-callback image listener to one hook: subclasses implement onBitmap and only
 * see responses that carry a bitmap, while load errors are dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/** Base of the screens' image callbacks: they act on a loaded picture; a failed load leaves the default. */
public abstract class ImageListenerAdapter implements ImageLoader.ImageListener {

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		// Volley first calls back immediately with a null bitmap when the image is not cached, so
		// that call is skipped and only the later loaded one reaches onBitmap.
		if (response.getBitmap() != null) {
			onBitmap(response, response.getBitmap());
		}
	}

	protected abstract void onBitmap(ImageLoader.ImageContainer response, Bitmap bitmap);

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
