/*
 * Puts a user's portrait into an ImageView. A copy already saved in the app's files, found by the
 * name FileUtils derives from the URL, is shown at once. Otherwise a new thread downloads and
 * decodes the picture and posts the bitmap back to the main thread, where it is set and rounded.
 */
package com.sollelia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Shows a user's portrait. */
public class UIHelper {

	/** Shows the portrait at the address (from the app's files when saved there, else fetched); nothing when empty. */
	public static void showUserFace(final ImageView view, final String url) {
		if (StringUtil.isEmpty(url)) {
			return;
		}
		Bitmap saved = ImageUtils.getBitmap(view.getContext(), FileUtils.getFileName(url));
		if (saved != null) {
			view.setImageBitmap(saved);
			return;
		}
		// The handler is bound to the main looper, so the worker thread can hand the bitmap back;
		// views may only be touched on the main thread.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					try (InputStream in = conn.getInputStream()) {
						// decodeStream returns null for data that is not a picture; then nothing
						// is posted and the view keeps its old image.
						final Bitmap b = BitmapFactory.decodeStream(in);
						if (b != null) {
							main.post(new Runnable() {
								@Override
								public void run() {
									view.setImageBitmap(b);
									// Only the downloaded picture goes through
									// changeImageViewToRound; the saved copy at 24 is set as it
									// is.
									BitmapUtil.changeImageViewToRound(view);
								}
							});
						}
					}
				} catch (Exception e) {
					// Any failure (bad URL, network, stream) is only logged.
					MyUtil.log("UIHelper", "portrait not loaded: " + e);
				}
			}
		}).start();
	}
}
