/*
 * Posted 200 ms after NewestListFragment builds its views; it shows the spinner only if the
 * fragment is still alive and the swipe layout exists and is not already refreshing.
 */
package com.ellerio.story72h.fragments;

class RefreshStarter
    implements Runnable
{

    final NewestListFragment fragment;

    RefreshStarter(NewestListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        if(fragment.isAlive() && fragment.mList.getSwipeToRefresh() != null && !fragment.mList.getSwipeToRefresh().isRefreshing())
        {
            fragment.mList.getSwipeToRefresh().setRefreshing(true);
        }
    }
}
