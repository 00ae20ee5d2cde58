/*
 * Triggers paging in the popular-choice detail list. Each time scrolling stops, it reports the
 * first visible position to the activity. If the last item is visible, the last scroll went down
 * and the adapter can load more, it loads the next page. That page comes from the network once
 * cycleFileIdCount has reached the number of known file ids, and from the local database before
 * that.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;

class PopularChoiceListScrollListener extends RecyclerView.OnScrollListener {

    final PopularChoiceListActivity activity;
    /**
     * Updated on every scroll callback; a dy of 0 counts as downward.
     */
    boolean scrolledDown = false;


    PopularChoiceListScrollListener(PopularChoiceListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            int itemPosition = activity.layoutManager.findFirstVisibleItemPosition();
            activity.onPositionScrolled(itemPosition);

            if (activity.layoutManager.findLastVisibleItemPosition() == activity.layoutManager.getItemCount() - 1
                    && activity.adapter != null && activity.adapter.canLoadMore() && scrolledDown) {

                if (activity.cycleFileIdCount >= activity.fileIds.size()) {
                    activity.adapter.startLoadMore();
                    activity.loadHotFiles(false);
                } else {
                    activity.adapter.startLoadMore();
                    activity.loadNextPageFromDb();
                    // On the database path load-more is closed right after the page is requested,
                    // whereas the network path leaves it open.
                    activity.adapter.finishLoadMore();
                }

            }

        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.scrolledDown = dy >= 0;
    }

}
