/*
 * Serves both the immediate cache answer and any later network answer of the image loader, and
 * sets the portrait only when a bitmap is present.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.sollelia.ui.activity.PatternLoginActivity;

/** Shows the user's picture on the gesture lock once it has loaded; the default picture stays otherwise. */
public class PortraitLoadCallback implements ImageLoader.ImageListener {
	private final PatternLoginActivity activity;

	public PortraitLoadCallback(PatternLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		// Volley may first call back with no bitmap while the request is still running, so a null
		// is skipped and the current picture is kept.
		if (response.getBitmap() != null) {
			PatternLoginActivity.getPortraitView(activity).setImageBitmap(response.getBitmap());
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
