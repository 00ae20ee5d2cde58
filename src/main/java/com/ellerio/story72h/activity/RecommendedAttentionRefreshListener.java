/*
 * A pull to refresh reloads nothing here; it only stops the spinner after a fixed delay.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

class RecommendedAttentionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RecommendedAttentionActivity activity;

    RecommendedAttentionRefreshListener(RecommendedAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped 1500 ms later by the stop-refresh task.
        MainThreadHandler.postDelayed(new RecommendedAttentionStopRefreshTask(this), 1500);
    }
}
