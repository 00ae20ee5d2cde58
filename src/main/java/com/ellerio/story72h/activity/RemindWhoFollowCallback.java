/*
 * Handles one page of the follow list for RemindWhoActivity. Each returned user that has
 * attributes is added to the activity's contacts. The same user is also collected, with an IdPair
 * of user id and follow timestamp, for a background save through the activity's executor. The last
 * user's timestamp becomes maxFollowTime, the cursor passed to loadFollowList, and a full page of
 * 30 triggers the request for the next page. While the activity is alive, each result clears the
 * loading flag and refreshes the adapter.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.bean.net.resp.GetFollowListRespBean;
import com.ellerio.story72h.database.entity.IdPair;
import com.ellerio.story72h.database.entity.StoryRecord;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/*该类用于@RemindWhoActivity之中加载用户的关注的情况获取到的回调*/
class RemindWhoFollowCallback extends BaseEngine.ResultCallback<GetFollowListRespBean> {
    // 外部类的引用
    final RemindWhoActivity activity;

    // 构造函数
    RemindWhoFollowCallback(RemindWhoActivity activity) {
        this.activity = activity;
    }

    /*返回的数量正好为30个时，继续请求下一页的数据*/
    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg,
                         GetFollowListRespBean resp) {
        if (activity.isAlive()) {
            // 是否继续执行请求网络的记录
            boolean hasMore = false;
            if (resultMsg.state == 1) {
                // 取出请求到的用户的集合
                List<UserInfo> list = resp.resp_data.user_list;
                List<StoryRecord> users = new ArrayList<>();
                List<IdPair> relations = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    // Exactly 30 users is taken to mean more may follow. For example, 30 users
                    // request another page while 12 users end paging. A failed or empty response
                    // also ends paging, because hasMore stays false.
                    if (list.size() == 30) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    for (UserInfo info : list) {
                        // 记录时间戳，作为下次请求的起点
                        activity.maxFollowTime = info.timestamp;
                        // 获取请求到的当前用户对应好友的UserAttribute对象
                        UserAttribute attribute = info.user_attribute;
                        if (attribute != null) {
                            LogUtils.logDebug(activity.className, "网络数据name:" + attribute.nickname);
                            // UserAttribute转化为数据库之中对应的用户实例之后，把该用户实例增加到集合之中
                            users.add(EntityConverter.toUserEntity(attribute));
                            // 把请求到的用户添加到RemindWhoActivity之中的联系人集合之中
                            activity.addUser(attribute, activity.maxFollowTime);
                            // 新建一个IdPair的对象，把该对象添加到信息对集合中
                            IdPair relation = new IdPair();
                            // 保存对应的lastFollowTime的时间
                            relation.setToId(activity.maxFollowTime);
                            // 保存当前用户的ID
                            relation.setFromId(attribute.user_id);
                            // 把以上的ID添加到集合之中
                            relations.add(relation);
                        }
                    }
                    if (users.size() > 0) {
                        activity.executor.execute(new SaveFollowListTask(this, users,
                                relations));
                    }
                    if (activity.contacts.size() > 0) {
                        // 获取到联系人的内容之后，更新联系人的内容的界面
                        activity.sortAndGroup();
                    }
                }
            }
            // 标记为没有加载
            activity.loading = false;
            activity.adapter.notifyDataSetChanged();
            if (hasMore) {
                // 继续加载下一页关注的用户的数据
                activity.loadFollowList(activity.maxFollowTime);
            }
        }
    }
}
