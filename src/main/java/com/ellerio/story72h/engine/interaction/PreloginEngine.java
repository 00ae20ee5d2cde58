/*
 * Like InformEngine, extends BaseEngine directly, so no request bean type is bound. The call takes
 * only a callback typed to PreloginRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.resp.PreloginRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;

public interface PreloginEngine extends BaseEngine {

    EngineHandler prelogin(ResultCallback<PreloginRespBean> callback);

}
