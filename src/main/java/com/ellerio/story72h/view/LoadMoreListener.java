package com.ellerio.story72h.view;

/**
 * Asked by SuperRecyclerView for the next page.
 */
public interface LoadMoreListener {
    void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);
}
