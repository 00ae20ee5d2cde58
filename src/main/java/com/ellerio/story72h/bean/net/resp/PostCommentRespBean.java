/*
 * Response to posting a new comment, returning a Comment object in RespData.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

/**
 * 发送提交新评论信息的请求的响应实体类。
 */
public class PostCommentRespBean extends BaseRespBean<PostCommentRespBean.RespData> {

    public static class RespData {

        public Comment comment;

    }
}
