/*
 * Stand-in for the Google Mobile Ads sizes the app asks for, in dp.
 */
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(250);

	final int heightDp;

	AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
