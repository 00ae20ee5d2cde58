/*
 * Sends the given time to the set-last-message-time path from ApiUrls via sendRequest and returns
 * its EngineHandler. The anonymous Params builds a bean whose req_data.time is the caller's value.
 * It returns the caller's callback itself, so results get no extra processing here.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.SetLastMessageTimeReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.SetLastMessageTimeRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.interaction.SetLastMessageTimeEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 设置上次查询消息时间
 */
public class SetLastMessageTimeEngineImpl
        extends BaseInteractionEngineImpl<SetLastMessageTimeReqBean, SetLastMessageTimeRespBean>
        implements SetLastMessageTimeEngine {

    public SetLastMessageTimeEngineImpl(Context context) {
        super(context);
    }

    /**
     * time is final so the anonymous Params can capture it. It is copied into the bean only when
     * getRequestBean calls buildReqBean.
     */
    @Override
    public BaseEngine.EngineHandler setLastMessageTime(final long time, final BaseEngine.ResultCallback<SetLastMessageTimeRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildSetLastMessageTimeUrl();
            }

            @Override
            public BaseEngine.ResultCallback<SetLastMessageTimeRespBean> getCallback() {
                // Unlike the query and login engines, no wrapper is added here, so state and
                // response bean reach the caller untouched.
                return callback;
            }

            public SetLastMessageTimeReqBean buildReqBean() {
                SetLastMessageTimeReqBean reqBean = new SetLastMessageTimeReqBean();
                reqBean.req_data.time = time;
                return reqBean;
            }
        });
    }
}
