/*
 * Loads the next local page, then after 500 ms posts a main-thread task that clears the footer
 * flag and redraws the grid.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.MainThreadHandler;

class PopularChoiceLoadLocalTask implements Runnable {

    final PopularChoiceScrollListener listener;


    PopularChoiceLoadLocalTask(PopularChoiceScrollListener listener) {
        this.listener = listener;
    }


    @Override
    public void run() {

        listener.activity.loadLocalData();
        MainThreadHandler.postDelayed(new PopularChoiceRefreshAdapterTask(this), 500L);

    }

}
