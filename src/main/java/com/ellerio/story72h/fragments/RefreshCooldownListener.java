/*
 * The swipe handler for StoryDetailsNoContentFragment: until hot files have loaded it requests
 * them; once they have loaded, it only stops the spinner 1.5 seconds later through
 * RefreshDoneRunnable.
 */
package com.ellerio.story72h.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

class RefreshCooldownListener
    implements SwipeRefreshLayout.OnRefreshListener
{

    final StoryDetailsNoContentFragment fragment;

    RefreshCooldownListener(StoryDetailsNoContentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        if(!fragment.loaded)
        {
            fragment.requestHotFiles();
            return;
        } else
        {
            MainThreadHandler.postDelayed(new RefreshDoneRunnable(this), 1500L);
            return;
        }
    }
}
