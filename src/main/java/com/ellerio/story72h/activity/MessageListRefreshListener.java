/*
 * Pull-to-refresh handler for the message list. When the activity is ready, a non-empty list is
 * cleaned, redrawn and its counts refreshed, while an empty list triggers a fetch of 25 messages
 * from 0. When it is not ready, RefreshDelayTask reloads local messages after 1.5 seconds.
 */
package com.ellerio.story72h.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.util.MainThreadHandler;

class MessageListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageListActivity activity;

    MessageListRefreshListener(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.isReady()) {
            // A null message list leads to no action at all here, including no change to the
            // refresh indicator.
            if (activity.messages != null) {
                if (activity.messages.size() > 0) {
                    activity.cleanMessages();
                    activity.adapter.notifyDataSetChanged();

                    activity.refreshCounts();
                } else {
                    activity.fetchMessages(activity.sourceKey, 0L, 25);
                }
            }
        } else {
            MainThreadHandler.postDelayed(new RefreshDelayTask(this), 1500);
        }
    }
}
