package com.beldatra.happy;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {
    final ActivityMain activity;
    private final LinearLayout adContainer;

    AdVisibilityListener(ActivityMain activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        // 0 is View.VISIBLE, so the container appears only once an ad has loaded.
        this.adContainer.setVisibility(0);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
        super.onAdOpened();
        // 8 is View.GONE, which hides the container after the user opens the ad.
        this.adContainer.setVisibility(8);
    }
}
