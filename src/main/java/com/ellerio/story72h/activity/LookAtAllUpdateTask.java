/*
 * Runs after the database read. When groups exist, it swaps the loading view for the tag list and
 * redraws it. It then always requests ten tags from the network from the top, so cached rows
 * appear first and are refreshed afterwards.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class LookAtAllUpdateTask implements Runnable {
    final LookAtAllQueryTask loadTask;

    LookAtAllUpdateTask(LookAtAllQueryTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        if (loadTask.activity.tagGroups.size() > 0) {
            loadTask.activity.loadMore.setVisibility(View.GONE);
            loadTask.activity.mHotLabelsLists.setVisibility(View.VISIBLE);
            if (loadTask.activity.tagAdapter != null) {
                loadTask.activity.tagAdapter.notifyDataSetChanged();
            }
        }
        // 存在数据库数据的情况下，依然从网络加载数据
        loadTask.activity.requestTags(10, true);
    }
}
