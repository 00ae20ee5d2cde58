/*
 * Looks up one file by its id over the network and, like the hot-file query, checks the reply for
 * an app upgrade before handing it on. queryId gives sendRequest a Params whose request bean
 * carries only fileId, whose path comes from ApiUrls.buildQueryIdUrl, and whose callback wraps the
 * caller's. For state 1 only, the wrapper passes resp_data's upgrade version and URL to
 * UpgradeChecker and sets the state to 0 when that returns true. It then forwards the same
 * ResultMsg and response.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryIdReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.UpgradeChecker;

public class QueryIdEngineImpl extends BaseInteractionEngineImpl<QueryIdReqBean, QueryIdRespBean> implements QueryIdEngine {
    public QueryIdEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryId(final long fileId, final ResultCallback<QueryIdRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildQueryIdUrl();
            }

            @Override
            public ResultCallback<QueryIdRespBean> getCallback() {
                return new ResultCallback<QueryIdRespBean>() {
                    @Override
                    public void onResult(ResultMsg resultMsg, QueryIdRespBean queryIdRespBean) {
                        // State 1 becomes 0 when the response's upgrade info is handled
                        if (resultMsg.state == 1) {
                            // Only here is resp_data dereferenced; other states reach the caller
                            // without touching the response body.
                            boolean upgraded = UpgradeChecker.checkAndUpgrade(
                                    queryIdRespBean.resp_data.upgrade_version,
                                    queryIdRespBean.resp_data.upgrade_url);

                            if (upgraded) {
                                resultMsg.state = 0;
                            }
                        }
                        callback.onResult(resultMsg, queryIdRespBean);
                    }
                };
            }

            // Called through getRequestBean; fileId is a primitive long, so the bean always gets a
            // concrete number.
            public QueryIdReqBean buildReqBean() {
                QueryIdReqBean reqBean = new QueryIdReqBean();
                reqBean.req_data.file_id = fileId;
                return reqBean;
            }
        });
    }
}
