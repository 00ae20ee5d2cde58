/*
 * The refresh listener posts this with a delay. It hides the grid's refresh spinner, checking
 * first so that a spinner that has already stopped is left alone.
 */
package com.ellerio.story72h.activity;

class PopularChoiceStopRefreshTask implements Runnable {

    final PopularChoiceRefreshListener listener;


    PopularChoiceStopRefreshTask(PopularChoiceRefreshListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {

        if (listener.activity.swipeRefreshLayout.isRefreshing()) {
            listener.activity.swipeRefreshLayout.setRefreshing(false);
        }

    }

}
