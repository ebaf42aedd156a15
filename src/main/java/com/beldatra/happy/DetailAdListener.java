/*
 * Ad listener for the detail screen that toggles the given layout: it is made visible when an ad
 * has loaded and set to GONE when the ad is opened.
 */
package com.beldatra.happy;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class DetailAdListener extends AdListener {
	final ActivityDetail activity;
	private final LinearLayout adLayout;

	DetailAdListener(ActivityDetail detailActivity, LinearLayout layout) {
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
