/*
 * Sends an account registration request with the given account name and password to the register
 * URL, through the base engine's sendRequest. The request body is built inside an anonymous Params
 * that captures both arguments. The caller's callback is returned unchanged, so unlike login no
 * result is stored here.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.UserRegisterReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.UserRegisterRespBean;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.util.ApiUrls;

/**
 * 申请账号。
 *
 */
public class UserRegisterEngineImpl extends BaseInteractionEngineImpl<UserRegisterReqBean, UserRegisterRespBean> implements UserRegisterEngine {
    public UserRegisterEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler registerUser(final String account, final String password, final ResultCallback<UserRegisterRespBean> callback) {
        Params params = new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildUserRegisterUrl();
            }

            // Builds a new bean on each call. The account and password are copied without checks,
            // so null or empty values go into the request unchanged.
            public UserRegisterReqBean buildRequest() {
                UserRegisterReqBean bean = new UserRegisterReqBean();
                bean.req_data.account = account;
                bean.req_data.password = password;
                return bean;
            }

            @Override
            public ResultCallback<UserRegisterRespBean> getCallback() {
                return callback;
            }
        };

        return sendRequest(params);
    }
}
