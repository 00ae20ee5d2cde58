/*
 * Sends a login request built from the values held in the current session, and stores the returned
 * account data before passing the reply to the caller's callback. loginUser wraps the request in
 * an anonymous Params whose body comes from buildReqBean and whose path is the login URL. The
 * caller's callback is wrapped so that the save step runs ahead of the caller's own onResult.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.UserLoginReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.RegisteredOrWeChatUserLoginRespBean;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.interaction.UserLoginEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.engine.util.AccountProcess;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.DeviceInfo;

/**
 * 用户登陆接口。
 *
 */
public class UserLoginEngineImpl extends BaseInteractionEngineImpl<UserLoginReqBean, RegisteredOrWeChatUserLoginRespBean> implements UserLoginEngine {
    public UserLoginEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler loginUser(final ResultCallback<RegisteredOrWeChatUserLoginRespBean> callback) {
        Params params = new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildRequest();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildLoginUrl();
            }

            public UserLoginReqBean buildRequest() {
                return buildReqBean();
            }

            @Override
            public ResultCallback<RegisteredOrWeChatUserLoginRespBean> getCallback() {
                // The wrapper forwards onStart unchanged. In onResult it saves the login data
                // first, so the save has already run when the caller's onResult is called.
                return new ResultCallback<RegisteredOrWeChatUserLoginRespBean>() {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onResult(ResultMsg msg, RegisteredOrWeChatUserLoginRespBean datas) {
                        // 既然登陆成功，将信息保存
                        if (msg.state == 1) {
                            AccountProcess.saveLoginResult(datas);
                        }

                        callback.onResult(msg, datas);
                    }
                };
            }
        };

        return sendRequest(params);
    }

    /**
     * Copies the user id, WeChat id, nickname, head image URL and attribute timestamp from
     * CurrentSession, turning each field's "not set" marker into null: -1 for the id, an empty
     * string for the text fields and 0 for last_update. For example, a session with user id -1 and
     * nickname "abc" yields user_id null and nickname "abc".
     */
    final UserLoginReqBean buildReqBean() {
        UserLoginReqBean bean = new UserLoginReqBean();
        bean.req_data.user_attribute.user_id = CurrentSession.getInstance().getUserId();
        if(bean.req_data.user_attribute.user_id == -1L) {// 标志位
            bean.req_data.user_attribute.user_id = null;
        }
        bean.req_data.user_attribute.wechat_id = CurrentSession.getInstance().getWxUnionId();
        if ("".equals(bean.req_data.user_attribute.wechat_id)) {
            bean.req_data.user_attribute.wechat_id = null;
        }
        // The device id is copied as is, with no check for an empty value.
        bean.req_data.user_attribute.device_id = DeviceInfo.imei;
        bean.req_data.user_attribute.nickname = CurrentSession.getInstance().getUserName();
        if ("".equals(bean.req_data.user_attribute.nickname)) {
            bean.req_data.user_attribute.nickname = null;
        }
        bean.req_data.user_attribute.icon = CurrentSession.getInstance().getWxHeadImgUrl();
        if ("".equals(bean.req_data.user_attribute.icon)) {
            bean.req_data.user_attribute.icon = null;
        }
        bean.req_data.user_attribute.last_update = CurrentSession.getInstance().getUserAttributeLastUpdate();
        if (bean.req_data.user_attribute.last_update == 0L) {
            // 标志位
            bean.req_data.user_attribute.last_update = null;
        }
        return bean;
    }
}
