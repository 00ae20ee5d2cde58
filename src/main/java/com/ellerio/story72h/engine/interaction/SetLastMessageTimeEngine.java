package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.SetLastMessageTimeReqBean;
import com.ellerio.story72h.bean.net.resp.SetLastMessageTimeRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 设置最后消息时间。
 */
public interface SetLastMessageTimeEngine extends
        BaseInteractionEngine<SetLastMessageTimeReqBean, SetLastMessageTimeRespBean> {

    /**
     * 执行设置最后消息时间。
     */
    EngineHandler setLastMessageTime(long timestamp,
            ResultCallback<SetLastMessageTimeRespBean> resultCallback);
}
