/*
 * Base of all request beans, holding the req_data payload that the constructor creates through
 * reflection.
 */
package com.ellerio.story72h.bean.net.req.base;

import com.ellerio.story72h.bean.base.BaseBean;

import java.lang.reflect.ParameterizedType;

/**
 * 所有请求的基类。
 */
public abstract class BaseReqBean<T> extends BaseBean {

    public T req_data;

    public BaseReqBean() {
        // Needs a direct subclass with a concrete type argument, or this cast throws; a
        // newInstance failure leaves req_data null.
        Class<T> reqDataCls = (Class<T>) ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            req_data = reqDataCls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "BaseReqBean{" +
                "req_data=" + req_data +
                "} ";
    }
}
