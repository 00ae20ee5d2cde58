/*
 * Response to blocking a user; RespData carries only a long timestamp.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送屏蔽用户请求的响应实体类。
 */
public class BlockUserRespBean extends BaseRespBean<BlockUserRespBean.RespData> {

    public static class RespData {

        public long timestamp;

    }
}
