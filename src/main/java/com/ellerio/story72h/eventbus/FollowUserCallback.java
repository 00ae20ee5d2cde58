/*
 * Handles the reply to a follow or unfollow request. On state 1 with a user attribute that has a
 * user id, it stores the attribute in CardCache under the requested user id, shifts its relation
 * according to the follow type and posts a UserPageEvent with the new relation; a missing
 * attribute is only logged. Any other state shows a failure toast.
 */
package com.ellerio.story72h.eventbus;

import android.widget.Toast;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.user.UserInfoEvent;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.util.LogUtils;

import de.greenrobot.event.EventBus;

class FollowUserCallback extends ResultCallback<FollowUserRespBean> {

    final MainEventDispatcher owner;
    final UserInfoEvent request;

    FollowUserCallback(MainEventDispatcher owner, UserInfoEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResult(ResultMsg msg, FollowUserRespBean bean) {
        switch (msg.state) {
            case 1:
                UserPageEvent newEvent = new UserPageEvent(request.userId);
                //获取服务端数据
                if (bean.resp_data != null && bean.resp_data.user_attribute != null && bean.resp_data.user_attribute.user_id !=null) {
                    UserAttribute userAttribute = bean.resp_data.user_attribute;
                    CardCache.getInstance().userAttributes.put(request.userId, userAttribute);   //更新本地数据
                    // 按关注或取关调整关系状态
                    if (request.followType == 1) {
                        switch (userAttribute.relation) {
                            case 0 :
                                userAttribute.relation = 1;
                                break;
                            case 2 :
                                userAttribute.relation = 3;
                                break;
                        }
                    } else if (request.followType == 0) {
                        // followType 0 reverses the shift: 1 becomes 0 and 3 becomes 2, while 0
                        // and 2 stay unchanged.
                        switch (userAttribute.relation) {
                            case 1 :
                                userAttribute.relation = 0;
                                break;
                            case 3 :
                                userAttribute.relation = 2;
                                break;
                        }
                    }
                    // The event is built with request.userId and takes the adjusted relation, not
                    // the raw server value.
                    newEvent.relation = userAttribute.relation;
                    EventBus.getDefault().post(newEvent);
                } else {
                    LogUtils.logError("User", "用户信息为空 userId为" + request.userId);
                }
                break;
            default:
                Toast.makeText(owner.application, "关注失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

}
