package com.beldatra.happy;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class QqCopyClickListener implements View.OnClickListener {
    final ActivityAbout activity;

    QqCopyClickListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cm = (ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied number must match the one quoted in the toast.
        cm.setText("100000001");
        Toast.makeText(this.activity, "咨询Q号码 100000001 已经复制到您的剪帖板", Toast.LENGTH_LONG).show();
    }
}
