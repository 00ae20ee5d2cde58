package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull to refresh loads the next page of the category's users.
 */
class WorldRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final InnerWorldTabActivity activity;

    WorldRefreshListener(InnerWorldTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadRecommendations();
        if (!activity.requested) activity.swipeRefreshLayout.setRefreshing(false);
    }
}
