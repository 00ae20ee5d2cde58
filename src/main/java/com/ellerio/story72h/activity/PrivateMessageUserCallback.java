/*
 * Applies the chat partner's profile to the screen. It stores the icon and nickname on the
 * activity, passes them to the adapter, then rebinds and scrolls to the bottom.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.QueryUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

class PrivateMessageUserCallback extends ResultCallback<QueryUserRespBean> {
    final PrivateMessageActivity activity;

    PrivateMessageUserCallback(PrivateMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg msg, QueryUserRespBean respBean) {
        // Failed queries, or replies without data, change nothing.
        if (msg.state == 1 && respBean.resp_data != null) {
            UserAttribute userAttribute = respBean.resp_data.user_attribute;
            this.activity.icon = userAttribute.icon;
            this.activity.nickName = userAttribute.nickname;
            this.activity.adapter.setPartnerAvatar(this.activity.icon);
            this.activity.adapter.setPartnerName(this.activity.nickName);
            // In feedback mode the toolbar keeps its existing title instead of the partner's
            // nickname.
            if (!this.activity.feedBack) {
                this.activity.toolbar.setTitle(this.activity.nickName);
            }
            this.activity.adapter.notifyDataSetChanged();
            this.activity.scrollToBottom();
        }
    }
}
