/*
 * Requests categories together with their files through the inherited sendRequest.
 * getCategoryListWithFile captures a source string, a page and two separate counts in an anonymous
 * Params. That Params builds a GetCategoryListWithFileReqBean when asked, returns the path from
 * ApiUrls and passes back the caller's callback. The EngineHandler from sendRequest is returned to
 * the caller unchanged.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.GetCategoryListWithFileReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.GetCategoryListWithFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.GetCategoryListWithFileEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

public class GetCategoryListWithFileEngineImpl
        extends BaseInteractionEngineImpl<GetCategoryListWithFileReqBean, GetCategoryListWithFileRespBean>
        implements GetCategoryListWithFileEngine {

    public GetCategoryListWithFileEngineImpl(Context context) {
        super(context);
    }

    /**
     * categoryCount and fileCount are two independent limits that land in category_count and
     * file_count; swapping the two arguments would not fail at compile time because both are int.
     */
    @Override
    public EngineHandler getCategoryListWithFile(final String source, final int page,
                                                 final int categoryCount, final int fileCount,
                                                 final ResultCallback<GetCategoryListWithFileRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildGetCategoryListWithFileUrl();
            }

            // Produces a fresh bean on every getRequestBean call. For example, ("home", 2, 10, 5)
            // gives source "home", page 2, category_count 10 and file_count 5, with no validation.
            public GetCategoryListWithFileReqBean buildRequest() {
                GetCategoryListWithFileReqBean req = new GetCategoryListWithFileReqBean();
                // A null source is assigned as is; nothing here substitutes a default.
                req.req_data.source = source;
                req.req_data.page = page;
                req.req_data.category_count = categoryCount;
                req.req_data.file_count = fileCount;

                return req;
            }

            @Override
            public ResultCallback<GetCategoryListWithFileRespBean> getCallback() {
                return callback;
            }
        });
    }
}
