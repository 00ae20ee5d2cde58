/*
 * Sends the hot-file query for one tag with a count and a time range. Like the file-list engine,
 * it wraps the caller's callback so that a successful response is first checked for an app
 * upgrade. Here Params defines getCallback before getPath and getRequestBean, and in Java that
 * order of overrides has no effect on how they are called.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryHotFileByTagReqBean;
import com.ellerio.story72h.bean.net.resp.QueryHotFileByTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.QueryHotFileByTagEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.UpgradeChecker;

public class QueryHotFileByTagEngineImpl
        extends BaseInteractionEngineImpl<QueryHotFileByTagReqBean,QueryHotFileByTagRespBean>
        implements QueryHotFileByTagEngine {
    public QueryHotFileByTagEngineImpl(Context context) {
        super(context);
    }

    /**
     * The parameter order is tag_id, count, starting_at, end_at, which differs from the tag
     * file-list query where count comes last, so callers must follow this signature.
     */
    @Override
    public EngineHandler queryHotFileByTag(final long tag_id, final int count, final long starting_at,
                                           final long end_at,
                                           final ResultCallback<QueryHotFileByTagRespBean> callback) {

        return sendRequest(new Params(){
            @Override
            public ResultCallback<QueryHotFileByTagRespBean> getCallback() {
                // The wrapper reads the upgrade fields from data.resp_data only once the
                // short-circuit && has confirmed state 1. It then always forwards the same msg and
                // data to the caller, so any state change is made on the object the caller
                // receives.
                ResultCallback<QueryHotFileByTagRespBean> ret=new ResultCallback<QueryHotFileByTagRespBean>(){
                    @Override
                    public void onResult(ResultMsg msg,QueryHotFileByTagRespBean data){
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

            @Override
            public String getPath() {
                return ApiUrls.buildQueryHotFileByTagUrl();
            }

            @Override
            public QueryHotFileByTagReqBean getRequestBean() {
                QueryHotFileByTagReqBean req =new QueryHotFileByTagReqBean();
                req.req_data.tag_id=tag_id;
                req.req_data.count=count;
                req.req_data.starting_at=starting_at;
                req.req_data.end_at=end_at;
                return req;
            }
        });
    }
}
