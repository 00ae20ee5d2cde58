/*
 * Answers a pull-to-refresh on AddAttentionActivity by posting a StopRefreshTask2, which is given
 * this listener, to run through MainThreadHandler 1500 ms later.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

class AddAttentionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AddAttentionActivity activity;

    AddAttentionRefreshListener(AddAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Like the recommended list's refresh: the spinner stops 1500 ms later.
        MainThreadHandler.postDelayed(new StopRefreshTask2(this), 1500);
    }
}
