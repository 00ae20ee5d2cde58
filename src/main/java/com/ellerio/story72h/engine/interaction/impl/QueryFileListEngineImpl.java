/*
 * Sends the general file-list query, filtered by type, tag id and source over a time range with a
 * count. Each successful response is checked for an app upgrade before the caller sees it. For
 * that, getCallback returns a wrapper around the caller's callback rather than the callback
 * itself.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryFileListReqBean;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.QueryFileListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.UpgradeChecker;

public class QueryFileListEngineImpl
        extends BaseInteractionEngineImpl<QueryFileListReqBean,QueryFileListRespBean>
        implements QueryFileListEngine {
    public QueryFileListEngineImpl(Context context) {
        super(context);
    }

    /**
     * tag_id is a boxed Long, unlike the primitive ids in the sibling engines, and it is assigned
     * to the bean exactly as passed.
     */
    @Override
    public EngineHandler queryFileList(final int type, final Long tag_id, final String source,
                                       final long starting_at, final long end_at, final int count,
                                       final ResultCallback<QueryFileListRespBean> callback) {

        return sendRequest(new Params(){
            @Override
            public String getPath(){
                return ApiUrls.buildQueryFileListUrl();
            }

            @Override
            public QueryFileListReqBean getRequestBean(){
                QueryFileListReqBean req = new QueryFileListReqBean();
                req.req_data.type = type;
                req.req_data.tag_id = tag_id;
                req.req_data.source = source;
                req.req_data.starting_at = starting_at;
                req.req_data.end_at = end_at;
                req.req_data.count = count;

                return req;
            }

            @Override
            public ResultCallback<QueryFileListRespBean> getCallback(){
                // Each getCallback call makes a new wrapper that closes over the caller's callback
                // and forwards to it exactly once per result.
                ResultCallback<QueryFileListRespBean> ret=new ResultCallback<QueryFileListRespBean>() {
                    // The && short-circuits, so checkAndUpgrade runs and data.resp_data is read
                    // only when state is 1. For example, state 1 with the checker returning true
                    // gives state 0; state 1 with false stays 1; any other state passes through
                    // untouched.
                    @Override
                    public void onResult(ResultMsg msg, QueryFileListRespBean data) {
                        // A successful response that triggers an upgrade is passed on with state 0
                        if (msg.state==1&&UpgradeChecker.checkAndUpgrade(data.resp_data
                                .upgrade_version,data.resp_data.upgrade_url)){

                            msg.state=0;
                        }
                        callback.onResult(msg,data);
                    }
                };
                return ret;
            }

        });
    }
}
