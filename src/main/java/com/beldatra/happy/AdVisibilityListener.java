/*
 * Drives the ad container's visibility from ad events. The container is shown once an ad has
 * loaded and is taken out of the layout when the ad is opened.
 */
package com.beldatra.happy;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {
    final ActivityMain activity;
    private final LinearLayout adContainer;

    AdVisibilityListener(ActivityMain activity, LinearLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // GONE rather than INVISIBLE, so the container also gives up the space it took in the
        // layout.
        this.adContainer.setVisibility(View.GONE);
    }
}
