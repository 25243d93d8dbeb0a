/*
 * Passes the context straight to RequestQueueSingleton.getInstance and returns whatever that call
 * gives.
 */
package com.sollelia.net;

import android.content.Context;

import unnamed.RequestQueueSingleton;

/** The one request queue of the app and its image loader; the screens know it as {@link RequestQueueSingleton}. */
public class RequestTaskSingleton {

	public static RequestQueueSingleton getInstance(Context context) {
		return RequestQueueSingleton.getInstance(context);
	}
}
