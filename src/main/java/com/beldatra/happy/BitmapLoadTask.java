package com.beldatra.happy;

import android.app.Activity;
import android.graphics.Bitmap;

class BitmapLoadTask implements Runnable {
	final ImageLoader imageLoader;
	ImageRequest request;

	BitmapLoadTask(ImageLoader imageLoader, ImageRequest p) {
		this.imageLoader = imageLoader;
		request = p;
	}

	/**
	 * Reuse is checked before the slow download and again after it, so a recycled view never shows
	 * another URL's image.
	 */
	public void run() {
		if (imageLoader.isImageViewReused(request))
			return;

		Bitmap bmp = imageLoader.downloadBitmap(request.url);
		imageLoader.memoryCache.put(request.url, bmp);

		if (imageLoader.isImageViewReused(request))
			return;

		BitmapDisplayRunnable bd = new BitmapDisplayRunnable(imageLoader, bmp, request);
		// The cast requires the view to have been inflated with an Activity context.
		Activity a = (Activity) request.imageView.getContext();
		a.runOnUiThread(bd);
	}
}
