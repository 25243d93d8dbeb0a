/*
 * Sets a loaded menu logo as the button's top compound drawable at its intrinsic size, clearing
 * the left, right and bottom drawables.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

import com.android.volley.toolbox.ImageLoader;
import com.sollelia.ui.activity.MainActivity;

/** Puts a home function's loaded logo above its title. */
public class MenuLogoListener extends ImageListenerAdapter {
	private final MainActivity activity;
	private final Button button;

	public MenuLogoListener(MainActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	protected void onBitmap(ImageLoader.ImageContainer response, Bitmap bitmap) {
		// The activity's Resources are passed so the BitmapDrawable is sized for the screen
		// density.
		button.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(activity.getResources(), bitmap), null, null);
	}
}
