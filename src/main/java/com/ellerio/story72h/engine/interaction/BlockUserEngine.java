/*
 * Declares the contract for blocking or unblocking a user. The call takes the target user id and
 * an action type, and reports a BlockUserRespBean to the callback.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.BlockUserReqBean;
import com.ellerio.story72h.bean.net.resp.BlockUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * The request and response beans fixed here type the shared interaction base.
 */
public interface BlockUserEngine extends BaseInteractionEngine<BlockUserReqBean, BlockUserRespBean> {
    /**
     * @param type   拉黑类型 0:拉黑 1:取消拉黑
     */
    EngineHandler blockUser(long userId, int type, ResultCallback<BlockUserRespBean> callback);
}
