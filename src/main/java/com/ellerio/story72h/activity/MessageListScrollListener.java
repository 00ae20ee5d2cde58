/*
 * Scroll listener that pages the message list when the user stops at the last item after scrolling
 * down. It raises the adapter footer and scrolls to keep it in view. It then fetches 25 more
 * messages unless loadState is 1, in which case ShowMessagesTask runs after 500 ms.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;

import com.ellerio.story72h.util.MainThreadHandler;

// recyclerview scroll listener
class MessageListScrollListener extends RecyclerView.OnScrollListener {
    final MessageListActivity activity;

    // 最近一次滚动是否向下
    boolean scrolledDown = false;

    MessageListScrollListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // 滚动停止且已到达底部
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.layoutManager.findLastCompletelyVisibleItemPosition() == activity.layoutManager.getItemCount() - 1 && scrolledDown) {
            // 判断是否正在加载
            if (!activity.adapter.showFooter) {
                // 设置底部自动刷新的样式
                activity.adapter.showFooter = true;
                // The target position is messages.size() + 2; with 25 messages the view scrolls to
                // position 27.
                if (activity.messages.size() > 0) {
                    recyclerView.scrollToPosition(activity.messages.size() + 2);
                }
                // updateScrollPosition runs even for an empty list; only the fetch below requires
                // messages.
                MessageListActivity.updateScrollPosition(activity, activity.messages.size() + 2);

                // 底部设置完毕后再加载数据
                if (activity.messages.size() > 0) {
                    // When loadState is 1 the network fetch is skipped. ShowMessagesTask is posted
                    // instead, and it sets loadState to 1 and repeats the position update.
                    if (activity.loadState != 1) {
                        activity.fetchMessages(activity.sourceKey, 0L, 25);
                    } else {
                        MainThreadHandler.postDelayed(new ShowMessagesTask(this), 500);
                    }
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A dy of zero counts as downward, so a callback without vertical movement still allows
        // paging.
        super.onScrolled(recyclerView, dx, dy);
        // 向下滚动ture
        // 向上滚动false
        scrolledDown = (dy >= 0);
    }
}
