/*
 * Handles the reply to a follow or unfollow request from UserHomePageActivity. On success it
 * stores the returned user, switches the shown state according to action, and posts a LongKeyEvent
 * and a UserPageEvent for the user id. Other states call onFollowFailed.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.eventbus.content.key.LongKeyEvent;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

/**
 * 关注
 */
class UserHomeFollowCallback extends BaseEngine.ResultCallback<FollowUserRespBean> {
    final UserHomePageActivity activity;
    final int action;//0 取消关注 1 发起关注


    UserHomeFollowCallback(UserHomePageActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, FollowUserRespBean respBean) {
        // Reset first, so every reply, including an empty one, allows a new request.
        activity.isFollowRequesting = false;

        switch (msg.state) {
            case 1:

                // An empty success reply returns without calling onFollowFailed and without
                // changing the shown state.
                if (respBean == null || respBean.resp_data == null || respBean.resp_data
                        .user_attribute == null)
                    return;

                DbManager.getInstance().saveUser(respBean.resp_data
                        .user_attribute);

                // Any action other than 1, not only 0, takes the unfollowed path.
                if (action == 1) {
                    activity.showFollowedState();
                } else {
                    activity.showUnfollowedState();
                }

                LongKeyEvent event = new LongKeyEvent(activity.userId);
                EventBus.getDefault().post(event);

                UserPageEvent event2 = new UserPageEvent(activity.userId);
                // The relation is read from the reply, so listeners get the relation the server
                // returned.
                event2.relation = respBean.resp_data.user_attribute.relation;
                EventBus.getDefault().post(event2);
                break;

            default:
                activity.onFollowFailed();
                break;
        }
    }

}
