package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetFollowListReqBean;
import com.ellerio.story72h.bean.net.resp.GetFollowListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * userId is a boxed Long so it can be left null; by its javadoc, a filled id selects that user's
 * list. The call carries both cursor (index, count) and page.
 */
public interface GetFollowListEngine extends BaseInteractionEngine<GetFollowListReqBean, GetFollowListRespBean> {
    /**
     * @param userId 如果填写userId,则表示需要获取对应用户的关注或者粉丝列表
     * @param type   0：获取我的关注列表 1：获取我的粉丝列表
     * @param index  游标：获取故事列表片段的起始位置
     * @param count  数量：片段包含的数据条数
     * @param page   页码
     */
    EngineHandler getFollowList(Long userId, int type, long index, long count, int page, ResultCallback<GetFollowListRespBean> callback);
}
