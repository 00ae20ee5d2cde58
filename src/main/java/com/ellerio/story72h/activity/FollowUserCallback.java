/*
 * Handles the answer to one follow request and drives the follow queue kept in the activity's
 * attentionViews map. On success the first matching RecommendedAttentionBean gets relation 1, and
 * the hinge animation plays if the user's view is still in the map. The user is then removed
 * whatever the result, and if any users remain, the next key from the map's iterator is followed.
 * The chain ends when the map is empty.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

/**
 * Follows run one at a time: a success marks the row followed and plays its animation, then the
 * next pending user is followed.
 */
class FollowUserCallback extends BaseEngine.ResultCallback<FollowUserRespBean> {
    final InnerWorldTabActivity activity;
    final long userId;

    FollowUserCallback(InnerWorldTabActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, FollowUserRespBean respBean) {
        // Cleared first so that followUser, called below for the next user, is not held back by
        // this finished request.
        activity.followRequested = false;
        if (msg.state == 1) {
            for (RecommendedAttentionBean bean : activity.recommendedAttentions) {
                if (bean.getUserId() == userId) {
                    bean.setRelation(1);
                    break;
                }
            }
            if (activity.attentionViews.get(userId) != null) {
                activity.startHingeAnimation(activity.attentionViews.get(userId));
            }
        }
        // Removed on failure as well, so a failed follow does not stop the rest of the queue.
        activity.attentionViews.remove(userId);
        if (activity.attentionViews.size() > 0) {
            Long next = activity.attentionViews.keySet().iterator().next();
            activity.followUser(next, activity.attentionViews.get(next));
        }
    }
}
