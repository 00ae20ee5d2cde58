/*
 * Stops the favour activity's refresh spinner only when the layout exists and is still spinning;
 * otherwise it does nothing.
 */
package com.ellerio.story72h.activity;

class FavourRefreshStopRunnable implements Runnable {

    final FavourAndFansActivity activity;

    FavourRefreshStopRunnable(FavourAndFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.swipeRefreshLayout != null) {
            if (activity.swipeRefreshLayout.isRefreshing()) {
                activity.swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
