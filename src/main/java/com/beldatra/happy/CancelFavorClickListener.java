package com.beldatra.happy;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CancelFavorClickListener implements View.OnClickListener {
	final ActivityDetail detail;

	CancelFavorClickListener(ActivityDetail detail) {
		this.detail = detail;
	}

	/**
	 * Removes the current island from favorites, then logs the "DetailInfoCancelFavor" analytics
	 * event.
	 */
	public void onClick(View view) {
		detail.removeFavorite(detail.islandId);
		MobclickAgent.onEvent(detail, "DetailInfoCancelFavor");
	}
}
