/*
 * Performs a prelogin exchange that rotates the session key. prelogin records the current key from
 * CurrentSession, generates a new one with SessionKeyStore and installs it, then issues a raw POST
 * with that new key through the injected request engine. A wrapping callback forwards onStart. On
 * state 1 it stores the client session id from the response; on any other state it restores the
 * old key. In both cases the caller's callback then receives the same message and result.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.resp.PreloginRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.PreloginEngine;
import com.ellerio.story72h.engine.interaction.netbase.Story72hNetReqBaseEngine;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.SessionKeyStore;

public class PreloginEngineImpl extends BaseEngineImpl implements PreloginEngine {

    /**
     * Filled through the EngineInject annotation, not by the constructor; it is not assigned
     * anywhere in this class.
     */
    @EngineInject(Story72hNetReqBaseEngine.class)
    private Story72hNetReqBaseEngine reqEngine;

    public PreloginEngineImpl(Context context) {
        super(context);
    }

    @Override
    public BaseEngine.EngineHandler prelogin(final BaseEngine.ResultCallback<PreloginRespBean> callback) {
        // The check runs before the session key is touched, so a null callback throws without
        // changing CurrentSession.
        if (callback == null) {
            throw new IllegalArgumentException("ResultCallback<PreloginRespBean> is null.");
        }

        // The old key is read before it is overwritten so the failure branch below still has it.
        final byte[] sessionKey = CurrentSession.getInstance().getSessionKey();
        final byte[] newSessionKey = SessionKeyStore.generateSessionKey();
        CurrentSession.getInstance().setSessionKey(newSessionKey);

        String requestUrl = ApiUrls.buildPreloginUrl();
        BaseEngine.EngineHandler handler = reqEngine.requestRaw(requestUrl, "POST",
                newSessionKey, PreloginRespBean.class, new BaseEngine.ResultCallback<PreloginRespBean>() {

                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onResult(BaseEngine.ResultMsg msg, PreloginRespBean result) {
                        // Only state 1 counts as success; every other state value takes the
                        // restore path.
                        if (msg.state == 1) {
                            String clientSessionId = result.resp_data.client_session_id;
                            CurrentSession.getInstance().setClientSessionId(clientSessionId);
                        } else {
                            // prelogin failed: fall back to the previous session key
                            CurrentSession.getInstance().setSessionKey(sessionKey);
                        }

                        callback.onResult(msg, result);
                    }
                });

        return handler;
    }

}
