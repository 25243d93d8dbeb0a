/*
 * getInstance builds the queue and image loader once, lazily and under the class lock. The three
 * add methods are aliases that all enqueue on that same queue.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app (net.RequestTaskSingleton hands out the same), made on first use over
 * the application context, and the image loader that fetches through it with a small memory cache.
 */
public class RequestQueueSingleton {
	private static RequestQueueSingleton instance;
	private final RequestQueue requestQueue;
	private final ImageLoader imageLoader;

	private RequestQueueSingleton(Context context) {
		// The application context is used rather than the caller's, so the long-lived queue does
		// not keep an activity alive.
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
			// With LruCache's default sizeOf each entry counts as one, so at most 20 bitmaps are
			// held and adding a 21st evicts the least recently used.
			private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		});
	}

	public static synchronized RequestQueueSingleton getInstance(Context context) {
		// Calls after the first ignore their context argument and return the instance already
		// built.
		if (instance == null) {
			instance = new RequestQueueSingleton(context);
		}
		return instance;
	}

	public <T> void addToRequestQueue(Request<T> request) {
		requestQueue.add(request);
	}

	public <T> void add(Request<T> request) {
		requestQueue.add(request);
	}

	public <T> void addRequest(Request<T> request) {
		requestQueue.add(request);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
