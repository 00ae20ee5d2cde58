/*
 * Scrolls the message list to position 0 with no offset, but only while the activity reports that
 * it is alive.
 */
package com.ellerio.story72h.activity;

class ScrollToTopTask implements Runnable {
    final MessageListActivity activity;

    ScrollToTopTask(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isAlive()) {
            activity.layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
}
