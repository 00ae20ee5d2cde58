/*
 * Main-thread step after stored data loads at startup. It shows the grid, hides the loadMore view
 * and redraws every row from the loaded data.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class PopularChoiceShowDataTask implements Runnable {

    final PopularChoiceInitTask task;


    PopularChoiceShowDataTask(PopularChoiceInitTask task) {
        this.task = task;
    }


    @Override
    public void run() {

        task.activity.mRecyclerViewPopularChoice.setVisibility(View.VISIBLE);
        task.activity.loadMore.setVisibility(View.GONE);
        task.activity.adapter.notifyDataSetChanged();

    }

}
