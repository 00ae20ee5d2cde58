/*
 * Logs in a registered user with a request built from the device id and values held in the
 * CurrentSession singleton, and stores the result before telling the caller. sendRequest receives
 * an anonymous Params that supplies the bean from buildLoginReq, the path from ApiUrls and a
 * callback wrapper. The wrapper forwards onStart unchanged. When state is 1, it passes the
 * response to AccountProcess.saveLoginResult before calling the caller's onResult, so the saved
 * account data is already in place when the caller reacts.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.RegisteredUserLoginReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.RegisteredOrWeChatUserLoginRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.interaction.RegisteredUserLoginEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.engine.util.AccountProcess;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.DeviceInfo;

/**
 * 注册用户登录
 */
public class RegisteredUserLoginEngineImpl
        extends BaseInteractionEngineImpl<RegisteredUserLoginReqBean, RegisteredOrWeChatUserLoginRespBean>
        implements RegisteredUserLoginEngine {


    public RegisteredUserLoginEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler registeredUserLogin(final BaseEngine.ResultCallback<RegisteredOrWeChatUserLoginRespBean> callback) {
        return sendRequest(new Params() {
            @Override
            public BaseReqBean getRequestBean() {
                return buildReqBean();
            }

            @Override
            public String getPath() {
                return ApiUrls.buildRegisteredUserLoginUrl();
            }

            public RegisteredUserLoginReqBean buildReqBean() {
                return buildLoginReq();
            }

            @Override
            public BaseEngine.ResultCallback<RegisteredOrWeChatUserLoginRespBean> getCallback() {
                return new BaseEngine.ResultCallback<RegisteredOrWeChatUserLoginRespBean>() {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onResult(BaseEngine.ResultMsg msg, RegisteredOrWeChatUserLoginRespBean respBean) {
                        // Saving comes before forwarding, so the caller's onResult can already
                        // read what saveLoginResult stored. For any other state nothing is saved
                        // and the response is forwarded as is.
                        if (msg.state == 1) { // 保存数据
                            AccountProcess.saveLoginResult(respBean);
                        }
                        callback.onResult(msg, respBean);
                    }
                };
            }
        });
    }

    /**
     * 创建登录请求Bean
     *
     * @return 注册用户登录请求Bean
     */
    final RegisteredUserLoginReqBean buildLoginReq() {
        // The device and session values are read when getRequestBean calls this method, not
        // captured when registeredUserLogin runs.
        RegisteredUserLoginReqBean reqBean = new RegisteredUserLoginReqBean();
        reqBean.req_data.user_attribute.device_id = DeviceInfo.imei;
        reqBean.req_data.user_attribute.username = CurrentSession.getInstance().getRegisteredUsername();
        reqBean.req_data.password = CurrentSession.getInstance().getAccountName();
        return reqBean;
    }
}
