/*
 * Sends a paged hot-file query for one tag and screens the reply for an app upgrade before the
 * caller sees it. queryHotFile hands sendRequest an anonymous Params that supplies three things: a
 * request bean built from the captured tagId, page and count; the endpoint path from ApiUrls; and
 * a callback. That callback wraps the caller's own. On state 1 it asks UpgradeChecker to act on
 * the upgrade version and URL in resp_data. It then always forwards the same ResultMsg object and
 * response to the caller's callback.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryHotFileReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryHotFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.QueryHotFileEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.UpgradeChecker;

public class QueryHotFileEngineImpl extends BaseInteractionEngineImpl<QueryHotFileReqBean, QueryHotFileRespBean> implements QueryHotFileEngine {
    public QueryHotFileEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler queryHotFile(final Long tagId, final int page, final int count, final ResultCallback<QueryHotFileRespBean> callback) {
        return sendRequest(new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildQueryHotFileUrl();
            }

            @Override
            public ResultCallback<QueryHotFileRespBean> getCallback() {
                return new ResultCallback<QueryHotFileRespBean>() {
                    @Override
                    public void onResult(ResultMsg resultMsg, QueryHotFileRespBean queryHotFileRespBean) {
                        // State 1 becomes 0 when the response's upgrade info is handled
                        if (resultMsg.state == 1) {
                            // resp_data is read only on this branch, so a response reported with
                            // state 1 must carry it.
                            boolean upgraded = UpgradeChecker.checkAndUpgrade(
                                    queryHotFileRespBean.resp_data.upgrade_version,
                                    queryHotFileRespBean.resp_data.upgrade_url);

                            if (upgraded) {
                                resultMsg.state = 0;
                            }
                        }
                        // Runs on every path, so the caller gets the same ResultMsg object after
                        // any change to its state.
                        callback.onResult(resultMsg, queryHotFileRespBean);
                    }
                };
            }

            // Builds a fresh bean on each getRequestBean call from the values captured when
            // queryHotFile was called.
            public QueryHotFileReqBean buildReqBean() {
                QueryHotFileReqBean reqBean = new QueryHotFileReqBean();
                reqBean.req_data.tag_id = tagId;
                reqBean.req_data.page = page;
                reqBean.req_data.count = count;
                return reqBean;
            }
        });
    }
}
