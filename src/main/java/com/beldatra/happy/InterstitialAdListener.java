/*
 * Ad listener for the detail screen that makes the given layout visible when an ad has loaded and
 * hides it with GONE as soon as the ad is opened.
 */
package com.beldatra.happy;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
	final ActivityDetail activity;
	private final LinearLayout adLayout;

	InterstitialAdListener(ActivityDetail detailActivity, LinearLayout layout) {
		super();
		activity = detailActivity;
		adLayout = layout;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		adLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		adLayout.setVisibility(View.GONE);
	}
}
