package com.beldatra.happy;

import android.widget.ImageView;

/**
 * Pairs a URL with the view it was requested for.
 */
class ImageRequest {
	public String url;
	public ImageView imageView;

	final ImageLoader imageLoader;

	public ImageRequest(ImageLoader imageLoader, String u, ImageView i) {
		this.imageLoader = imageLoader;
		url = u;
		imageView = i;
	}
}
