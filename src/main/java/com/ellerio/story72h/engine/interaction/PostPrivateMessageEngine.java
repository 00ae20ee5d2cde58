/*
 * Contract for sending a private message, typed to PostPrivateMessageReqBean and
 * PostPrivateMessageRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.req.PostPrivateMessageReqBean;
import com.ellerio.story72h.bean.net.resp.PostPrivateMessageRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface PostPrivateMessageEngine
        extends BaseInteractionEngine<PostPrivateMessageReqBean, PostPrivateMessageRespBean> {

    /**
     * Takes a prepared PrivateMessage bean as a single argument. The callback receives the
     * PostPrivateMessageRespBean.
     */
    EngineHandler postPrivateMessage(PrivateMessage privateMessage, ResultCallback<PostPrivateMessageRespBean> callback);

}
