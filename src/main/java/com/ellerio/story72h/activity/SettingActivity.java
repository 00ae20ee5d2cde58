/*
 * Shows the settings screen: a toolbar with an up arrow, push and sound switches that reflect and
 * update the user settings, and a logout button shown only while logged in. onStart recomputes the
 * button's visibility each time the screen becomes visible.
 */
package com.ellerio.story72h.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.view.SlidingButton.SwitchButton;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("设置");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        SwitchButton pushSwitch = (SwitchButton) findViewById(R.id.push_switch);
        // Each switch gets its stored state before its listener is attached, so setting the
        // initial value does not trigger a change callback.
        pushSwitch.setChecked(CurrentSession.getInstance().getUserSettings().isPushEnabled());
        pushSwitch.setOnCheckedChangeListener(new SettingPushSwitchListener(this));

        SwitchButton soundSwitch = (SwitchButton) findViewById(R.id.sound_switch);
        soundSwitch.setChecked(CurrentSession.getInstance().getUserSettings().isSoundEnabled());
        soundSwitch.setOnCheckedChangeListener(new SettingSoundSwitchListener(this));

        findViewById(R.id.logout_btn).setOnClickListener(new LogoutClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key; super is still called afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Done in onStart rather than onCreate so the button reflects a login state that changed
        // while another screen was on top.
        findViewById(R.id.logout_btn).setVisibility(CurrentSession.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
