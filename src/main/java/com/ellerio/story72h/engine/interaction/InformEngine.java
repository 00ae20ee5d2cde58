/*
 * Extends BaseEngine directly rather than BaseInteractionEngine, so no request bean type is bound.
 * Only InformRespBean appears, through the callback.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.resp.InformRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;

public interface InformEngine extends BaseEngine {

    EngineHandler inform(long categoryId, String type, ResultCallback<InformRespBean> callback);

}
