package com.beldatra.happy;

import android.view.View;

/**
 * Sets child to 1 when checkBoxH is checked and to 0 when it is not.
 */
class FlagToggleListenerH implements View.OnClickListener{
	final ActivityMain activity;

	FlagToggleListenerH(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkBoxH.isChecked()) {
			// 如果有選取
			activity.child = 1;
		} else {
			// 如果沒有選取
			activity.child = 0;
		}
	}
	
}
