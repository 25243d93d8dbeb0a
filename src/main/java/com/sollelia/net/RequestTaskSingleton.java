package com.sollelia.net;

import android.content.Context;

import unnamed.ImageLoader2;

/** The one request queue of the app and its image loader; the screens know it as {@link ImageLoader2}. */
public class RequestTaskSingleton {

	public static ImageLoader2 getInstance(Context context) {
		return ImageLoader2.getInstance(context);
	}
}
