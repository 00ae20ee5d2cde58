/*
 * Starts a login attempt when the OK button is clicked; clicks from any other view are ignored.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.R;

class RegisteredUserLoginClickListener implements View.OnClickListener {
    final RegisteredUserLoginActivity activity;

    RegisteredUserLoginClickListener(RegisteredUserLoginActivity registeredUserLoginActivity) {
        this.activity = registeredUserLoginActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // After attemptLogin, control falls through into the empty default, so nothing else
            // runs.
            case R.id.btn_ok:
                this.activity.attemptLogin();
            default:
        }
    }
}
