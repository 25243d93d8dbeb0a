/*
 * Static helpers: two names for decoding a drawable resource into a Bitmap, and one that writes a
 * Bitmap to a file path.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Pictures from the app's resources and to files: the share picture is written to disk for the share sheet. */
public class BitmapFileUtil {

	public static Bitmap decodeResource(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public static Bitmap readBitmap(Context context, int resId) {
		return decodeResource(context, resId);
	}

	/** Writes the bitmap as a PNG. */
	public static void saveBitmap(String path, Bitmap bitmap, int quality) throws IOException {
		// Try-with-resources closes the stream even when compress throws, and an existing file at
		// the path is overwritten; for PNG, Bitmap.compress ignores quality because the format is
		// lossless.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
		}
	}
}
