/*
 * Contract for posting feedback text, typed to PostFeedbackReqBean and PostFeedbackRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.PostFeedbackReqBean;
import com.ellerio.story72h.bean.net.resp.PostFeedbackRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface PostFeedbackEngine extends BaseInteractionEngine<PostFeedbackReqBean, PostFeedbackRespBean> {

    /**
     * content is the only input besides the callback, which receives a PostFeedbackRespBean.
     */
    EngineHandler postFeedback(String content, ResultCallback<PostFeedbackRespBean> callback);

}
