/*
 * Declares the contract for fetching a user's block list in cursor-based slices, with results
 * passed to the callback as a GetBlockListRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetBlockListReqBean;
import com.ellerio.story72h.bean.net.resp.GetBlockListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface GetBlockListEngine extends BaseInteractionEngine<GetBlockListReqBean, GetBlockListRespBean> {
    /**
     * @param index  游标：获取黑名单列表片段的起始位置
     * @param count  数量：片段包含的数据条数
     */
    EngineHandler getBlockList(long userId, long index, int count, ResultCallback<GetBlockListRespBean> callback);
}
