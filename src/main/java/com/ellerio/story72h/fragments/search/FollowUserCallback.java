/*
 * Applies the server reply to a follow request for a regular user. On success it sets the relation
 * on the shared UserAttribute in the result list and posts a UserPageEvent on EventBus. When the
 * fragment is alive, the attribute's pending mark in selectedUsers is cleared and the list is
 * redrawn after either outcome.
 */
package com.ellerio.story72h.fragments.search;

import android.widget.Toast;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.user.UserPageEvent;

import de.greenrobot.event.EventBus;

class FollowUserCallback extends ResultCallback<FollowUserRespBean> {

    final UserSearchResultFragment fragment;
    final UserAttribute attribute;

    FollowUserCallback(UserSearchResultFragment fragment, UserAttribute attribute){
        this.fragment = fragment;
        this.attribute = attribute;
    }


    @Override
    public void onResult(ResultMsg returnMsg, FollowUserRespBean response) {
        // 如果已经没有Fragment，就没必要再处理了
        if (!fragment.isAlive()) {
            return;
        }

        if (returnMsg.state == 1) {

            // 修改关系值
            if(attribute.relation == 2) {
                // 相互关注
                attribute.relation = 3;
            } else {
                // 单向关注
                attribute.relation = 1;
            }

            // 通知其它界面，关系数据已更改。
            UserPageEvent event = new UserPageEvent(attribute.user_id);
            // The event takes its relation from the server response, while the list row uses the
            // value computed above.
            event.relation = response.resp_data.user_attribute.relation;
            EventBus.getDefault().post(event);

        } else {
            Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
        }

        // 移除待处理标记，刷新界面。
        fragment.selectedUsers.remove(attribute);
        fragment.resultAdapter.notifyDataSetChanged();

    }
}
