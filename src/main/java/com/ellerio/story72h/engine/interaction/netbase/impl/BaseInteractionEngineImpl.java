/*
 * Base for request engines that turn a subclass-supplied Params (path, body, callback, HTTP
 * method) into a call on the injected network engine. The constructor finds the response class by
 * reflection so that netEngine.request can be given a concrete Class. sendRequest reads each
 * Params value, passes them with that class to netEngine.request, and returns its handler.
 */
package com.ellerio.story72h.engine.interaction.netbase.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;
import com.ellerio.story72h.engine.interaction.netbase.Story72hNetReqBaseEngine;

import java.lang.reflect.ParameterizedType;

/**
 * 远程交互API的基类，其具体实现使用{@link Params}封装具体请求，必须提供的信息包括：
 * <li>请求的URL相对路径；
 * <li>请求的请求体；
 * <li>请求结果回调；
 *
 */
public abstract class BaseInteractionEngineImpl<REQ extends BaseReqBean, RESP extends BaseRespBean> extends BaseEngineImpl implements
        BaseInteractionEngine<REQ, RESP> {
    // 具体的交互其实使用了更为基础的Engine，直接使用泛型不能反射出ResultBean的类型
    private Class<RESP> respType;

    // 交互是使用POST请求的
    private static final String postMethod = "POST";

    @EngineInject(Story72hNetReqBaseEngine.class)
    protected Story72hNetReqBaseEngine netEngine;

    @SuppressWarnings("unchecked")
    public BaseInteractionEngineImpl(Context context) {
        super(context);
        // Reads the second type argument of the direct superclass declaration, for example
        // RegisteredOrWeChatUserLoginRespBean for UserLoginEngineImpl. The concrete class must
        // extend BaseInteractionEngineImpl directly with real type arguments; otherwise the cast
        // to ParameterizedType or to Class throws.
        this.respType = (Class<RESP>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    }

    private EngineHandler execute(Params params) {
        String url = params.getPath();
        BaseReqBean requestBean = params.getRequestBean();
        String httpMethod = params.getHttpMethod();
        ResultCallback callback = params.getCallback();
        // netEngine must already be filled by injection at this point, since it is dereferenced
        // without a check.
        EngineHandler handler = netEngine.request(url, httpMethod, requestBean, this.respType, callback);
        return handler;
    }

    protected EngineHandler sendRequest(Params params) {
        return execute(params);
    }

    public abstract class Params {
        protected Params() {
        }

        /**
         * Defaults to POST. An anonymous Params can override this for a single request.
         */
        public String getHttpMethod() {
            return postMethod;
        }

        public abstract String getPath();

        public abstract BaseReqBean getRequestBean();

        public abstract ResultCallback getCallback();
    }
}
