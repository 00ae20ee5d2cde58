/*
 * Declares the contract for fetching a user's message list in cursor-based slices, returning a
 * GetMessageListRespBean through the callback.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetMessageListReqBean;
import com.ellerio.story72h.bean.net.resp.GetMessageListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * Paging works like getBlockList, using a long index cursor and an int count.
 */
public interface GetMessageListEngine extends BaseInteractionEngine<GetMessageListReqBean, GetMessageListRespBean> {
    /**
     * @param userId 我的用户ID
     * @param index  游标：获取评论列表片段的起始位置
     * @param count  数量：片段包含的数据条数
     */
    EngineHandler getMessageList(long userId, long index, int count, ResultCallback<GetMessageListRespBean> callback);
}
