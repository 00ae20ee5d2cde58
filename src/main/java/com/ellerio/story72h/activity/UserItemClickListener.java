/*
 * Handles row taps in TodayListActivity. A user tap opens that user's home page with the card's
 * attribute, and a follow tap passes the card's user id and row views to followUser.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.adapter.AddAttentionListener;

/**
* TodayListActivity的条目监听
*/
class UserItemClickListener implements AddAttentionListener {

    final TodayListActivity activity;

    UserItemClickListener(TodayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(int position) {
        //打开用户主页
        if(activity.todayEntries.size()>0) {
            // This runs only when the list is non-empty; position must still be a valid index into
            // todayEntries.
            UserCardItem cardItem = activity.todayEntries.get(position);
            UserHomeArgs params = new UserHomeArgs();
            params.userAttribute = cardItem.getUserAttribute();
            UserHomePageActivity.start(activity, params);
        }
    }

    @Override
    public void onFollowClick(int position, View[] views) {
        if(activity.todayEntries.size()>0) {
            UserCardItem cardItem = activity.todayEntries.get(position);
            activity.followUser(cardItem.getUserAttribute().user_id, views);
        }
    }
}
