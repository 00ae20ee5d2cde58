/*
 * Turns the reply to a recommended-users query into an event on the default EventBus, carrying the
 * count it was built with as the total.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.bean.net.resp.QueryRecommendUsersRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import de.greenrobot.event.EventBus;

/**
 * Answers a CounterEvent: the recommended users go out as a RecommendedAttentionEvent whose total
 * is the asker's count.
 */
class RecommendUsersCallback extends ResultCallback<QueryRecommendUsersRespBean> {

    final int count;

    RecommendUsersCallback(int count) {
        this.count = count;
    }

    @Override
    public void onResult(ResultMsg msg, QueryRecommendUsersRespBean bean) {
        // The event is posted only when state is 1 and both the bean and its resp_data are
        // present. Otherwise nothing is posted, so subscribers never learn of the failure.
        if (msg.state == 1 && bean != null && bean.resp_data != null) {
            RecommendedAttentionEvent event = new RecommendedAttentionEvent();
            event.setAttentions(RecommendedAttentionBean.fromUserFiles(bean.resp_data.user_file_list));
            // The total is the constructor's count, not the size of the converted list.
            event.setTotal(count);
            EventBus.getDefault().post(event);
        }
    }
}
