/*
 * On each ad load on the main screen, counters in the "conf" preferences decide whether the
 * activity's interstitial is shown.
 */
package com.beldatra.happy;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	final ActivityMain activity;

	MainAdListener(ActivityMain activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();

		activity.prefs = activity.getSharedPreferences("conf",
				Context.MODE_PRIVATE);

		long last = activity.prefs.getLong("last", 0);
		// open starts at 1 and is stored incremented after every load, so the third load is the
		// first to read 3 and pass the check. last starts at 0, so the time test passes then too.
		int open = activity.prefs.getInt("open", 1);

		long diff = System.currentTimeMillis() - last;

		SharedPreferences.Editor editor = activity.prefs.edit();

		// show the interstitial at most every 72 seconds, from the third open on
		if (diff > 72000 && open > 2) {
			activity.interstitial.show();
			
			editor.putLong("last", System.currentTimeMillis());
		}

		editor.putInt("open", ++open);
		editor.commit();
	}
}
