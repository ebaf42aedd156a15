package com.beldatra.happy;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class FavorClickListener implements View.OnClickListener {
	final ActivityDetail detail;

	FavorClickListener(ActivityDetail detail) {
		this.detail = detail;
	}

	/**
	 * Saves the current island as a favorite, then logs the "DetailInfoFavor" analytics event.
	 */
	public void onClick(View view) {
		detail.saveFavorite(detail.islandId);
		MobclickAgent.onEvent(detail, "DetailInfoFavor");
	}
}
