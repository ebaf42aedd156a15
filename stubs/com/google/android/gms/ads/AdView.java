/*
 * Stand-in for the Google Mobile Ads banner. There is no ad service here: the view is a plain
 * labelled block of the asked height. A load is reported to the listener on the main thread once
 * the caller's code has run (the app sets the listener after loadAd), and a click reports the ad as
 * opened.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setText("AD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.GRAY);
		setClickable(true);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize size) {
		setMinimumHeight((int) (size.heightDp * getResources().getDisplayMetrics().density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	@Override
	public boolean performClick() {
		if (listener != null)
			listener.onAdOpened();
		return super.performClick();
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
