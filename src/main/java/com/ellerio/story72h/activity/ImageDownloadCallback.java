/*
 * On a successful id query for TestProcessBarDemoActivity, takes the returned file attribute and
 * asks ImageCache to show the original-size image in the activity's image view, passing the
 * activity's progress bar along. Results with any other state do nothing.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;

/**
* TestProcessBarDemoActivity的查询回调，成功后加载原图
*/
class ImageDownloadCallback extends BaseEngine.ResultCallback<QueryIdRespBean> {

    final TestProcessBarDemoActivity activity;

    ImageDownloadCallback(TestProcessBarDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, QueryIdRespBean respBean) {
        if (resultMsg.state == 1) {
            FileAttribute fileAttribute = respBean.resp_data.file_attribute;
            // The numeric file id is passed as a string by concatenation, e.g. 42 becomes "42",
            // together with its transfer url.
            ImageCache.display("" + fileAttribute.file_id, DownloadFileEngine.ImageSizeType.origin,
                    fileAttribute.file_transfer_url, activity.imageView,
                    activity.processBar,
                    ImageLoadHelper.getDisplayOptions(), null);
        }
    }
}
