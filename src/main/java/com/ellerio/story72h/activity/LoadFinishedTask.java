/*
 * Runs on the main thread after LoadTodayDataTask. It shows and refreshes the list only if entries
 * were loaded, then asks the activity to load top users in either case.
 */
package com.ellerio.story72h.activity;

/**
* LoadTodayDataTask结束后在主线程刷新界面
*/
class LoadFinishedTask implements Runnable{

    final LoadTodayDataTask task;

    LoadFinishedTask(LoadTodayDataTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if(task.activity.todayEntries.size()>0) {
            task.activity.showContent();
            task.activity.adapter.notifyDataSetChanged();
        }
        task.activity.loadTopUsers();
    }
}
