/*
 * Dialog button handler that finishes the main activity on any click, whichever button was
 * pressed.
 */
package com.beldatra.happy;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ActivityMain activity;

    ExitConfirmListener(ActivityMain activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
