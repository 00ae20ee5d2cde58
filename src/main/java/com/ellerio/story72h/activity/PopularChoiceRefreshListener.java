/*
 * Handles pull-to-refresh on the popular-choice grid. When no load is running it starts a
 * refreshing page request; otherwise it stops the spinner after 1.5 seconds without sending
 * another request.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

class PopularChoiceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final PopularChoiceActivity activity;


    PopularChoiceRefreshListener(PopularChoiceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRefresh() {

        if (!activity.loading) {
            activity.requestPage(true);
        } else {
            MainThreadHandler.postDelayed(new PopularChoiceStopRefreshTask(this), 1500L);
        }

    }

}
