package com.beldatra.happy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
		executorService = Executors.newFixedThreadPool(5);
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
			InputStream is = c.getInputStream();
			OutputStream os = new FileOutputStream(f);
			IoUtils.copyStream(is, os);
			is.close();
			os.close();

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
			BitmapFactory.decodeStream(new FileInputStream(f), null, o);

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
			o2.inSampleSize = 1;
			return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
		} catch (FileNotFoundException e) {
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
