/*
 * Runs on the main thread after RefreshListener's delay. It stops TodayListActivity's refresh
 * spinner and tells the adapter to rebind all rows.
 */
package com.ellerio.story72h.activity;

/**
* 结束下拉刷新并更新列表
*/
class StopRefreshTask3 implements Runnable{

    final RefreshListener refreshListener;

    StopRefreshTask3(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.swipeRefreshLayout.setRefreshing(false);
        refreshListener.activity.adapter.notifyDataSetChanged();
    }
}
