/*
 * Marks one story file as not interesting to the user by sending its id to the uninterested path
 * through sendRequest. The anonymous Params supplies a bean with req_data.file_id set, the path
 * from ApiUrls and the caller's own callback, so the result is passed on without processing.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.UninterestedReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.UninterestedRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.interaction.UninterestedEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 标识用户不感兴趣
 */
public class UninterestedEngineImpl extends BaseInteractionEngineImpl<UninterestedReqBean, UninterestedRespBean>
        implements UninterestedEngine {

    public UninterestedEngineImpl(Context context) {
        super(context);
    }

    /**
     * fileId is a primitive long, so it can never be null. It is final so that buildReqBean,
     * inside the anonymous Params, can read it when the bean is built.
     */
    @Override
    public BaseEngine.EngineHandler markUninterested(final long fileId, final BaseEngine.ResultCallback<UninterestedRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildUninterestedUrl();
            }

            @Override
            public BaseEngine.ResultCallback<UninterestedRespBean> getCallback() {
                return callback;
            }

            public UninterestedReqBean buildReqBean() {
                UninterestedReqBean reqBean = new UninterestedReqBean();
                reqBean.req_data.file_id = fileId;
                return reqBean;
            }
        });
    }
}
