/*
 * Response to a like request, whose RespData holds the int favorites count and prints it through
 * toString.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送点赞请求的响应实体类。
 */
public class FavourRespBean extends BaseRespBean<FavourRespBean.RespData> {

    public static class RespData {

        @Override
        public String toString() {
            return "RespData{" +
                    "favorites=" + favorites +
                    '}';
        }
        public int favorites;
    }
}
