/*
 * Handles the result of one follow request from TodayListActivity, then starts the next queued
 * one. It clears followInProgress. On success it replaces the matching card's user attribute and
 * refreshes the adapter. It then removes the handled user from viewsByUserId, and if entries
 * remain, it follows the first key the map's iterator returns, using that key's views.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

/**
* TodayListActivity关注用户的回调
*/
class FollowUserCallback2   extends BaseEngine.ResultCallback<FollowUserRespBean> {

    final TodayListActivity activity;

    final long userId;

    FollowUserCallback2(TodayListActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, FollowUserRespBean respBean) {
        activity.followInProgress = false;
        if (resultMsg.state == 1) {
            for (UserCardItem item : activity.todayEntries) {
                // Only the first card with this user id is updated.
                if (item.getUserAttribute().user_id == userId) {
                    item.setUserAttribute(respBean.resp_data.user_attribute);
                    break;
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
        //移除已处理完的关注
        activity.viewsByUserId.remove(userId);
        //还有等待关注的行时开始下一个关注
        if (activity.viewsByUserId.size() > 0) {
            Long userId = activity.viewsByUserId.entrySet().iterator().next().getKey();
            activity.followUser(userId,  activity.viewsByUserId.get(userId));
        }
    }
}
