/*
 * Supplies the id-list request to BaseInteractionEngineImpl: the path comes from ApiPaths, the
 * request bean is built from the previousUpdate, type and count fields, and the callback is the
 * one stored here.
 */
package com.ellerio.story72h.engine.interaction.impl;

import com.ellerio.story72h.bean.net.req.QueryIdListReqBean;
import com.ellerio.story72h.bean.net.req.base.BaseReqBean;
import com.ellerio.story72h.bean.net.resp.QueryIdListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.utils.ApiPaths;

/**
 * Params for the id list query. The fields are plain state read by createReqBean, so they must be
 * set before getRequestBean runs.
 */
class QueryIdListEngineImpl$1 extends BaseInteractionEngineImpl<QueryIdListReqBean, QueryIdListRespBean>.Params {
  /**
   * Fields left unset keep Java defaults, so the bean would carry zeros and getCallback would
   * return null.
   */
  long previousUpdate;
  int type;
  int count;
  ResultCallback callback;

  /**
   * Params is an inner class of BaseInteractionEngineImpl, so its constructor needs an enclosing
   * engine instance; engine.super() binds the given engine as that instance.
   */
  protected QueryIdListEngineImpl$1(QueryIdListEngineImpl engine) {
    engine.super();
  }

  @Override
  public String getPath() {
    return ApiPaths.queryIdListPath();
  }

  @Override
  public BaseReqBean getRequestBean() {
    return createReqBean();
  }

  @Override
  public ResultCallback<QueryIdListRespBean> getCallback() {
    return callback;
  }

  public QueryIdListReqBean createReqBean() {
    QueryIdListReqBean reqBean = new QueryIdListReqBean();
    reqBean.req_data.previous_update = previousUpdate;
    reqBean.req_data.type = type;
    reqBean.req_data.count = count;
    return reqBean;
  }
}
