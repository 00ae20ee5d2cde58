/*
 * Handles a paged follow-list reply for the user in a PagingEvent. On state 1 with a user list, it
 * may save the listed users' attributes to the local database and then posts a UserListEvent
 * holding the list; other states and a null list post nothing.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.bean.net.resp.GetInsUserFollowListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class InsUserFollowListCallback extends ResultCallback<GetInsUserFollowListRespBean> {

    final MainEventDispatcher owner;
    final PagingEvent request;

    InsUserFollowListCallback(MainEventDispatcher owner, PagingEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResult(ResultMsg msg, GetInsUserFollowListRespBean bean) {
        switch (msg.state) {
            case 1:
                List<UserInfo> userInfoList  = bean != null && bean.resp_data != null
                        ? bean.resp_data.user_list : null;
                // An empty but non-null list still goes through: no users are saved and an event
                // with an empty list is posted.
                if(userInfoList != null) {
                    // Users are saved to the database only when request.userId equals the
                    // session's user id.
                    if (request.userId == CurrentSession.getInstance().getUserId()) {
                        //存入DB
                        ArrayList<UserAttribute> userAttributes = new ArrayList<>();
                        // Only each user's user_attribute goes to the database; the full UserInfo
                        // objects travel only in the event.
                        for (UserInfo user : userInfoList) {
                            userAttributes.add(user.user_attribute);
                        }
                        DbManager.getInstance().saveUsers(userAttributes);
                    }
                    UserListEvent userListEvent = new UserListEvent();
                    userListEvent.users = userInfoList;
                    // The cursor repeats request.userId, and total takes the response's page
                    // value.
                    userListEvent.cursor = request.userId;
                    // resp_data is non-null here because userInfoList was read from it.
                    userListEvent.total = bean.resp_data.page;
                    EventBus.getDefault().post(userListEvent);
                }
                break;
            default:
                break;
        }
    }
}
