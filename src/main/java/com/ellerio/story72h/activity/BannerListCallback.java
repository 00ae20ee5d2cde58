/*
 * Receives the banner-list response for TestActivity and logs the returned banner list under the
 * activity's tag. Any state other than 1 is ignored.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.resp.GetBannerListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

/**
* TestActivity的请求回调
*/
class BannerListCallback extends BaseEngine.ResultCallback<GetBannerListRespBean> {

    final TestActivity activity;

    BannerListCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetBannerListRespBean respBean) {
        // State 1 is treated as success, and respBean.resp_data is read only on that path.
        if (resultMsg.state == 1) {
            LogUtils.logInfo(activity.tag, "bean.resp_data.banner_list: " + respBean.resp_data.banner_list);
        }
    }
}
