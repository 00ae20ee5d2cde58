/*
 * Requests a page of tags together with their files and returns the EngineHandler from
 * sendRequest. The anonymous Params builds a GetTagListWithFileReqBean from the page, the tag
 * count and the file count. It takes its path from ApiUrls and passes the typed response to the
 * caller's callback, leaving the HTTP method at the Params default.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetTagListWithFileReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetTagListWithFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetTagListWithFileEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetTagListWithFileEngineImpl extends BaseInteractionEngineImpl<GetTagListWithFileReqBean, GetTagListWithFileRespBean> implements
        GetTagListWithFileEngine {

    public GetTagListWithFileEngineImpl(Context context) {
        super(context);
    }

    /**
     * fileCount is a boxed Integer, while page and tagCount are primitive ints. All three
     * parameters are final so that the anonymous Params can capture them.
     */
    @Override
    public EngineHandler getTagListWithFile(final int page, final int tagCount,
                                            final Integer fileCount, final ResultCallback<GetTagListWithFileRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetTagListWithFileUrl();
            }

            // Runs on every getRequestBean call, so each call gets a new bean with its req_data
            // filled from the captured values.
            public GetTagListWithFileReqBean buildRequest() {
                GetTagListWithFileReqBean req = new GetTagListWithFileReqBean();
                req.req_data.page = page;
                req.req_data.tag_count = tagCount;
                req.req_data.file_count = fileCount;
                return req;
            }

            @Override
            public ResultCallback<GetTagListWithFileRespBean> getCallback() {
                return callback;
            }
        });
    }

}
