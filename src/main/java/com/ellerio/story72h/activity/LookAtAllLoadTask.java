/*
 * Loads the next page of up to ten saved tag bookmarks into the activity and advances the paging
 * offset. After 500 ms it posts LookAtAllResetTask to hide the footer.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.util.MainThreadHandler;

class LookAtAllLoadTask implements Runnable {
    final LookAtAllScrollListener scrollListener;

    LookAtAllLoadTask(LookAtAllScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        // The window is [offset, min(offset + 10, size)). With 23 bookmarks and offset 20, items
        // 20 to 22 are restored.
        scrollListener.activity.restoreFromDb(scrollListener.activity.bookmarks.subList(scrollListener.activity.offset, (scrollListener.activity.offset + 10 > scrollListener.activity.bookmarks.size()) ? scrollListener.activity.bookmarks.size() : scrollListener.activity.offset + 10));
        scrollListener.activity.offset = scrollListener.activity.offset + 10;

        // Clamps offset to the list size, so 30 becomes 23 in that example. The scroll listener's
        // size > offset check then stops further local loads.
        if (scrollListener.activity.bookmarks.size() < scrollListener.activity.offset) {
            scrollListener.activity.offset = scrollListener.activity.bookmarks.size();
        }

        MainThreadHandler.postDelayed(new LookAtAllResetTask(this), 500);
    }
}
