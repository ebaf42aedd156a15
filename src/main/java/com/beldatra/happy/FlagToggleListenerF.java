package com.beldatra.happy;

import android.view.View;

/**
 * Sets allInOne to 1 when checkBoxF is checked and to 0 when it is not.
 */
class FlagToggleListenerF implements View.OnClickListener{
	final ActivityMain activity;

	FlagToggleListenerF(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkBoxF.isChecked()) {
			// 如果有選取
			activity.allInOne = 1;
		} else {
			// 如果沒有選取
			activity.allInOne = 0;
		}
	}
	
}
