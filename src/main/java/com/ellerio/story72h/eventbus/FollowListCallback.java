/*
 * Handles the follow-list response for one PagingEvent request: on state 1 it takes the user list,
 * caches the users' attributes when the list belongs to the session user, and posts a
 * UserListEvent on the default EventBus.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.bean.net.resp.GetFollowListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class FollowListCallback extends BaseEngine.ResultCallback<GetFollowListRespBean> {

    final MainEventDispatcher owner;
    final PagingEvent listener;

    FollowListCallback(MainEventDispatcher owner, PagingEvent listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, GetFollowListRespBean result) {
        // Only state 1 is handled; every other state falls into the empty default, so nothing is
        // saved or posted.
        switch (msg.state) {
            case 1:
                // A null result, null resp_data or null user_list all yield null, which skips both
                // the save and the post.
                List<UserInfo> userList = result != null && result.resp_data != null
                        ? result.resp_data.user_list : null;
                if (userList != null) {
                    // Save users (of current authenticated user) to db.
                    if (listener.userId == CurrentSession.getInstance().getUserId()) {
                        ArrayList<UserAttribute> userAttributes = new ArrayList<>();
                        // One attribute per user, in list order; a null user_attribute is added as
                        // null.
                        for (UserInfo info : userList) {
                            userAttributes.add(info.user_attribute);
                        }
                        DbManager.getInstance().saveUsers(userAttributes);
                    }
                    UserListEvent event = new UserListEvent();
                    event.users = userList;
                    // The cursor carries the listener's userId, the same value tested against the
                    // session user above.
                    event.cursor = listener.userId;
                    EventBus.getDefault().post(event);
                }
                break;

            default:
        }
    }
}
