/*
 * Puts a loaded bitmap into its view on the UI thread, or the placeholder when loading failed.
 */
package com.beldatra.happy;

import android.graphics.Bitmap;

class BitmapDisplayRunnable implements Runnable {
	final ImageLoader imageLoader;
	Bitmap bitmap;
	ImageRequest request;

	public BitmapDisplayRunnable(ImageLoader imageLoader, Bitmap bitmap,
			ImageRequest request) {
		this.imageLoader = imageLoader;
		this.bitmap = bitmap;
		this.request = request;
	}

	public void run() {
		// Rechecked here because the view may have been bound to another URL after this was
		// posted.
		if (imageLoader.isImageViewReused(request))
			return;
		if (bitmap != null)
			request.imageView.setImageBitmap(bitmap);
		else
			request.imageView.setImageResource(imageLoader.placeholderResId);
	}
}
