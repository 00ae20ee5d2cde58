/*
 * Publishes a queried user's attribute as a sticky UserAttributeEvent when state is 1 and the
 * reply carries one. Because the post is sticky, a subscriber that registers later still receives
 * the most recent attribute; other states and empty replies post nothing.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.QueryUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.user.UserAttributeEvent;

import de.greenrobot.event.EventBus;

class QueryUserCallback extends ResultCallback<QueryUserRespBean> {

    final MainEventDispatcher owner;

    QueryUserCallback(MainEventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultMsg msg, QueryUserRespBean bean) {
        switch (msg.state) {
            case 1:
                if (bean.resp_data != null
                        && bean.resp_data.user_attribute != null) {
                    UserAttributeEvent event = new UserAttributeEvent();
                    event.userAttribute = bean.resp_data.user_attribute;
                    EventBus.getDefault().postSticky(event);
                }
                break;
            default:
                break;
        }
    }

}
