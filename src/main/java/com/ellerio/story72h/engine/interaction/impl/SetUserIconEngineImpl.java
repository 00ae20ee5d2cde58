/*
 * Sends a set-user-icon request to the path from ApiUrls through sendRequest and returns the
 * resulting EngineHandler. The anonymous Params hands the caller's callback straight through, so
 * the caller sees the state and response bean exactly as sendRequest reports them.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.SetUserIconReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.SetUserIconRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.interaction.SetUserIconEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 设置用户头像
 */
public class SetUserIconEngineImpl extends BaseInteractionEngineImpl<SetUserIconReqBean, SetUserIconRespBean>
        implements SetUserIconEngine {

    public SetUserIconEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler setUserIcon(final BaseEngine.ResultCallback<SetUserIconRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildSetUserIconUrl();
            }

            @Override
            public BaseEngine.ResultCallback<SetUserIconRespBean> getCallback() {
                return callback;
            }

            public SetUserIconReqBean buildReqBean() {
                // No field is assigned here, so the request carries only what a new
                // SetUserIconReqBean holds from its own construction. setUserIcon takes no
                // arguments to put into it.
                SetUserIconReqBean reqBean = new SetUserIconReqBean();
                return reqBean;
            }
        });
    }
}
