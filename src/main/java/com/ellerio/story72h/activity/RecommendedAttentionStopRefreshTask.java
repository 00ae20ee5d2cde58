/*
 * Stops the pull-to-refresh spinner on the recommended-attention screen when run after the refresh
 * delay.
 */
package com.ellerio.story72h.activity;

class RecommendedAttentionStopRefreshTask implements Runnable {
    final RecommendedAttentionRefreshListener refreshListener;

    RecommendedAttentionStopRefreshTask(RecommendedAttentionRefreshListener recommendedAttentionRefreshListener) {
        this.refreshListener = recommendedAttentionRefreshListener;
    }

    @Override
    public void run() {
        // The check skips the call when the spinner already stopped during the delay.
        if (this.refreshListener.activity.swipeRefreshLayout.isRefreshing()) {
            this.refreshListener.activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
