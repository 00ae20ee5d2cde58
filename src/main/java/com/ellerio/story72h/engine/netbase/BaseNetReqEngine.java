package com.ellerio.story72h.engine.netbase;

import com.ellerio.story72h.bean.base.BaseBean;
import com.ellerio.story72h.engine.base.BaseEngine;

/**
 * 网络请求基本引擎接口。
 * 仅作标记用。
 *
 */
public interface BaseNetReqEngine<RESP extends BaseBean> extends BaseEngine {

}
