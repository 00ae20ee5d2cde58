/*
 * Engine type for id-list queries; it adds no methods beyond pairing the generic engine with its
 * request and response beans.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.QueryIdListReqBean;
import com.ellerio.story72h.bean.net.resp.QueryIdListRespBean;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface QueryIdListEngine extends BaseInteractionEngine<QueryIdListReqBean, QueryIdListRespBean> {
}
