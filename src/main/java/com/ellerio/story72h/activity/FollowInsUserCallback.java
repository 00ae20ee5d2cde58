/*
 * Handles the reply to following a user of the ins kind. On success it adopts the returned
 * attribute, switches the activity to user type 0, refreshes counts, views and the file list,
 * stores the user locally and posts two EventBus events keyed by the user id. Any other state
 * reports failure through onFollowFailed.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.FollowInsUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.eventbus.content.key.LongKeyEvent;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

/**
 * 关注ins用户
 */
class FollowInsUserCallback extends BaseEngine.ResultCallback<FollowInsUserRespBean> {
    final UserHomePageActivity activity;

    FollowInsUserCallback(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, FollowInsUserRespBean respBean) {
        // Cleared before any check, so even an empty or failed reply lets the user send another
        // follow request.
        activity.isFollowRequesting = false;

        switch (msg.state) {
            case 1:

                if (respBean == null || respBean.resp_data == null)
                    return;

                UserAttribute attribute = respBean.resp_data.user_attribute;

                if (attribute == null) {
                    return;
                }

                activity.userAttribute = attribute;
                // Type 0 makes InsFileListCallback and InsFileListTask discard ins file results
                // that are still in flight.
                activity.userType = 0;
                activity.bindUserAttribute(activity.userAttribute);

                // Writes the activity's fansCount, followerCount and publishCount fields, read
                // after bindUserAttribute has run.
                activity.tvFansCount.setText(String.valueOf(activity.fansCount));
                activity.tvFollowerCount.setText(String.valueOf(activity.followerCount));
                activity.tvPublishCount.setText(String.valueOf(activity.publishCount));

                activity.ivTxInstagram.setVisibility(View.VISIBLE);

                activity.refreshUserViews();
                activity.reloadFiles();
                activity.showFollowedState();
                DbManager.getInstance().saveUser(attribute);

                LongKeyEvent event = new LongKeyEvent(activity.userId);
                EventBus.getDefault().post(event);

                UserPageEvent event2 = new UserPageEvent(activity.userId);
                // The relation comes from the fresh reply, so listeners see the state after the
                // follow.
                event2.relation = respBean.resp_data.user_attribute.relation;
                EventBus.getDefault().post(event2);
                break;

            default:
                activity.onFollowFailed();
                break;
        }
    }

}
