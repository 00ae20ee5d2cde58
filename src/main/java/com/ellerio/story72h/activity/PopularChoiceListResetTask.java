/*
 * Ends any loading state on the detail list. It stops the refresh spinner if it is showing, clears
 * hotLoading so new loads can start, and closes the adapter's load-more state.
 */
package com.ellerio.story72h.activity;

class PopularChoiceListResetTask implements Runnable {

    final PopularChoiceListActivity activity;


    PopularChoiceListResetTask(PopularChoiceListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        if (activity.swipeRefreshLayout.isRefreshing()) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }

        activity.hotLoading = false;
        activity.adapter.finishLoadMore();

    }

}
