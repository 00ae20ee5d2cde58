/*
 * Reports a finished story upload to a single path from ApiUrls, with two overloads that differ
 * only in which ids they put into the request bean. Each one builds an anonymous Params for
 * sendRequest, returns the caller's callback unchanged and hands back the resulting EngineHandler.
 * The first overload identifies the upload by one file id. The second uses a story file id paired
 * with qcloudFileId.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.UploadCompleteReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.UploadCompleteRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.interaction.UploadCompleteEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 上传故事完成
 */
public class UploadCompleteEngineImpl extends BaseInteractionEngineImpl<UploadCompleteReqBean, UploadCompleteRespBean>
        implements UploadCompleteEngine {

    public UploadCompleteEngineImpl(Context context) {
        super(context);
    }

    /**
     * fileId is a boxed Long and may be null. Only req_data.file_id is set, which leaves
     * story72h_file_id and qcloud_file_id at whatever the new bean holds.
     */
    @Override
    public BaseEngine.EngineHandler completeUpload(final Long fileId, final BaseEngine.ResultCallback<UploadCompleteRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildUploadCompleteUrl();
            }

            @Override
            public BaseEngine.ResultCallback<UploadCompleteRespBean> getCallback() {
                return callback;
            }

            public UploadCompleteReqBean buildReqBean() {
                UploadCompleteReqBean reqBean = new UploadCompleteReqBean();
                reqBean.req_data.file_id = fileId;
                return reqBean;
            }
        });
    }

    /**
     * The path and callback handling match the other overload, but this one sets story72h_file_id
     * and qcloud_file_id and leaves file_id at the new bean's default.
     */
    @Override
    public BaseEngine.EngineHandler completeUpload(final long storyFileId, final String qcloudFileId, final BaseEngine.ResultCallback<UploadCompleteRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildUploadCompleteUrl();
            }

            @Override
            public BaseEngine.ResultCallback<UploadCompleteRespBean> getCallback() {
                return callback;
            }

            public UploadCompleteReqBean buildReqBean() {
                UploadCompleteReqBean reqBean = new UploadCompleteReqBean();
                reqBean.req_data.story72h_file_id = storyFileId;
                reqBean.req_data.qcloud_file_id = qcloudFileId;
                return reqBean;
            }
        });
    }
}
