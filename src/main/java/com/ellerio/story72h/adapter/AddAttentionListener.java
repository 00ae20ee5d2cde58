/*
 * Callbacks for a recommended-user row: a tap on the user area, and a tap on follow with the
 * follow views.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

/**
 * 推荐关注条目事件
 */
public interface AddAttentionListener {
    void onUserClick(int index);

    void onFollowClick(int index, View[] views);
}
