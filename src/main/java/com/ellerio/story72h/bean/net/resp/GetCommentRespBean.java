/*
 * Response to fetching comments: comment_list starts as an empty ArrayList, while the string
 * spam_list starts null.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送获取评论信息的请求的响应实体类。
 */
public class GetCommentRespBean extends BaseRespBean<GetCommentRespBean.RespData> {

    public static class RespData {

        public List<Comment> comment_list = new ArrayList<>();

        public List<String> spam_list;

    }
}
