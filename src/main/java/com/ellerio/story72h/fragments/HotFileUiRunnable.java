/*
 * The main-thread last step of a hot-file load: it redraws the fragment's adapter, skipped while
 * the adapter is null, and turns off the swipe spinner if it is still showing.
 */
package com.ellerio.story72h.fragments;

class HotFileUiRunnable
    implements Runnable
{

    final HotFileSaveRunnable saveRunnable;

    HotFileUiRunnable(HotFileSaveRunnable saveRunnable)
    {
        this.saveRunnable = saveRunnable;
    }

    @Override
    public void run()
    {
        if(saveRunnable.callback.fragment.adapter != null)
        {
            saveRunnable.callback.fragment.adapter.notifyDataSetChanged();
        }
        if(saveRunnable.callback.fragment.swipeRefreshLayout.isRefreshing())
        {
            saveRunnable.callback.fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
