/*
 * Shows remote images in ImageViews, trying a memory cache, then a file cache, then the network on
 * a five-thread pool. displayImage records in a weak map which URL each view wants, and both the
 * background task and the UI-thread display check that map through isImageViewReused to drop
 * results for a URL the view no longer wants.
 */
package com.beldatra.happy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader {

	final int placeholderResId = R.drawable.placeholderg;
	MemoryCache memoryCache = new MemoryCache();
	CacheFileManager fileCache;
	/**
	 * Weak keys let a discarded view be collected; each value is the URL that view last asked for.
	 */
	private Map imageViews = Collections.synchronizedMap(new WeakHashMap());
	ExecutorService executorService;

	public ImageLoader(Context context) {
		fileCache = new CacheFileManager(context);
		// Five threads that end after a minute idle, so a loader no longer in use keeps none.
		ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 60, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>());
		pool.allowCoreThreadTimeOut(true);
		executorService = pool;
	}

	public void displayImage(String url, ImageView imageView) {
		// Recorded first so that any load still running for this view's old URL sees the change
		// and is dropped.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		else {
			queuePhoto(url, imageView);
			// On a miss the placeholder stays until the task delivers.
			imageView.setImageResource(placeholderResId);
		}
	}

	private void queuePhoto(String url, ImageView imageView) {
		ImageRequest request = new ImageRequest(this, url, imageView);
		executorService.submit(new BitmapLoadTask(this, request));
	}

	Bitmap downloadBitmap(String url) {
		File file = fileCache.getCacheFile(url);
		Bitmap cached = decodeFile(file);
		// A file left by an earlier download is reused without a network call.
		if (cached != null)
			return cached;

		Bitmap bitmap = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			connection.setConnectTimeout(30 * 1000);
			connection.setReadTimeout(30 * 1000);
			connection.setInstanceFollowRedirects(true);
			try (InputStream is = connection.getInputStream(); OutputStream os = new FileOutputStream(file)) {
				IoUtils.copyStream(is, os);
			}

			// Decoded from the written file, so the result is downsampled exactly like a
			// file-cache hit.
			bitmap = decodeFile(file);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Null on any failure; the caller still caches it, MemoryCache.get then returns null, and
		// the next display retries the load.
		return bitmap;
	}

	private Bitmap decodeFile(File file) {
		int REQUIRED_SIZE = 100;

		try {
			BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
			boundsOptions.inJustDecodeBounds = true;
			FileInputStream bounds = new FileInputStream(file);
			BitmapFactory.decodeStream(bounds, null, boundsOptions);
			bounds.close();

			// Find the correct scale value. It should be the power of 2.
			int width_tmp = boundsOptions.outWidth, height_tmp = boundsOptions.outHeight;
			// Example: 800x600 halves to 400x300, then 200x150, then stops because 75 would fall
			// below 100, giving scale 4.
			int scale = 1;
			// An unreadable image reports -1 bounds, so the loop stops at once and the decode
			// below returns null.
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE
						|| height_tmp / 2 < REQUIRED_SIZE)
					break;
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// decode with inSampleSize
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			FileInputStream pixels = new FileInputStream(file);
			Bitmap bitmap = BitmapFactory.decodeStream(pixels, null, options);
			pixels.close();
			return bitmap;
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * True when the view now maps to a different URL, or to none, so the result for the request
	 * must not be shown.
	 */
	boolean isImageViewReused(ImageRequest request) {
		String tag = (String) imageViews.get(request.imageView);
		return tag == null || !tag.equals(request.url);
	}
}
