package com.beldatra.happy;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

/**
 * The ad layout is shown once an ad loads and hidden after the ad is opened.
 */
class AboutAdListener extends AdListener {
	private final LinearLayout adLayout;

	AboutAdListener(ActivityAbout activity, LinearLayout layout) {
		super();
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
