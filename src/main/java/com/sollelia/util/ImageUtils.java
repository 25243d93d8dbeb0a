/*
 * Saves bitmaps to, and reads them from, private files in the app's internal storage by name. Also
 * decodes a picture file at a smaller sample size, names new pictures after the current time, and
 * turns a file Uri into a path. saveImage and getBitmap use the same name space, so a name saved
 * by one is read back by the other.
 */
package com.sollelia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Pictures kept in the app's own files (portraits, diary pictures). */
public class ImageUtils {

	public static void saveImage(Context context, String fileName, Bitmap bitmap) throws IOException {
		saveImage(context, fileName, bitmap, 100);
	}

	public static void saveImage(Context context, String fileName, Bitmap bitmap, int quality) throws IOException {
		// A null bitmap or name writes nothing and raises no error.
		if (bitmap == null || fileName == null) {
			return;
		}
		try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			// A name ending in .png, in any case, is saved as PNG, which ignores quality. Any
			// other name is saved as JPEG at the given quality.
			bitmap.compress(fileName.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
					: Bitmap.CompressFormat.JPEG, quality, out);
		}
	}

	public static Bitmap getBitmap(Context context, String fileName) {
		try (InputStream in = context.openFileInput(fileName)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			// A missing or unreadable file gives null instead of an exception.
			return null;
		}
	}

	/** A picture file decoded at no more than about the given size. */
	public static Bitmap loadImgThumbnail(String path, int width, int height) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		o.inSampleSize = 1;
		// Doubles the sample size while one more halving would still cover width by height.
		while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height) {
			o.inSampleSize *= 2;
		}
		o.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, o);
	}

	/** A file name from the time, for a new picture. */
	public static String getTempFileName() {
		// Milliseconds are included so that two pictures taken in the same second get different
		// names.
		return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
	}

	/** The file path of a picture Uri that names a file directly (file:// or a bare path); else null. */
	public static String getAbsolutePathFromNoStandardUri(Uri uri) {
		if (uri == null) {
			return null;
		}
		// A Uri with no scheme is taken as a bare path; content and other schemes give null.
		if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
			return uri.getPath();
		}
		return null;
	}
}
