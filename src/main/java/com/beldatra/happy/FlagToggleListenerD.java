package com.beldatra.happy;

import android.view.View;

/**
 * Sets swimmingPool to 1 when checkBoxD is checked and to 0 when it is not.
 */
class FlagToggleListenerD implements View.OnClickListener{
	final ActivityMain activity;

	FlagToggleListenerD(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkBoxD.isChecked()) {
			// 如果有選取
			activity.swimmingPool = 1;
		} else {
			// 如果沒有選取
			activity.swimmingPool = 0;
		}
	}
	
}
