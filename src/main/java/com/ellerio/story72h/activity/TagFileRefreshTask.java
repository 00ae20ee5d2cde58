/*
 * Updates the views after tag files are merged. It shows the list in place of the loading view if
 * the list is still hidden, and stops the refresh spinner. It then clears the footer flag and
 * notifies each row from scrollCount to the end.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class TagFileRefreshTask implements Runnable {
    final TagFileLoadTask task;

    TagFileRefreshTask(TagFileLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.callback.activity.mHotLabelsLists.getVisibility() == View.GONE && task.callback.activity.loadMore.getVisibility() == View.VISIBLE) {
            task.callback.activity.mHotLabelsLists.setVisibility(View.VISIBLE);
            task.callback.activity.loadMore.setVisibility(View.GONE);
        }

        if (task.callback.activity.swipeRefreshLayout.isRefreshing()) {
            task.callback.activity.swipeRefreshLayout.setRefreshing(false);
        }
        task.callback.activity.tagAdapter.showFooter = false;
        // scrollCount ends at tagGroups.size(), so a repeat refresh redraws nothing until the
        // callback sets it again. Starting from 7 with 12 groups, rows 7 to 11 are notified.
        while (task.callback.activity.scrollCount < task.callback.activity.tagGroups.size()) {
            task.callback.activity.tagAdapter.notifyItemChanged(task.callback.activity.scrollCount);
            task.callback.activity.scrollCount++;
        }
    }
}
