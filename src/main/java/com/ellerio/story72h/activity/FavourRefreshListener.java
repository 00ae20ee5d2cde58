/*
 * On a pull to refresh it redraws the list, then calls updateContent when items exist or
 * delayRefresh when the list is empty.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FavourRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FavourAndFansActivity activity;

    FavourRefreshListener(FavourAndFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.notifyDataSetChanged();
        if (activity.items.size() > 0) {
            activity.updateContent();
        } else {
            activity.delayRefresh();
        }
    }
}
