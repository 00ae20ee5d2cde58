/*
 * Builds and sends the preupload request for a file. preupload captures its arguments in an
 * anonymous Params and passes it to sendRequest, inherited from BaseInteractionEngineImpl. That
 * Params supplies the path from ApiUrls, a newly filled PreuploadReqBean and the caller's callback
 * unchanged. The EngineHandler that sendRequest returns goes straight back to the caller.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.req.PreuploadReqBean;
import com.ellerio.story72h.bean.net.resp.PreuploadRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.PreuploadEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

import java.util.List;

public class PreuploadEngineImpl extends BaseInteractionEngineImpl<PreuploadReqBean,PreuploadRespBean>
        implements PreuploadEngine {
    public PreuploadEngineImpl(Context context) {
        super(context);
    }

    /**
     * Every argument is final because the anonymous Params reads it later, when getRequestBean
     * runs. PreuploadRespBean results reach the callback with no extra handling in this class.
     */
    @Override
    public EngineHandler preupload(final long size, final int image_width, final int image_height, final String hash,
                                   final String filename, final long lifetime, final String description,
                                   final List<Tag> tag_list,
                                   final ResultCallback<PreuploadRespBean> callback) {

        return sendRequest(new Params(){
            @Override
            public String getPath(){
                return ApiUrls.buildPreuploadUrl();
            }

            @Override
            public PreuploadReqBean getRequestBean(){
                PreuploadReqBean req=new PreuploadReqBean();
                req.req_data.size=size;
                req.req_data.image_width=image_width;
                req.req_data.image_height=image_height;
                req.req_data.hash=hash;
                req.req_data.filename=filename;
                req.req_data.lifetime=lifetime;
                req.req_data.description=description;
                // The caller's list reference is assigned as is; the code makes no copy of it.
                req.req_data.tag_list=tag_list;
                return req;
            }

            @Override
            public ResultCallback<PreuploadRespBean> getCallback(){
                return callback;
            }
        });
    }
}
