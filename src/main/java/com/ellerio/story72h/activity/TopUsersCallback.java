/*
 * Rebuilds TodayListActivity's list from the top-user query. On success with a non-empty list, it
 * shows the content, clears the old entries and adds one card per valid user, sending adapter
 * notifications while the activity is alive.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.TopUser;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.QueryTopUsersRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

/**
* TodayListActivity查询排行用户的回调
*/
class TopUsersCallback  extends BaseEngine.ResultCallback<QueryTopUsersRespBean> {

    final TodayListActivity activity;

    TopUsersCallback(TodayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, QueryTopUsersRespBean respBean) {
        if (resultMsg.state == 1) {
            List<TopUser> topUserList = respBean.resp_data.top_user_list;
            if (topUserList != null && topUserList.size() > 0) {
                activity.showContent();
                // The old size is captured before clear() because the removal notice needs the old
                // row count, e.g. 5 old rows give notifyItemRangeRemoved(0, 5).
                int oldSize = activity.todayEntries.size();
                activity.todayEntries.clear();
                if (activity.isAlive() && oldSize > 0) {
                    activity.adapter.notifyItemRangeRemoved(0, oldSize);
                }
                for (TopUser topUser : topUserList) {
                    if (topUser != null) {
                        UserAttribute info = topUser.user_attribute;
                        int favorites = topUser.favorites;
                        // Null users, null attributes and negative favorites are skipped, so the
                        // new list can be shorter than the response.
                        if (info != null && favorites >= 0) {
                            UserCardItem item = new UserCardItem(activity);
                            item.setUserAttribute(info);
                            item.setFavorites(favorites);
                            item.setUserId(info.user_id);
                            activity.todayEntries.add(item);
                            if (activity.isAlive()) {
                                // Each card is announced at its new last index right after it is
                                // added.
                                activity.adapter.notifyItemInserted(activity.todayEntries.size() - 1);
                            }
                        }
                    }
                }
            }
        }

        // The loading flag is reset whatever the result, but only while the activity is alive.
        if (activity.isAlive()) {
            activity.topUsersLoading = false;
        }
    }
}
