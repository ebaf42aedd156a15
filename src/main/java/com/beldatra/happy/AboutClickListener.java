/*
 * Handles a click on the detail screen. It logs the analytics event "DetailInfoPrice" with the
 * detail activity as context, then starts ActivityAbout from that activity.
 */
package com.beldatra.happy;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class AboutClickListener implements View.OnClickListener {
	final ActivityDetail activity;

	AboutClickListener(ActivityDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity, "DetailInfoPrice");
		
		Intent intent = new Intent();
		intent.setClass(activity, ActivityAbout.class);
		activity.startActivity(intent);
	}
}
