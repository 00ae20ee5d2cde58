/*
 * Runs a login chain that calls the caller's callback once the chain ends. The chain sends a
 * prelogin request and, if it succeeds, follows with either a registered-user login or a plain
 * user login, chosen by the current session. Each step stores its in-flight handler in a
 * thread-local slot, and the step's callback clears that slot. The handler returned to the caller
 * cancels whatever step the slot holds when cancel is called. A successful login with a logged-in
 * session also posts feed-refresh and empty-user events on the default EventBus.
 */
package com.ellerio.story72h.engine.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.resp.PreloginRespBean;
import com.ellerio.story72h.bean.net.resp.QueryUserRespBean;
import com.ellerio.story72h.bean.net.resp.RegisteredOrWeChatUserLoginRespBean;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.WxAuthEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.base.impl.BaseEngineImpl;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.PreloginEngine;
import com.ellerio.story72h.engine.interaction.QueryUserEngine;
import com.ellerio.story72h.engine.interaction.RegisteredUserLoginEngine;
import com.ellerio.story72h.engine.interaction.UserLoginEngine;
import com.ellerio.story72h.eventbus.feed.FeedType;
import com.ellerio.story72h.eventbus.user.EmptyUserEvent;

import de.greenrobot.event.EventBus;

public class LoginEngineImpl extends BaseEngineImpl implements LoginEngine {

    /**
     * These step engines are filled in by annotation-driven injection, so they must be set before
     * login is called or the first request dereferences null.
     */
    @EngineInject(PreloginEngine.class)
    private PreloginEngine preloginEngine;
    @EngineInject(UserLoginEngine.class)
    private UserLoginEngine userLoginEngine;
    @EngineInject(RegisteredUserLoginEngine.class)
    private RegisteredUserLoginEngine registeredUserLoginEngine;
    @EngineInject(QueryUserEngine.class)
    private QueryUserEngine queryUserEngine;
    @EngineInject(WxAuthEngine.class)
    private WxAuthEngine wxAuthEngine;

    /**
     * Holds the handler of the step in flight, or nothing once that step has answered. Being
     * thread-local, a cancel only sees a handler that was set on the same thread that calls
     * cancel.
     */
    ThreadLocal<EngineHandler> currentHandler = new ThreadLocal<>();

    public LoginEngineImpl(Context context) {
        super(context);
    }

    @Override
    public EngineHandler login(final ResultCallback callback) {
        // A null callback is rejected before onStart, so nothing starts and no request is sent.
        if (callback == null) {
            throw new IllegalArgumentException("ResultCallback is null.");
        }

        callback.onStart();
        startPrelogin(callback);
        // A fresh handler here is equivalent to the one startPrelogin returns, because both read
        // the shared slot only at cancel time.
        return newHandler();
    }

    private EngineHandler startPrelogin(final ResultCallback callback) {
        final EngineHandler handler = preloginEngine.prelogin(new ResultCallback<PreloginRespBean>() {
            @Override
            public void onResult(ResultMsg msg, PreloginRespBean result) {
                // The slot is cleared first so a finished prelogin is no longer cancelled; the
                // chosen next step stores its own handler.
                currentHandler.remove();
                // State 1 continues the chain. Any other state, for example 0, ends it here, and
                // the caller receives the prelogin message and PreloginRespBean directly, with no
                // login step.
                switch (msg.state) {
                    case 1:
                        if (CurrentSession.getInstance().isRegisteredUserLogin()) {
                            startRegisteredUserLogin(callback);
                        } else {
                            startUserLogin(callback);
                        }
                        break;
                    default:
                        callback.onResult(msg, result);
                        break;
                }
            }
        });

        // This is stored after the request call returns, so a cancel issued while prelogin is
        // pending reaches the prelogin request.
        currentHandler.set(handler);
        return newHandler();
    }

    final EngineHandler startUserLogin(final ResultCallback callback) {
        EngineHandler engineHandler = userLoginEngine.loginUser(new ResultCallback<RegisteredOrWeChatUserLoginRespBean>() {
            @Override
            public void onResult(ResultMsg msg, RegisteredOrWeChatUserLoginRespBean result) {
                // Events are posted only when both hold. A state of 1 with a session that is not
                // logged in still reaches the caller, but posts nothing.
                if (msg.state == 1 && CurrentSession.getInstance().isLoggedIn()) {
                    EventBus.getDefault().post(FeedType.DISCOVER);
                    EventBus.getDefault().post(FeedType.FOLLOW);
                    EventBus.getDefault().post(new EmptyUserEvent());
                }
                // The slot is cleared before the caller is told, so a cancel made from inside the
                // caller's callback does nothing.
                currentHandler.remove();
                callback.onResult(msg, result);
            }
        });

        currentHandler.set(engineHandler);
        return newHandler();
    }

    final EngineHandler startRegisteredUserLogin(final ResultCallback callback) {
        EngineHandler engineHandler = registeredUserLoginEngine.registeredUserLogin(new ResultCallback<RegisteredOrWeChatUserLoginRespBean>() {
            @Override
            public void onResult(ResultMsg msg, RegisteredOrWeChatUserLoginRespBean result) {
                if (msg.state == 1 && CurrentSession.getInstance().isLoggedIn()) {
                    // This posts the same three events as the plain login, except that the
                    // empty-user event goes first instead of last.
                    EventBus.getDefault().post(new EmptyUserEvent());
                    EventBus.getDefault().post(FeedType.DISCOVER);
                    EventBus.getDefault().post(FeedType.FOLLOW);
                }
                currentHandler.remove();
                callback.onResult(msg, result);
            }
        });

        currentHandler.set(engineHandler);
        return newHandler();
    }

    private EngineHandler queryUser(final ResultCallback callback) {
        long userId = CurrentSession.getInstance().getUserId();
        EngineHandler engineHandler = queryUserEngine.queryUser(userId, new ResultCallback<QueryUserRespBean>() {
            @Override
            public void onResult(ResultMsg msg, QueryUserRespBean result) {
                currentHandler.remove();
                switch (msg.state) {
                    case 1:
                        callback.onResult(msg, result);
                        break;
                    default:
                        callback.onResult(msg, result);
                        break;
                }
            }
        });

        currentHandler.set(engineHandler);
        return newHandler();
    }

    // Handler that cancels whichever step of the login chain is currently running on this thread
    private EngineHandler newHandler() {
        return new EngineHandler() {
            @Override
            public void cancel() {
                // The slot is read when cancel is called rather than when the handler is made, so
                // it targets whichever step is current. It is null once the last step has
                // answered, and cancel then does nothing.
                EngineHandler engineHandler = currentHandler.get();
                if (engineHandler != null) {
                    engineHandler.cancel();
                }
            }
        };
    }

}
