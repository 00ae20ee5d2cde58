/*
 * Contract for reporting a private message, typed to InformPrivateMessageReqBean and
 * InformPrivateMessageRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.InformPrivateMessageReqBean;
import com.ellerio.story72h.bean.net.resp.InformPrivateMessageRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface InformPrivateMessageEngine
        extends BaseInteractionEngine<InformPrivateMessageReqBean, InformPrivateMessageRespBean> {

    /**
     * objUserId is a String here, while the other engines in this package take user ids as long or
     * Long, so callers holding a numeric id must convert it.
     */
    EngineHandler informPrivateMessage(long privateMessageId, String objUserId,
                                       String informTypeDetail, ResultCallback<InformPrivateMessageRespBean> callback);

}
