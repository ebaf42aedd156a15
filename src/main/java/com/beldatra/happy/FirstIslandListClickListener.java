/*
 * Opens the detail screen for a tapped row of the first island list. The tapped position picks a
 * row map from firstIslandItems, and each field of that row is copied into a string extra under
 * the same key it has in the map. The detail activity is then started for a result.
 */
package com.beldatra.happy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class FirstIslandListClickListener implements AdapterView.OnItemClickListener {
    final ActivityMain activity;

    FirstIslandListClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is used as a direct index, so firstIslandItems must hold its rows
        // in the order the list shows them. A position outside the list throws
        // IndexOutOfBoundsException.
        Map<String, Object> item = this.activity.firstIslandItems.get(position);
        Intent intent = new Intent();
        intent.setClass(this.activity, ActivityDetail.class);
        Bundle bundle = new Bundle();
        // Every value is cast to String, so a row value of another type throws ClassCastException.
        // A key missing from the map just stores a null extra.
        bundle.putString("id", (String) item.get("id"));
        bundle.putString("cn", (String) item.get("cn"));
        bundle.putString("en", (String) item.get("en"));
        bundle.putString("pos", (String) item.get("pos"));
        bundle.putString("way", (String) item.get("way"));
        bundle.putString("timing", (String) item.get("timing"));
        bundle.putString("size", (String) item.get("size"));
        bundle.putString("build", (String) item.get("build"));
        bundle.putString("count", (String) item.get("count"));
        bundle.putString("hotel", (String) item.get("hotel"));
        bundle.putString("diving", (String) item.get("diving"));
        bundle.putString("wv", (String) item.get("wv"));
        bundle.putString("sp", (String) item.get("sp"));
        bundle.putString("one", (String) item.get("one"));
        bundle.putString("cnserv", (String) item.get("cnserv"));
        bundle.putString("child", (String) item.get("child"));
        bundle.putString("bed", (String) item.get("bed"));
        bundle.putString("web", (String) item.get("web"));
        bundle.putString("mail", (String) item.get("mail"));
        bundle.putString("info", (String) item.get("info"));
        bundle.putString("caution", (String) item.get("caution"));
        bundle.putString("time", (String) item.get("time"));
        intent.putExtras(bundle);
        // Request code 2000 is shared with the second and third island lists, so the code alone
        // does not show which list the row came from.
        this.activity.startActivityForResult(intent, 2000);
    }
}
