/*
 * Triggers InnerWorldTabActivity's next page load when a downward scroll reaches the last item and
 * no load is pending; FileListCallback hides the progress bar again.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Loads the next page once the last row comes into view.
 */
class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final InnerWorldTabActivity activity;

    LoadMoreScrollListener(InnerWorldTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = activity.layoutManager.findLastVisibleItemPosition();
        // dy > 0 ignores upward scrolls and layout passes. With 20 items, the load starts once
        // position 19 is visible. The requested flag stops a second load while one is running.
        if (dy > 0 && last >= activity.layoutManager.getItemCount() - 1 && !activity.requested) {
            activity.mPbLoadMore.setVisibility(View.VISIBLE);
            activity.loadRecommendations();
        }
    }
}
