package com.beldatra.happy;

import android.view.View;

/**
 * Sets waterVilla to 1 when checkBoxE is checked and to 0 when it is not.
 */
class FlagToggleListenerE implements View.OnClickListener{
	final ActivityMain activity;

	FlagToggleListenerE(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkBoxE.isChecked()) {
			// 如果有選取
			activity.waterVilla = 1;
		} else {
			// 如果沒有選取
			activity.waterVilla = 0;
		}
	}
	
}
