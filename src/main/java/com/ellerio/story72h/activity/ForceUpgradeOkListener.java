/*
 * Confirm button of the forced upgrade dialog. It opens the stored url through the activity, then
 * calls ActivityStack.finishAll.
 */
package com.ellerio.story72h.activity;

import android.content.DialogInterface;

import com.ellerio.story72h.activity.stack.ActivityStack;

class ForceUpgradeOkListener implements DialogInterface.OnClickListener {

    final ForceUpgradeActivity activity;
    final String url;

    ForceUpgradeOkListener(ForceUpgradeActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opened before finishAll, while the activity is still in use.
        activity.openUrl(url); // 打开链接
        ActivityStack.finishAll();
    }
}
