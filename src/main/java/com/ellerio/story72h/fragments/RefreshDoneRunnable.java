/*
 * Posted 1.5 seconds after a swipe while hot files are marked loaded; it ends the refresh
 * animation without sending any request.
 */
package com.ellerio.story72h.fragments;

class RefreshDoneRunnable
    implements Runnable
{

    final RefreshCooldownListener listener;

    RefreshDoneRunnable(RefreshCooldownListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        listener.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
