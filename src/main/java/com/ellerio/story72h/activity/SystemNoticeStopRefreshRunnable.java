/*
 * Posted task that stops the swipe-refresh spinner; setRefreshing(false) is called only when
 * isRefreshing reports true.
 */
package com.ellerio.story72h.activity;

class SystemNoticeStopRefreshRunnable implements Runnable {

    final SytemNoticeActivity activity;

    SystemNoticeStopRefreshRunnable(SytemNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.swipeRefreshLayout.isRefreshing()) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
