/*
 * Contract for reporting a comment, typed to InformCommentReqBean and InformCommentRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.InformCommentReqBean;
import com.ellerio.story72h.bean.net.resp.InformCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface InformCommentEngine extends BaseInteractionEngine<InformCommentReqBean, InformCommentRespBean> {

    /**
     * commentId is a primitive long. informType and informTypeDetail are plain Strings with no
     * typed choice of values here, and the response goes to the callback.
     */
    EngineHandler informComment(long commentId, String informType, String informTypeDetail, ResultCallback<InformCommentRespBean> callback);

}
