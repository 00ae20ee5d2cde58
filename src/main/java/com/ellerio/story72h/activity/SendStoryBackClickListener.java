/*
 * Routes the on-screen back view's clicks to SendStoryActivity2.onBackPressed, so the button and
 * the system back key share one code path.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class SendStoryBackClickListener implements View.OnClickListener {
    final SendStoryActivity2 activity;

    SendStoryBackClickListener(SendStoryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 直接调用activity的onBackPressed()方法进行处理
        activity.onBackPressed();
    }
}
