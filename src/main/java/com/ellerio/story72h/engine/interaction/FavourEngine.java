/*
 * Declares the contract for favouring an item by its id, with the outcome delivered to the
 * callback as a FavourRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.FavourReqBean;
import com.ellerio.story72h.bean.net.resp.FavourRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface FavourEngine extends BaseInteractionEngine<FavourReqBean, FavourRespBean> {
    /**
     * Takes only the id, with no separate type argument.
     */
    EngineHandler favour(long id, ResultCallback<FavourRespBean> callback);
}
