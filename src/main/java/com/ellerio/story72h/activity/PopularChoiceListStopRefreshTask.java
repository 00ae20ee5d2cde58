/*
 * The refresh listener posts this with a delay to hide the spinner when a refresh was ignored
 * because a load was already running.
 */
package com.ellerio.story72h.activity;

class PopularChoiceListStopRefreshTask implements Runnable {

    final PopularChoiceListRefreshListener listener;


    PopularChoiceListStopRefreshTask(PopularChoiceListRefreshListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {
        listener.activity.swipeRefreshLayout.setRefreshing(false);
    }

}
