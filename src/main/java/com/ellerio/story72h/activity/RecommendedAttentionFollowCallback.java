/*
 * Follows the selected users one at a time. Each reply removes the user just handled and starts
 * the follow for the next, until the list is empty.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.util.LogUtils;

class RecommendedAttentionFollowCallback extends ResultCallback<FollowUserRespBean> {
    final RecommendedAttentionActivity activity;

    RecommendedAttentionFollowCallback(RecommendedAttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg msg, FollowUserRespBean respBean) {
        // The head is dropped whatever the result, so a failed follow is not retried. The list
        // must hold the user just handled.
        this.activity.selectedUserIds.remove(0);
        if (this.activity.selectedUserIds.size() > 0) {
            LogUtils.logDebug(this.activity.className, "get(0):" + this.activity.selectedUserIds.get(0));
            this.activity.followUser(((Long) this.activity.selectedUserIds.get(0)).longValue(), 1);
        }
    }
}
