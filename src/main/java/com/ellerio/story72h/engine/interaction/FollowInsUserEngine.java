package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.FollowInsUserReqBean;
import com.ellerio.story72h.bean.net.resp.FollowInsUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 关注/取消关注Ins用户
 */
public interface FollowInsUserEngine extends BaseInteractionEngine<FollowInsUserReqBean, FollowInsUserRespBean> {

    /**
     * @param userId 待关注的Ins用户id
     */
    EngineHandler followInsUser(String userId, ResultCallback<FollowInsUserRespBean> callback);

}
