/*
 * Makes the on-screen back control behave like the system back key by delegating to the activity's
 * onBackPressed.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class ShowFullImgBackClickListener implements View.OnClickListener {

    final ShowFullImgActivity activity;

    ShowFullImgBackClickListener(ShowFullImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
