/*
 * Ends WorldFragment's swipe spinner when WorldRefreshListener's 10000 ms timeout fires.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class WorldRefreshStopRunnable implements Runnable {

    final WorldRefreshListener listener;

    WorldRefreshStopRunnable(WorldRefreshListener wrl) {
        listener = wrl;
    }

    @Override
    public void run() {
        // Skipped once list is null or the fragment has no activity. setRefreshing(false) is only
        // called while the spinner is still showing.
        if (listener.fragment.list != null && listener.fragment.getActivity() != null) {
            final SwipeRefreshLayout ptr = listener.fragment.list.getSwipeToRefresh();
            if (ptr != null && ptr.isRefreshing()) {
                ptr.setRefreshing(false);
            }
        }
    }
}
