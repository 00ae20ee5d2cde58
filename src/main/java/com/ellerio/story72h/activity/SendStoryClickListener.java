/*
 * Routes clicks on the story-sending screen by view id. The send button triggers publish unless
 * confirmed is set, the file-life selector toggles its popup, and any other id is ignored.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.R;

class SendStoryClickListener implements View.OnClickListener {

    final SendStoryActivity2 activity;

    /**
     * Read by the send case; this class sets it only in the constructor.
     */
    boolean confirmed;

    SendStoryClickListener(SendStoryActivity2 activity) {
        this.activity = activity;
        this.confirmed = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.capture_send:
                // Publishing is locked once confirmed is set. It starts as false.
                if (!confirmed) {
                    activity.publish();
                }
                break;
            case R.id.file_life_select:
                activity.toggleFileLifePopup();
                break;
            default:
                break;
        }
    }
}
