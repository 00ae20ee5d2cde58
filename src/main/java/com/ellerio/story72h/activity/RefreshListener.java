/*
 * On a pull-to-refresh in TodayListActivity, does no loading itself. It only schedules
 * StopRefreshTask3 on the main thread 2000 ms later.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

/**
* TodayListActivity的下拉刷新监听
*/
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final TodayListActivity activity;

    RefreshListener(TodayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MainThreadHandler.postDelayed(new StopRefreshTask3(this), 2000);
    }
}
