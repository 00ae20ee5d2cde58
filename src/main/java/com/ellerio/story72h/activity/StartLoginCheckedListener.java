/*
 * Ties the enabled state of the Wx login and casual-stroll views to a checkbox: checking it
 * enables both, and unchecking disables both. Registration and registered-user login are not
 * touched here.
 */
package com.ellerio.story72h.activity;

import android.widget.CompoundButton;

class StartLoginCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final StartActivity activity;

    StartLoginCheckedListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.mWxLoginView.setEnabled(true);
            activity.mCasualStrollView.setEnabled(true);
        } else {
            activity.mWxLoginView.setEnabled(false);
            activity.mCasualStrollView.setEnabled(false);
        }
    }
}
