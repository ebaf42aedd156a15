/*
 * Reacts to tab switches on the main activity. Every change is reported to onTabSelected, and
 * showFavorites is also called when the new tab id matches the literal below, with case ignored.
 */
package com.beldatra.happy;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final ActivityMain activity;

    TabChangeListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        this.activity.onTabSelected(this.activity.tabHost);
        if (tabId.equalsIgnoreCase("收藏")) {
            this.activity.showFavorites();
        }
    }
}
