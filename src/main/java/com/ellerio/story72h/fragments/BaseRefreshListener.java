/*
 * Swipe handler for BaseRecyclerFragment3. It keeps the spinner shown, asks the fragment for its
 * first page, and posts a RefreshTimeoutRunnable that clears the spinner after 8000 ms.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

class BaseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final BaseRecyclerFragment3 fragment;

    BaseRefreshListener(BaseRecyclerFragment3 brf) {
        this.fragment = brf;
    }

    @Override
    public void onRefresh() {
        fragment.list.getSwipeToRefresh().setRefreshing(true);
        fragment.requestData();
        MainThreadHandler.postDelayed(new RefreshTimeoutRunnable(this), 8000);
    }
}
