/*
 * Shows the given layout on the detail screen as soon as an ad finishes loading and hides it again
 * once that ad is opened, so the layout appears only while an unopened ad is ready.
 */
package com.beldatra.happy;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
	final ActivityDetail activity;
	private final LinearLayout adLayout;

	BannerAdListener(ActivityDetail detailActivity, LinearLayout layout) {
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
