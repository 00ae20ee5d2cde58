/*
 * Builds and sends a request for a user's story file list, bounded by user id, tag id, start and
 * end values and a count, through sendRequest from BaseInteractionEngineImpl. An anonymous Params
 * object supplies the request bean, the path from ApiUrls and a wrapping callback, and the
 * EngineHandler that sendRequest returns goes back to the caller. The wrapper checks the response
 * for an app upgrade before the caller sees it.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryUserFileListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.interaction.QueryUserFileListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.UpgradeChecker;

/**
 * 查询用户故事文件列表的引擎实现
 */
public class QueryUserFileListEngineImpl
        extends BaseInteractionEngineImpl<QueryUserFileListReqBean, QueryUserFileListRespBean>
        implements QueryUserFileListEngine {

    public QueryUserFileListEngineImpl(Context context) {
        super(context);
    }

    /**
     * userId and tagId are boxed Long, so callers may pass null. Every parameter is final because
     * the anonymous Params reads them later, when getRequestBean calls buildReqBean.
     */
    @Override
    public BaseEngine.EngineHandler queryUserFileList(final Long userId, final Long tagId, final long startingAt, final long endAt,
                                                      final int count, final BaseEngine.ResultCallback<QueryUserFileListRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildQueryUserFileListUrl();
            }

            @Override
            public BaseEngine.ResultCallback<QueryUserFileListRespBean> getCallback() {
                return new BaseEngine.ResultCallback<QueryUserFileListRespBean>() {
                    @Override
                    public void onResult(BaseEngine.ResultMsg msg, QueryUserFileListRespBean respBean) {
                        // Only state 1 triggers the upgrade check. If checkAndUpgrade returns
                        // true, state is rewritten to 0, so a result that arrived with state 1
                        // reaches the caller as state 0 with the same response bean.
                        if (msg.state == 1) { // 检测app是否需要升级
                            if (UpgradeChecker.checkAndUpgrade(respBean.resp_data.upgrade_version, respBean.resp_data.upgrade_url)) {
                                msg.state = 0;
                            }
                        }
                        callback.onResult(msg, respBean);
                    }
                };
            }

            public QueryUserFileListReqBean buildReqBean() {
                QueryUserFileListReqBean reqBean = new QueryUserFileListReqBean();
                reqBean.req_data.user_id = userId;
                reqBean.req_data.tag_id = tagId;
                reqBean.req_data.starting_at = startingAt;
                reqBean.req_data.end_at = endAt;
                reqBean.req_data.count = count;
                return reqBean;
            }
        });
    }
}
