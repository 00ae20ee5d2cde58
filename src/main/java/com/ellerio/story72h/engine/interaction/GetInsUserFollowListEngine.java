package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetInsUserFollowListReqBean;
import com.ellerio.story72h.bean.net.resp.GetInsUserFollowListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 获取Ins用户关注列表（用于搜索ins用户）
 */
public interface GetInsUserFollowListEngine extends BaseInteractionEngine<GetInsUserFollowListReqBean, GetInsUserFollowListRespBean> {
    /**
     * @param userId 如果填写userId,则表示需要获取对应Ins用户的关注列表
     * @param type   0:获取关注的ins标签列表 1:获取关注的ins用户列表
     * @param page   关注的ins用户列表页码
     */
    EngineHandler getInsUserFollowList(Long userId, int type, int page, ResultCallback<GetInsUserFollowListRespBean> callback);
}
