/*
 * Scroll listener for the tag list that pages when the user stops at the last item after scrolling
 * down. It shows the footer on the last row and scrolls to it. It then loads the next local
 * bookmark page through LookAtAllLoadTask, or asks the network for ten more tags.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;

class LookAtAllScrollListener extends RecyclerView.OnScrollListener {
    final LookAtAllActivity activity;

    // 最近一次滚动是否向下
    boolean scrolledDown = false;

    LookAtAllScrollListener(LookAtAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && activity.layoutManager.findLastCompletelyVisibleItemPosition() == activity.layoutManager.getItemCount() - 1 && scrolledDown) {// 已滚动到底部
            // showFooter also serves as an in-progress flag: while it is true, further stops at
            // the bottom start nothing.
            if (!activity.tagAdapter.showFooter) {
                if (activity.tagGroups.size() > 0) {
                    activity.tagAdapter.showFooter = true;
                    activity.mHotLabelsLists.smoothScrollToPosition(activity.tagGroups.size() - 1);
                    activity.tagAdapter.notifyItemChanged(activity.tagGroups.size() - 1);
                }
                // Local bookmarks are used while some remain beyond offset and no network load is
                // running; otherwise requestTags(10, false) fetches more.
                if (activity.bookmarks != null && activity.bookmarks.size() > activity.offset && !activity.loading) {
                    activity.executor.execute(new LookAtAllLoadTask(this));
                } else {
                    activity.requestTags(10, false);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A dy of zero counts as downward, so a scroll callback without vertical movement still
        // allows paging.
        super.onScrolled(recyclerView, dx, dy);
        // 向下滚动ture
        // 向上滚动false
        scrolledDown = (dy >= 0);
    }
}
