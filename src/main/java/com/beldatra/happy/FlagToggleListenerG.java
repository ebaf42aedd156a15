package com.beldatra.happy;

import android.view.View;

/**
 * Sets cnService to 1 when checkBoxG is checked and to 0 when it is not.
 */
class FlagToggleListenerG implements View.OnClickListener{
	final ActivityMain activity;

	FlagToggleListenerG(ActivityMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.checkBoxG.isChecked()) {
			// 如果有選取
			activity.cnService = 1;
		} else {
			// 如果沒有選取
			activity.cnService = 0;
		}
	}
	
}
