package com.ellerio.story72h.activity;

class PrivateMessageAdapterRefreshTask implements Runnable {
    final PrivateMessageListCallback listCallback;

    PrivateMessageAdapterRefreshTask(PrivateMessageListCallback privateMessageListCallback) {
        this.listCallback = privateMessageListCallback;
    }

    @Override
    public void run() {
        // The loading header is adapter position 0. If it is showing, it is dropped; in
        // either case the whole list is rebound.
        if (this.listCallback.activity.adapter.hasHeader) {
            this.listCallback.activity.adapter.hasHeader = false;
            this.listCallback.activity.adapter.notifyDataSetChanged();
            return;
        }
        this.listCallback.activity.adapter.notifyDataSetChanged();
    }
}
