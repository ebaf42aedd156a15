/*
 * Stand-in for the Google Mobile Ads listener: the callbacks the app overrides, doing nothing by
 * default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}
}
