/*
 * Packs the main activity's current filter choices into extras and opens the filter screen for a
 * result. The three spinner selections travel as text and the six feature flags as ints, each
 * under a fixed key.
 */
package com.beldatra.happy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FilterClickListener implements View.OnClickListener {
    final ActivityMain activity;

    FilterClickListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, ActivityFilter.class);
        Bundle bundle = new Bundle();
        // Each spinner must have a selected item, because toString is called directly on what
        // getSelectedItem returns.
        bundle.putString("landingWay", this.activity.landingWaySpinner.getSelectedItem().toString());
        bundle.putString("scoreHotel", this.activity.hotelScoreSpinner.getSelectedItem().toString());
        bundle.putString("scoreDiving", this.activity.divingScoreSpinner.getSelectedItem().toString());
        bundle.putInt("iSwimmingPool", this.activity.swimmingPool);
        bundle.putInt("iWaterVilla", this.activity.waterVilla);
        bundle.putInt("iAllInOne", this.activity.allInOne);
        bundle.putInt("iCnService", this.activity.cnService);
        bundle.putInt("iChild", this.activity.child);
        bundle.putInt("iBed", this.activity.bed);
        intent.putExtras(bundle);
        // Request code 1000 keeps this result apart from the detail screens, which the island list
        // listeners open with 2000.
        this.activity.startActivityForResult(intent, 1000);
    }
}
