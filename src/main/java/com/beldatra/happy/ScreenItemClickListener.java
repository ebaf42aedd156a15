/*
 * Opens the screenshot activity for a tapped item, passing all of the detail screen's shot URLs
 * and the tapped index.
 */
package com.beldatra.happy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ScreenItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDetail detail;

	ScreenItemClickListener(ActivityDetail detail) {
		this.detail = detail;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent newIntent = new Intent();
		newIntent.setClass(detail, ActivityScreenShot.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("ScreenArray", detail.shotUrls);
		bundle.putInt("ScreenIndex", position);
		newIntent.putExtras(bundle);
		// Request code 3000 identifies this launch when the result comes back to the detail
		// activity.
		detail.startActivityForResult(newIntent, 3000);
	}
}
