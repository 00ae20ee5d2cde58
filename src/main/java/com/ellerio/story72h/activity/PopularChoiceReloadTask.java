/*
 * Main-thread step that requests the first page from the network when no ids are stored.
 */
package com.ellerio.story72h.activity;

class PopularChoiceReloadTask implements Runnable {

    final PopularChoiceInitTask task;


    PopularChoiceReloadTask(PopularChoiceInitTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        task.activity.requestPage(true);
    }

}
