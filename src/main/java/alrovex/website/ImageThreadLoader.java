/*
 * Callers and the posted callbacks share one map keyed by the exact URL string, with no eviction;
 * downloads run on AsyncTask's shared thread pool, while the map is written only from the main
 * looper through the handler.
 */
package alrovex.website;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads remote images on a background thread and keeps each one, so that a later call for the same
 * URL answers from the cache. A download that fails calls no listener.
 */
public class ImageThreadLoader {
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageLoadedListener {
		public void imageLoaded(Bitmap imageBitmap);
	}

	/**
	 * Returns the cached bitmap, or null while the image loads; the listener then gets it on the
	 * main thread, after it is cached.
	 */
	public Bitmap loadImage(final String uri, final ImageLoadedListener listener) throws MalformedURLException {
		Bitmap cached = cache.get(uri);
		if (cached != null) {
			return cached;
		}
		// Parsing first means a malformed URL throws to the caller before any work starts.
		final URL url = new URL(uri);
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			public void run() {
				// Two calls for one URL before it is cached both download, and the later put
				// replaces the earlier bitmap.
				final Bitmap bitmap = download(url);
				if (bitmap != null) {
					handler.post(new Runnable() {
						public void run() {
							// Caching before the callback lets a listener that asks again for the
							// same URL get the bitmap at once.
							cache.put(uri, bitmap);
							listener.imageLoaded(bitmap);
						}
					});
				}
			}
		});
		return null;
	}

	private static Bitmap download(URL url) {
		try {
			InputStream in = url.openStream();
			try {
				// decodeStream returns null for data it cannot decode, which also skips the
				// listener and the cache.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
