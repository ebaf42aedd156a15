/*
 * Opens the detail screen for a tapped row of the filter list. The row's resort map is read from
 * filter.resorts, and its string fields are copied key by key into a Bundle attached to the
 * intent.
 */
package com.beldatra.happy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityFilter filter;

	FilterItemClickListener(ActivityFilter filter) {
		this.filter = filter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes filter.resorts directly, so the rows shown must come from that list
		// in the same order.
		Map<String, String> resort = filter.resorts.get(position);

		Intent intent = new Intent();
		intent.setClass(filter, ActivityDetail.class);

		Bundle bundle = new Bundle();

		// A key missing from the map yields null, which is stored as a null extra rather than
		// skipped.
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
		// Request code 2000 identifies this launch when the filter activity's onActivityResult
		// runs after the detail screen finishes.
		filter.startActivityForResult(intent, 2000);
	}
}
