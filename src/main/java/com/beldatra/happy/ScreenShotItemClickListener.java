/*
 * Opens ActivityScreenShot for a tapped gallery item. It passes the whole shotUrls list and the
 * tapped position as the starting index, with request code 3000.
 */
package com.beldatra.happy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ScreenShotItemClickListener implements AdapterView.OnItemClickListener {
	final ScreenShotTask task;

	ScreenShotItemClickListener(ScreenShotTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(task.activity, ActivityScreenShot.class);

		Bundle bundle = new Bundle();
		bundle.putStringArrayList("ScreenArray", task.activity.shotUrls);
		// The position indexes shotUrls, which ScreenShotTask fills in step with the gallery's
		// rows.
		bundle.putInt("ScreenIndex", position);

		intent.putExtras(bundle);
		task.activity.startActivityForResult(intent, 3000);
	}
}
