/*
 * Requests older messages when the user scrolls up to the top of the chat list. Each request shows
 * the loading header and resets the paging markers.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;

/*
     * 向上滚动到顶部时加载更多历史消息
     */
class PrivateMessageScrollListener extends RecyclerView.OnScrollListener {
    final PrivateMessageActivity activity;
    /**
     * Updated on every scroll step, so it reflects only the direction of the latest movement.
     */
    boolean scrolledUp = false;

    PrivateMessageScrollListener(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // A request is sent only once scrolling stops (state 0, idle) at the first item after an
        // upward move. It is skipped while the header is already showing, which blocks duplicates,
        // or once hasMoreHistory is set.
        if (this.activity.layoutManager.findFirstVisibleItemPosition() == 0 && this.scrolledUp && !this.activity.adapter.hasHeader && newState == 0 && !this.activity.hasMoreHistory) {
            this.activity.adapter.hasHeader = true;
            this.activity.adapter.notifyDataSetChanged();
            if (this.activity.messages.size() > 0) {
                // The oldest message's timestamp, not its id, becomes the paging marker for the
                // next request; an empty list uses 0.
                this.activity.lastMessageId = ((PrivateMessageItem) this.activity.messages.get(0)).getTimestamp();
                this.activity.lastMessageTime = 0;
            } else {
                this.activity.lastMessageId = 0;
                this.activity.lastMessageTime = 0;
            }
            this.activity.loadMoreHistory();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.scrolledUp = dy < 0;
    }
}
