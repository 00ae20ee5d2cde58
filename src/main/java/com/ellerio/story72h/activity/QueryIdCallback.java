package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

/**
 * The story's attributes: its image for the title.
 */
class QueryIdCallback extends ResultCallback<QueryIdRespBean> {

    final CommentsActivity activity;

    QueryIdCallback(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ResultMsg msg, QueryIdRespBean respBean) {
        if (msg.state == 1 && activity.isAlive() && respBean.resp_data.file_attribute != null) {
            ImageCache.display(activity.fileId + "", DownloadFileEngine.ImageSizeType.small,
                    respBean.resp_data.file_attribute.file_transfer_url, activity.ivTitle,
                    ImageLoadHelper.getMemoryCacheOptions());
        }
    }
}
