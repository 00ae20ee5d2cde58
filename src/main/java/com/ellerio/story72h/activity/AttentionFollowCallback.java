/*
 * Receives the result of AttentionActivity's request for followed users and appends the returned
 * users to the activity's shared users list, then refreshes its adapter. The activity's loading
 * flag is cleared on every result, whether it succeeded or not, so another page can be requested
 * afterwards.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.bean.net.resp.GetFollowListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

import java.util.List;

/**
 * 该类是@AttentionActivity在请求网络关注的用户的过程中的回调方法
 */
class AttentionFollowCallback extends BaseEngine.ResultCallback<GetFollowListRespBean> {
    // 外部类的引用
    final AttentionActivity activity;

    // 构造函数
    AttentionFollowCallback(AttentionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetFollowListRespBean data) {
        activity.loading = false;
        switch (resultMsg.state) {
            case 1:
                // 获取到请求到的用户的列表
                List<UserInfo> users = data.resp_data.user_list;
                // A null or empty user list leaves the list and adapter untouched, so nothing is
                // redrawn.
                if (users != null && !users.isEmpty()) {
                    // 把请求到的用户添加到集合之中之后，刷新适配器数据
                    activity.users.addAll(users);
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
