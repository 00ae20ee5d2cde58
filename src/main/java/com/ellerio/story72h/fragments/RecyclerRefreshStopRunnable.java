/*
 * Hides BaseRecyclerFragment's swipe spinner when RecyclerRefreshListener's 10000 ms timeout
 * fires.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class RecyclerRefreshStopRunnable implements Runnable {

    final RecyclerRefreshListener listener;

    RecyclerRefreshStopRunnable(RecyclerRefreshListener rrl) {
        this.listener = rrl;
    }

    @Override
    public void run() {
        // Does nothing once mList is null or the fragment has no activity. setRefreshing(false) is
        // called even if a reply has already stopped the spinner.
        if (listener.fragment.mList != null && listener.fragment.getActivity() != null) {
            final SwipeRefreshLayout ptr = listener.fragment.mList.getSwipeToRefresh();
            if (ptr != null) {
                ptr.setRefreshing(false);
            }
        }
    }
}
