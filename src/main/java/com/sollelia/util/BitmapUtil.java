/*
 * Image helpers: converting dp to and from pixels by screen density, decoding a resource or a
 * content Uri at a smaller power-of-two sample size, cropping a view's bitmap to a circle, and
 * finding a bank icon drawable by name. Both decoders make a bounds-only pass first, let
 * sampleSize pick the reduction from the sizes it finds, then decode the pixels.
 */
package com.sollelia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

/** Pictures of the older versions: dp and px, scaled decoding, round portraits, bank icons. */
public class BitmapUtil {

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// which becomes 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2dip(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** A drawable resource decoded at no more than about the given size. */
	public static Bitmap getScaledBitmap(Context context, int resId, int width, int height) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
		// loaded.
		BitmapFactory.decodeResource(context.getResources(), resId, o);
		o.inSampleSize = sampleSize(o, width, height);
		o.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(context.getResources(), resId, o);
	}

	/** A picked or taken picture decoded at no more than about the given size; null when it can't be read. */
	public static Bitmap getScaledBitmapFromUri(Context context, Uri uri, int width, int height) {
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				BitmapFactory.decodeStream(in, null, o);
			}
			o.inSampleSize = sampleSize(o, width, height);
			o.inJustDecodeBounds = false;
			// The Uri is opened a second time because the bounds pass used up the first stream.
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				return BitmapFactory.decodeStream(in, null, o);
			}
		} catch (Exception e) {
			// Any exception while opening or decoding is logged and gives null.
			MyUtil.error("BitmapUtil", e);
			return null;
		}
	}

	/**
	 * Doubles the size while the image, halved once more, would still be at least the requested
	 * size both ways. A 4000x3000 image for 900x900 gives 2, because 1000x750 falls short in
	 * height. A width or height of 0 or less gives 1.
	 */
	private static int sampleSize(BitmapFactory.Options o, int width, int height) {
		int size = 1;
		while (width > 0 && height > 0 && o.outWidth / (size * 2) >= width && o.outHeight / (size * 2) >= height) {
			size *= 2;
		}
		return size;
	}

	/** Shows the image view's picture cut to a circle. */
	public static void changeImageViewToRound(ImageView view) {
		Drawable d = view.getDrawable();
		if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) {
			return;
		}
		Bitmap src = ((BitmapDrawable) d).getBitmap();
		int size = Math.min(src.getWidth(), src.getHeight());
		// The output is a square of the shorter side. The circle is drawn first, and SRC_IN then
		// keeps only the bitmap pixels that land on it.
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
		// On the longer side the offset is negative, so the middle is kept: a 200x100 source is
		// drawn at x = -50.
		canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, paint);
		view.setImageBitmap(out);
	}

	/**
	 * A bank's icon: the drawable named by the picture the server gives (e.g. "icbc"), else the one named after the
	 * bank; the view keeps its picture when neither is there.
	 */
	public static void pickImageResourceByName(Context context, String bankName, String picture, ImageView view) {
		// The server's picture name is tried before the bank name; null or empty names are
		// skipped.
		for (String name : new String[]{picture, bankName}) {
			if (name == null || name.isEmpty()) {
				continue;
			}
			// Keeps what follows the last slash, cuts everything from the first dot, and
			// lower-cases the rest, so "logo/Abc.png" becomes "abc". Names that can't be resource
			// names, such as Chinese text, skip the lookup.
			String res = name.substring(name.lastIndexOf('/') + 1).replaceAll("\\..*$", "").toLowerCase();
			int id = res.matches("[a-z_][a-z0-9_]*")
					? context.getResources().getIdentifier(res, "drawable", context.getPackageName()) : 0;
			if (id != 0) {
				view.setImageResource(id);
				return;
			}
		}
	}
}
