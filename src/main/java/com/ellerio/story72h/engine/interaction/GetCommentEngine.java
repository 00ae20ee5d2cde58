package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetCommentReqBean;
import com.ellerio.story72h.bean.net.resp.GetCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 获取Story的评论列表
 */
public interface GetCommentEngine extends BaseInteractionEngine<GetCommentReqBean, GetCommentRespBean> {

    /**
     * 获取Story的评论列表
     *
     * @param storyId    故事的ID (必选)
     * @param index      游标：获取故事评论列表片段的起始位置 (必选)
     * @param subCommentId       回复评论ID (必选)
     */
    EngineHandler getComment(long storyId, long index, long subCommentId, int count, ResultCallback<GetCommentRespBean> callback);

}
