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

/**
 * Loads bitmaps for image views off the UI thread, trying a soft-reference memory cache first,
 * then a file cache, then the network.
 */
public class ImageLoader {

	final int placeholderResId = R.drawable.placeholderg;
	MemoryCache memoryCache = new MemoryCache();
	CacheFileManager fileCache;
	/**
	 * Maps each view to the last URL requested for it. Weak keys let discarded views be collected.
	 * Workers compare against this map to drop stale results.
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
		// Recorded before any lookup, so a pending load for a recycled view sees the new URL and
		// discards its own result.
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		else {
			queuePhoto(url, imageView);
			imageView.setImageResource(placeholderResId);
		}
	}

	private void queuePhoto(String url, ImageView imageView) {
		ImageRequest p = new ImageRequest(this, url, imageView);
		executorService.submit(new BitmapLoadTask(this, p));
	}

	/**
	 * Runs on a pool thread. Returns null when the download or decode fails; errors are printed,
	 * not thrown.
	 */
	Bitmap downloadBitmap(String url) {
		File f = fileCache.getCacheFile(url);
		Bitmap b = decodeFile(f);
		if (b != null)
			return b;

		Bitmap _bitmap = null;
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url)
					.openConnection();
			c.setConnectTimeout(30 * 1000);
			c.setReadTimeout(30 * 1000);
			c.setInstanceFollowRedirects(true);
			try (InputStream is = c.getInputStream(); OutputStream os = new FileOutputStream(f)) {
				IoUtils.copyStream(is, os);
			}

			_bitmap = decodeFile(f);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return _bitmap;
	}

	private Bitmap decodeFile(File f) {
		int REQUIRED_SIZE = 100;

		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream bounds = new FileInputStream(f);
			BitmapFactory.decodeStream(bounds, null, o);
			bounds.close();

			// Find the correct scale value. It should be the power of 2.
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			while (true) {
				if (width_tmp / 2 < REQUIRED_SIZE
						|| height_tmp / 2 < REQUIRED_SIZE)
					break;
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			FileInputStream pixels = new FileInputStream(f);
			Bitmap bitmap = BitmapFactory.decodeStream(pixels, null, o2);
			pixels.close();
			return bitmap;
		} catch (IOException e) {
		}
		return null;
	}

	/**
	 * True when the view now maps to a different URL, or to none, so the result for p must not be
	 * shown.
	 */
	boolean isImageViewReused(ImageRequest p) {
		String tag = (String) imageViews.get(p.imageView);
		return tag == null || !tag.equals(p.url);
	}
}
