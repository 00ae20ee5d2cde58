/*
 * Starts paging in the popular-choice grid when scrolling stops with the last row fully visible
 * after a downward scroll. It sets hasMore to show the footer, refreshes the last row and scrolls
 * toward the footer. It then loads from the network once loadedCount has reached the number of
 * known ids, and otherwise loads the next local page on the executor. The check that hasMore is
 * false blocks a second load until the flag is cleared.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;

import com.ellerio.story72h.util.LogUtils;

class PopularChoiceScrollListener extends RecyclerView.OnScrollListener {

    final PopularChoiceActivity activity;
    /**
     * Updated on each scroll; a dy of 0 counts as downward.
     */
    boolean scrolledDown = false;


    PopularChoiceScrollListener(PopularChoiceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && activity.layoutManager.findLastCompletelyVisibleItemPosition() == activity.layoutManager.getItemCount() - 1
                && scrolledDown && !activity.adapter.hasMore && activity.rows.size() > 0) {

            activity.adapter.hasMore = true;
            activity.adapter.notifyItemChanged(activity.rows.size() - 1);
            activity.mRecyclerViewPopularChoice.smoothScrollToPosition(activity.rows.size());

            if (activity.loadedCount >= activity.fileIds.size()) {
                LogUtils.logDebug(activity.className, "加载网络数据:");
                activity.requestPage(false);
            } else {
                LogUtils.logDebug(activity.className, "加载本地数据:");
                activity.executor.execute(new PopularChoiceLoadLocalTask(this));
            }

        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolledDown = dy >= 0;
    }

}
