/*
 * Favourite-post request parameters; ReqData carries the file_id, and its toString prints that id
 * inside a braced label.
 */
package com.ellerio.story72h.bean.net.req;

import com.ellerio.story72h.bean.net.req.base.BaseReqBean;

/**
 * 收藏帖子请求参数
 */
public class FavourReqBean extends BaseReqBean<FavourReqBean.ReqData> {

    public static class ReqData {
        public long file_id;

        @Override
        public String toString() {
            return "ReqDate{" +
                    "file_id=" + file_id +
                    '}';
        }
    }
}
