/*
 * Pool task that fetches one request's bitmap, caches it in memory, and posts the display step to
 * the UI thread.
 */
package com.beldatra.happy;

import android.app.Activity;
import android.graphics.Bitmap;

class BitmapLoadTask implements Runnable {
	final ImageLoader imageLoader;
	ImageRequest request;

	BitmapLoadTask(ImageLoader imageLoader, ImageRequest request) {
		this.imageLoader = imageLoader;
		this.request = request;
	}

	public void run() {
		// Skips the download if the view was rebound while this task sat in the queue.
		if (imageLoader.isImageViewReused(request))
			return;

		Bitmap bitmap = imageLoader.downloadBitmap(request.url);
		imageLoader.memoryCache.put(request.url, bitmap);

		// The view may also have been rebound during the download; the cache keeps the bitmap
		// either way.
		if (imageLoader.isImageViewReused(request))
			return;

		((Activity) request.imageView.getContext()).runOnUiThread(
				new BitmapDisplayRunnable(imageLoader, bitmap, request));
	}
}
