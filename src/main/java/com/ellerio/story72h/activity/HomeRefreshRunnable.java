/*
 * Calls HomeActivity.refresh when run, so a refresh can be posted or delayed on a handler.
 */
package com.ellerio.story72h.activity;

class HomeRefreshRunnable implements Runnable {
    final HomeActivity activity;

    HomeRefreshRunnable(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
