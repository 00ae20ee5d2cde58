/*
 * Cancel button of the forced upgrade dialog. It calls ActivityStack.finishAll and does nothing
 * else with the stored activity.
 */
package com.ellerio.story72h.activity;

import android.content.DialogInterface;

import com.ellerio.story72h.activity.stack.ActivityStack;

class ForceUpgradeCancelListener implements DialogInterface.OnClickListener {

    final ForceUpgradeActivity activity;

    ForceUpgradeCancelListener(ForceUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityStack.finishAll();
    }
}
