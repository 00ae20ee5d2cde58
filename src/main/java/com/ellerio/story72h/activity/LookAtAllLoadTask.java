package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.MainThreadHandler;

/**
 * Shows the next batch of up to 10 cached cards, then hides the footer after half a second.
 */
class LookAtAllLoadTask implements Runnable {
    final LookAtAllScrollListener scrollListener;

    LookAtAllLoadTask(LookAtAllScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.activity.showCards(scrollListener.activity.cards.subList(scrollListener.activity.loadedCount, (scrollListener.activity.loadedCount + 10 > scrollListener.activity.cards.size()) ? scrollListener.activity.cards.size() : scrollListener.activity.loadedCount + 10));
        // loadedCount is clamped to the list size. With 25 cards and loadedCount 20 it shows 20 to
        // 25, goes to 30, and is clamped back to 25.
        scrollListener.activity.loadedCount = scrollListener.activity.loadedCount + 10;

        if (scrollListener.activity.cards.size() < scrollListener.activity.loadedCount) {
            scrollListener.activity.loadedCount = scrollListener.activity.cards.size();
        }

        MainThreadHandler.postDelayed(new LookAtAllResetTask(this), 500);
    }
}
