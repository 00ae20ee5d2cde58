/*
 * Stops the pull-to-refresh spinner of the activity held by an AddAttentionRefreshListener.
 * setRefreshing(false) is called only while the spinner is still running.
 */
package com.ellerio.story72h.activity;

class StopRefreshTask2 implements Runnable {
    final AddAttentionRefreshListener listener;

    StopRefreshTask2(AddAttentionRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.swipeRefreshLayout.isRefreshing()) {
            listener.activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
