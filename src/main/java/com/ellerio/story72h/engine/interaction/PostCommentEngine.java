/*
 * Contract for posting a comment, typed to PostCommentReqBean and PostCommentRespBean.
 */
package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.req.PostCommentReqBean;
import com.ellerio.story72h.bean.net.resp.PostCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

public interface PostCommentEngine extends BaseInteractionEngine<PostCommentReqBean, PostCommentRespBean> {

    /**
     * Takes a whole Comment bean rather than separate fields. The PostCommentRespBean is delivered
     * to the callback.
     */
    EngineHandler postComment(Comment comment, ResultCallback<PostCommentRespBean> callback);

}
