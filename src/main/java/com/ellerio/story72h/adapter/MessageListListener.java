/*
 * Callbacks for taps and long presses on message list rows, each given the adapter position.
 */
package com.ellerio.story72h.adapter;

/**
 * 消息列表回调接口
 */
public interface MessageListListener {
    void onItemClick(int position);

    void onItemLongClick(int index);
}
