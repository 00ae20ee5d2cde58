/*
 * Swipe handler for BaseRecyclerFragment. It reloads through initData and posts
 * RecyclerRefreshStopRunnable on the fragment's handler, which ends the spinner 10000 ms later
 * whether or not data has arrived.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class RecyclerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final BaseRecyclerFragment fragment;

    RecyclerRefreshListener(BaseRecyclerFragment brf) {
        this.fragment = brf;
    }

    @Override
    public void onRefresh() {
        fragment.initData();
        fragment.handler.postDelayed(new RecyclerRefreshStopRunnable(this), 10000);
    }
}
