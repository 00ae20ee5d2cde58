/*
 * Sends a block-user request by giving the base engine's sendRequest an anonymous Params that
 * supplies the request bean, the endpoint path and the caller's callback, and returns the
 * EngineHandler it yields. The user id and block value are captured as final parameters and copied
 * into a new BlockUserReqBean each time the bean is requested.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.BlockUserReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.BlockUserRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.BlockUserEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 拉黑用户接口的 Engine 实现。
 */
public class BlockUserEngineImpl
        extends BaseInteractionEngineImpl<BlockUserReqBean, BlockUserRespBean>
        implements BlockUserEngine {

    public BlockUserEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler blockUser(final long userId, final int block,
            final ResultCallback<BlockUserRespBean> resultCallback) {
        // Params is an inner class of the base engine, so it is created with this.new and bound to
        // this engine instance.
        return sendRequest(this.new Params() {

            @Override
            public BaseReqBean getRequestBean() {
                return createBlockUserRequest(userId, block);
            }

            @Override
            public String getPath() {
                return ApiUrls.buildBlockUserUrl();
            }

            @Override
            public ResultCallback<BlockUserRespBean> getCallback() {
                return resultCallback;
            }
        });
    }

    private BlockUserReqBean createBlockUserRequest(long userId, int block) {
        BlockUserReqBean result = new BlockUserReqBean();
        // Both values are copied as given; req_data must already exist once the bean is
        // constructed, since it is written without a null check.
        result.req_data.user_id = userId;
        result.req_data.block = block;
        return result;
    }
}
