/*
 * Forwards each tab change on the detail screen to onTabSelected with the activity's tabHost,
 * ignoring the tab id.
 */
package com.beldatra.happy;

import android.widget.TabHost;

class TabChangeListener2 implements TabHost.OnTabChangeListener {
	final ActivityDetail activity;

	TabChangeListener2(ActivityDetail detailActivity) {
		this.activity =detailActivity; 
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.onTabSelected(this.activity.tabHost);
	}

}
