package com.beldatra.happy;

import android.view.View;

/**
 * Sets bed to 1 when checkBoxI is checked and to 0 when it is not.
 */
class FlagToggleListenerI implements View.OnClickListener{
	final ActivityMain activity;

	FlagToggleListenerI(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkBoxI.isChecked()) {
			// 如果有選取
			activity.bed = 1;
		} else {
			// 如果沒有選取
			activity.bed = 0;
		}
	}
	
}
