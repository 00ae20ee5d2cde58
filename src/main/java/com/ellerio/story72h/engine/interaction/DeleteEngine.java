/*
 * Declares the contract for deleting an item by its id, with the outcome delivered to the callback
 * as a DeleteRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.DeleteReqBean;
import com.ellerio.story72h.bean.net.resp.DeleteRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface DeleteEngine extends BaseInteractionEngine<DeleteReqBean, DeleteRespBean> {
    /**
     * Takes a single long id; the interface names no item kind.
     */
    EngineHandler delete(long id, ResultCallback<DeleteRespBean> callback);
}
