/*
 * Applies the server reply to a follow request for an in-mode user. On success with a returned
 * user attribute, it copies the new data into the UserAttribute held in the result list. When that
 * attribute has a positive user_id, it is also saved through DbManager, and a UserPageEvent
 * carrying the new relation is posted on EventBus. When the fragment is alive, the attribute is
 * always removed from selectedUsers and the list is redrawn, which ends the pending state that
 * SearchResultAdapter shows for it.
 */
package com.ellerio.story72h.fragments.search;

import android.widget.Toast;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.FollowInsUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.LogUtils;

import de.greenrobot.event.EventBus;

class FollowInsUserCallback extends ResultCallback<FollowInsUserRespBean> {

    final UserSearchResultFragment fragment;
    final UserAttribute attribute;

    FollowInsUserCallback(UserSearchResultFragment fragment, UserAttribute attribute){
        this.fragment = fragment;
        this.attribute = attribute;
    }


    @Override
    public void onResult(ResultMsg returnMsg, FollowInsUserRespBean response) {

        // 如果已经没有Fragment，就没必要再处理了
        if (!fragment.isAlive()) {
            return;
        }

        // 处理成功结果并更新本地数据库缓存。
        if(returnMsg.state == 1){
            FollowInsUserRespBean.RespData respData = (FollowInsUserRespBean.RespData) response.resp_data;
            // A success reply without user_attribute changes nothing locally, but the pending mark
            // is still cleared below.
            if(respData.user_attribute != null) {
                // 更新本地缓存的这条数据
                attribute.setUserAttribute(respData.user_attribute);
                // user_id is checked for null before it is compared; a zero or negative id is only
                // logged, with nothing saved and no event sent.
                if(attribute.user_id != null && attribute.user_id > 0){
                    // 保存到本地数据库
                    DbManager.getInstance().saveUser(attribute);
                    // 发送关系变更的消息
                    UserPageEvent evt = new UserPageEvent(attribute.user_id);
                    evt.relation = attribute.relation;
                    EventBus.getDefault().post(evt);

                } else {
                    LogUtils.logError(fragment.TAG, "Follow intagram user success, but not return user_id. " + attribute.params);
                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
        }

        // 移除待处理标记，刷新界面。
        fragment.selectedUsers.remove(attribute);
        fragment.resultAdapter.notifyDataSetChanged();

    }
}
