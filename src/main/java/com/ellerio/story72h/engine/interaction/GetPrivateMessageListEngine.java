/*
 * Contract for fetching the private message list between two users. BaseInteractionEngine binds
 * GetPrivateMessageListReqBean to GetPrivateMessageListRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetPrivateMessageListReqBean;
import com.ellerio.story72h.bean.net.resp.GetPrivateMessageListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface GetPrivateMessageListEngine
        extends BaseInteractionEngine<GetPrivateMessageListReqBean, GetPrivateMessageListRespBean> {

    /**
     * objUserId, friendUserId and lastMessageTime are primitive long, so none of them can be null.
     * loadCount is an int, and the response goes to the callback.
     */
    EngineHandler getPrivateMessageList(long objUserId, long friendUserId, long lastMessageTime,
                                        int loadCount, ResultCallback<GetPrivateMessageListRespBean> callback);

}
