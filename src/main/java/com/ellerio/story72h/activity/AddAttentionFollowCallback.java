/*
 * Handles the reply to one follow request on the add-attention screen and runs a queue of pending
 * follows. On success it marks the matching recommended entry as followed and animates that user's
 * button. On every outcome it drops the user from activity.viewsByUserId and, if entries remain,
 * starts the next follow, so requests go one at a time until the map is empty.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.Map;
import java.util.Set;

class AddAttentionFollowCallback extends ResultCallback<FollowUserRespBean> {

    final AddAttentionActivity activity;
    final long userId;


    AddAttentionFollowCallback(AddAttentionActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }


    @Override
    public void onResult(ResultMsg msg, FollowUserRespBean bean) {

        // Cleared before the state check, so a failed reply also lets new follow requests through.
        activity.requestPending = false;

        if (msg.state == 1) {

            for (RecommendedAttentionBean rec : activity.recommendedList) {
                if (rec.getUserId() == userId) {
                    rec.setExecution(true);
                    rec.setRelation(1);
                    rec.getUserAttribute().relation = 1;
                    // Only the first entry with this user id is updated.
                    break;
                }
            }

            activity.animateFollowButton(activity.viewsByUserId.get(userId));

        }

        // Removal happens on failure too, so this chain does not retry a user whose follow failed.
        activity.viewsByUserId.remove(userId);

        // follow the next queued user, if any
        if (activity.viewsByUserId.size() > 0) {
            Set<Map.Entry<Long, View[]>> entrySet = activity.viewsByUserId.entrySet();
            // Which queued user goes next depends on the map's iteration order.
            Map.Entry<Long, View[]> entry = entrySet.iterator().next();
            Long userId = entry.getKey();
            activity.followUser(userId, activity.viewsByUserId.get(userId));
        }

    }

}
