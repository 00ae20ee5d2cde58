/*
 * The swipe handler for BaseRecyclerFragment2: it shows the spinner, starts the fragment's
 * refresh, and posts RefreshRunnable to run on the main thread 8 seconds later.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

class RefreshListener
    implements SwipeRefreshLayout.OnRefreshListener
{

    final BaseRecyclerFragment2 fragment;

    RefreshListener(BaseRecyclerFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        fragment.recyclerView.getSwipeToRefresh().setRefreshing(true);
        fragment.onRefreshStarted();
        MainThreadHandler.postDelayed(new RefreshRunnable(this), 8000L);
    }
}
