package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.UploadCompleteReqBean;
import com.ellerio.story72h.bean.net.resp.UploadCompleteRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 上传完成接口。
 */
public interface UploadCompleteEngine extends
        BaseInteractionEngine<UploadCompleteReqBean, UploadCompleteRespBean> {

    /**
     * 执行上传完成请求。
     */
    EngineHandler completeUpload(long fileId, String desc,
            ResultCallback<UploadCompleteRespBean> resultCallback);

    /**
     * 执行上传完成请求。
     */
    EngineHandler completeUpload(Long fileId,
            ResultCallback<UploadCompleteRespBean> resultCallback);
}
