/*
 * Concrete id-list engine: it only forwards the Context to BaseInteractionEngineImpl and adds
 * nothing of its own, so every request goes through members inherited from the base class.
 */
package com.ellerio.story72h.engine.interaction.impl;

import android.content.Context;

import com.ellerio.story72h.bean.net.req.QueryIdListReqBean;
import com.ellerio.story72h.bean.net.resp.QueryIdListRespBean;
import com.ellerio.story72h.engine.interaction.QueryIdListEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;

public class QueryIdListEngineImpl extends BaseInteractionEngineImpl<QueryIdListReqBean, QueryIdListRespBean>
                                            implements QueryIdListEngine{

    public QueryIdListEngineImpl(Context context) {
        super(context);
    }
}
