/*
 * Handles pull-to-refresh on the popular-choice detail list. If a hot-files load is already
 * running, no second request is sent and the spinner stops after two seconds. Otherwise it starts
 * a refreshing load.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

class PopularChoiceListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final PopularChoiceListActivity activity;


    PopularChoiceListRefreshListener(PopularChoiceListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh() {

        if (activity.hotLoading) {
            PopularChoiceListStopRefreshTask task = new PopularChoiceListStopRefreshTask(this);
            MainThreadHandler.postDelayed(task, 2000L);
        } else {
            activity.loadHotFiles(true);
        }

    }

}
