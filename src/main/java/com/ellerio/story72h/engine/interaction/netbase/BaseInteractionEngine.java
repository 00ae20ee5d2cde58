package com.ellerio.story72h.engine.interaction.netbase;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

/**
 * 远程交互API的基类。
 *
 */
public interface BaseInteractionEngine<REQ extends BaseReqBean, RESP extends BaseRespBean> extends BaseEngine {

}
