package com.beldatra.happy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

/**
 * Opens the system share chooser with plain text naming the resort shown, read from cnName and
 * enName at click time.
 */
class ShareClickListener implements View.OnClickListener {
	final ActivityDetail activity;

	ShareClickListener(ActivityDetail activity) {
		this.activity = activity;
	}

	/**
	 * Called first when a detail screen is created. Sharing needs nothing set up beforehand: the
	 * chooser is built from the activity at click time, so nothing is kept here.
	 */
	static void init(boolean enabled, Context context) {
	}

	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity, "DetailInfoShare");
		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享马尔代夫选岛器");
		intent.putExtra(Intent.EXTRA_TEXT,
				"通过【马尔代夫选岛器】我选择了 #"
						+ activity.cnName + " - " + activity.enName
						+ "# 分享给你，你觉得怎么样？");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(Intent.createChooser(intent,
				activity.getTitle())); 
	}
}
