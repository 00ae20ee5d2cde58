/*
 * Writes the sound switch's new checked state into the current session's user settings on every
 * toggle, so the change takes effect at once with no separate save step.
 */
package com.ellerio.story72h.activity;

import android.widget.CompoundButton;

import com.ellerio.story72h.session.CurrentSession;

class SettingSoundSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    SettingSoundSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // 设置当前状态
        CurrentSession.getInstance().getUserSettings().setSoundEnabled(isChecked);
    }
}
