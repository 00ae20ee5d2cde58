package com.ellerio.story72h.engine.interaction.netbase;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

/**
 * 本应用的远程交互基类。
 *
 */
public interface Story72hNetReqBaseEngine extends BaseEngine {
    <T extends BaseRespBean> EngineHandler request(String path, String method,
        BaseReqBean<?> request_obj, Class<T> response_class,
        ResultCallback<T> callback);

    <T extends BaseRespBean> EngineHandler requestRaw(String path,
        String method, byte[] requestBody, Class<T> response_class,
        ResultCallback<T> callback);
}
