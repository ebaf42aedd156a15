/*
 * Stand-in for the Google Mobile Ads request (com.google.android.gms.ads), which no public registry
 * serves as a plain jar. A request carries nothing here.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
