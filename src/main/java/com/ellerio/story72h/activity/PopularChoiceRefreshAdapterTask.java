/*
 * Runs on the main thread after a local page loads. It clears the adapter's hasMore so the footer
 * hides, then redraws every row.
 */
package com.ellerio.story72h.activity;

class PopularChoiceRefreshAdapterTask implements Runnable {

    final PopularChoiceLoadLocalTask task;


    PopularChoiceRefreshAdapterTask(PopularChoiceLoadLocalTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        if (task.listener.activity.adapter.hasMore) {
            task.listener.activity.adapter.hasMore = false;
        }
        task.listener.activity.adapter.notifyDataSetChanged();
    }

}
