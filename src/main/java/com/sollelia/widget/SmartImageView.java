/*
 * Loads a picture from a URL on a shared pool of two threads and sets it on the main thread. A
 * request counter lets only the newest request's result land, so a reused view ends up showing its
 * latest URL. If the load fails, the fallback resource is shown when one is given.
 */
package com.sollelia.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ImageView that loads its picture from a URL on a worker thread; the fallback image shows when the
 * load fails. It is the library's SmartImageView too, as a layout this version shares with the
 * middle one holds it where that one casts to the library's class.
 */
public class SmartImageView extends com.loopj.android.image.SmartImageView {

	/**
	 * The pool is shared by every instance, so at most two downloads run at once and the rest wait
	 * in a queue.
	 */
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

	private int latestRequest;

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		setImageUrl(url, null);
	}

	public void setImageUrl(final String url, final Integer fallbackResource) {
		final Handler handler = new Handler(Looper.getMainLooper());
		// Must be called on the main thread, where latestRequest is both written and checked. For
		// example, calls for A and then B number the requests 1 and 2; if A finishes last, its
		// check (1 != 2) drops it.
		final int request = ++latestRequest;
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (request != latestRequest) {
							return;
						}
						if (bitmap != null) {
							setImageBitmap(bitmap);
						} else if (fallbackResource != null) {
							setImageResource(fallbackResource);
						}
					}
				});
			}
		});
	}

	/**
	 * Any failure (bad URL, a 5 s connect or 10 s read timeout, undecodable data) returns null,
	 * and the caller then falls back.
	 */
	private static Bitmap load(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
