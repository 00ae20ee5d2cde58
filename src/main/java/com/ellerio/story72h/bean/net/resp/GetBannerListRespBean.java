/*
 * Response carrying the home page banner data as a Banner list, null until it is assigned.
 */
package com.ellerio.story72h.bean.net.resp;

import com.ellerio.story72h.bean.net.Banner;
import com.ellerio.story72h.bean.net.resp.base.BaseRespBean;

import java.util.List;

/**
 * 请求首页banner数据的响应的实体类。
 */
public class GetBannerListRespBean extends BaseRespBean<GetBannerListRespBean.RespData> {

    public static class RespData {
        public List<Banner> banner_list;
    }
}
