/*
 * Pairs a URL with the view it is meant for; this is the unit handed to the load and display
 * tasks.
 */
package com.beldatra.happy;

import android.widget.ImageView;

class ImageRequest {
	public String url;
	public ImageView imageView;

	final ImageLoader imageLoader;

	public ImageRequest(ImageLoader imageLoader, String url, ImageView imageView) {
		this.imageLoader = imageLoader;
		this.url = url;
		this.imageView = imageView;
	}
}
