/*
 * Declares the contract for following or unfollowing a user by numeric id, with a
 * FollowUserRespBean returned through the callback.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.FollowUserReqBean;
import com.ellerio.story72h.bean.net.resp.FollowUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * The request and response beans given here type the shared interaction base.
 */
public interface FollowUserEngine extends BaseInteractionEngine<FollowUserReqBean, FollowUserRespBean> {

    /**
     * 关注、取消关注用户
     *
     * @param userId 待关注的卡士用户ID (必选)
     * @param type   关注类型 (必选) 0:关注 1:取消关注
     */
    EngineHandler followUser(long userId, int type, ResultCallback<FollowUserRespBean> callback);

}
