/*
 * Handles the category-list-with-files network result. On state 1 with non-null data, it copies
 * the file list and page into a CategoryFilesEvent and posts it on the default EventBus. Any other
 * state posts nothing, and a success with null data is only logged.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.GetCategoryListWithFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.util.LogUtils;

import de.greenrobot.event.EventBus;

class CategoryFileListCallback extends BaseEngine.ResultCallback<GetCategoryListWithFileRespBean> {

    final MainEventDispatcher engine;

    CategoryFileListCallback(MainEventDispatcher engine) {
        this.engine = engine;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg msg, GetCategoryListWithFileRespBean bean) {
        switch (msg.state) {
            case 1:
                // Both the bean and its resp_data must be non-null before reading their fields, or
                // the access would throw a NullPointerException.
                if(bean != null && bean.resp_data != null) {
                    CategoryFilesEvent categoryFilesEvent = new CategoryFilesEvent();
                    categoryFilesEvent.files = bean.resp_data.category_file_list;
                    categoryFilesEvent.page = bean.resp_data.page;
                    EventBus.getDefault().post(categoryFilesEvent);
                } else {
                    LogUtils.logError("NET", "请求成功,但获得网络数据为空");
                }
                break;
            default:
                break;
        }
    }
}
