/*
 * Opens the detail screen for a tapped search result. The task holds the filter activity, whose
 * resorts list is read at the tapped position. The resort's string fields are copied by key into a
 * Bundle on the intent, and the detail screen is started for a result from that same activity.
 */
package com.beldatra.happy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class FilterResultClickListener implements AdapterView.OnItemClickListener {
	final FilterSearchTask task;

	FilterResultClickListener(FilterSearchTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This works only while the list view's rows are built from task.filter.resorts in the
		// same order, which is how showFilterResults sets them up.
		Map<String, String> resort = task.filter.resorts.get(position);

		Intent intent = new Intent();
		intent.setClass(task.filter, ActivityDetail.class);

		Bundle bundle = new Bundle();

		bundle.putString("id", resort.get("id"));
		bundle.putString("cn", resort.get("cn"));
		bundle.putString("en", resort.get("en"));
		bundle.putString("pos", resort.get("pos"));
		bundle.putString("way", resort.get("way"));
		bundle.putString("timing", resort.get("timing"));
		bundle.putString("size", resort.get("size"));
		bundle.putString("build", resort.get("build"));
		bundle.putString("count", resort.get("count"));
		bundle.putString("hotel", resort.get("hotel"));
		bundle.putString("diving", resort.get("diving"));

		bundle.putString("wv", resort.get("wv"));
		bundle.putString("sp", resort.get("sp"));
		bundle.putString("one", resort.get("one"));

		bundle.putString("cnserv", resort.get("cnserv"));
		bundle.putString("child", resort.get("child"));
		bundle.putString("bed", resort.get("bed"));
		bundle.putString("web", resort.get("web"));
		bundle.putString("mail", resort.get("mail"));
		bundle.putString("info", resort.get("info"));
		bundle.putString("caution", resort.get("caution"));
		bundle.putString("time", resort.get("time"));

		intent.putExtras(bundle);
		// Request code 2000 is the same one the unfiltered list uses, and it comes back in the
		// filter activity's onActivityResult.
		task.filter.startActivityForResult(intent, 2000);
	}
}
