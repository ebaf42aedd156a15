package com.beldatra.happy;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Map;

/**
 * The main list's search box: lists the islands whose Chinese or English name contains the text,
 * or all of them again once the box is empty.
 */
class IslandSearchWatcher implements TextWatcher {
	final ActivityMain activity;

	IslandSearchWatcher(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		if (text.isEmpty()) {
			activity.showIslands();
			return;
		}
		activity.secondIslandItems.clear();
		for (Map<String, Object> island : activity.firstIslandItems) {
			if (((String) island.get("cn")).contains(text) || ((String) island.get("en")).contains(text))
				activity.secondIslandItems.add(island);
		}
		activity.islandList.setAdapter(new HotelListAdapter(activity, activity.secondIslandItems));
		activity.islandList.setOnItemClickListener(new SecondIslandListClickListener(activity));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
