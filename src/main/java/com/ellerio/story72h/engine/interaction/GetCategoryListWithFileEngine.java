package com.ellerio.story72h.engine.interaction;

import com.ellerio.story72h.bean.net.req.GetCategoryListWithFileReqBean;
import com.ellerio.story72h.bean.net.resp.GetCategoryListWithFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.EngineHandler;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;

/**
 * 获取用户收藏的分类列表（带分类的缩略图、添加Story数量等信息）
 */
public interface GetCategoryListWithFileEngine extends BaseInteractionEngine<GetCategoryListWithFileReqBean, GetCategoryListWithFileRespBean> {

    /**
     * 获取用户收藏的分类列表
     *
     * @param userId   我的用户ID (必选)
     * @param index    起始位置 (必选)
     * @param count    片段包含的数据条数 (必选)
     * @param withFile 是否返回分类封面
     */
    EngineHandler getCategoryListWithFile(String userId, int index, int count, int withFile, ResultCallback<GetCategoryListWithFileRespBean> callback);

}
