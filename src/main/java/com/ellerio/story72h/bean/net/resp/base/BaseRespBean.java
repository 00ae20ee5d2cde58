/*
 * Generic response envelope carrying a status flag (the two constants give its failure and success
 * values), a numeric code, an info text and a payload whose type each response picks through T.
 */
package com.ellerio.story72h.bean.net.resp.base;

import com.ellerio.story72h.bean.base.BaseBean;

/**
 * 响应数据基类
 */
public class BaseRespBean<T> extends BaseBean {

    /**
     * 请求失败
     */
    public static final int RESULT_FAILED = 0;
    /**
     * 请求成功
     */
    public static final int RESULT_SUCCESS = 1;

    public int result;
    public int code;
    public String info;
    public T resp_data;

    @Override
    public String toString() {
        // Uses the runtime class name, so subclasses print under their own name without overriding
        // this.
        return this.getClass().getSimpleName() + "{" +
                "result=" + result +
                ", code=" + code +
                ", info='" + info + '\'' +
                ", resp_data=" + resp_data +
                '}';
    }
}
