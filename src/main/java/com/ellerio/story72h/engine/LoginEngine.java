/*
 * Declares a single asynchronous login operation that reports its outcome through a ResultCallback
 * and returns an EngineHandler.
 */
package com.ellerio.story72h.engine;

import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;

public interface LoginEngine extends BaseEngine {

    EngineHandler login(ResultCallback callback);
}
