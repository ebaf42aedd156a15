/*
 * Ad listener for the filter screen that shows the filter ad layout once an ad has loaded and
 * removes it from the layout again when the ad is opened.
 */
package com.beldatra.happy;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class FilterAdListener extends AdListener {
	final ActivityFilter filter;
	private final LinearLayout adLayout;

	FilterAdListener(ActivityFilter filterActivity, LinearLayout filterAdLayout) {
		super();
		this.filter = filterActivity;
		adLayout = filterAdLayout;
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
