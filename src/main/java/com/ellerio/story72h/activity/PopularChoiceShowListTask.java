/*
 * Shows the grid when stored ids were found. It then always requests a fresh first page, so the
 * server's list either replaces the stored one or leaves it as it is.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class PopularChoiceShowListTask implements Runnable {

    final PopularChoiceLoadDataTask task;


    PopularChoiceShowListTask(PopularChoiceLoadDataTask task) {
        this.task = task;
    }


    @Override
    public void run() {

        if (task.activity.fileIds.size() > 0) {
            task.activity.mRecyclerViewPopularChoice.setVisibility(View.VISIBLE);
            task.activity.loadMore.setVisibility(View.GONE);
        }

        task.activity.requestPage(true);

    }

}
