/*
 * Forwards a user file-list reply to the dispatcher under code 9 with merge flag true when state
 * is 1 and the list is non-empty. Unlike the merge callbacks shown here, it updates no CardCache
 * id set.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;

import java.util.List;

class UserFileListCallback2 extends ResultCallback<QueryUserFileListRespBean> {

    final MainEventDispatcher owner;

    UserFileListCallback2(MainEventDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ResultMsg msg, QueryUserFileListRespBean bean) {
        switch (msg.state) {
            case 1:
                if (bean.resp_data != null) {
                    final List<FileAttribute> fileAttributes = bean.resp_data.file_attributes;
                    // A null or empty list sends nothing, so the dispatcher only receives pages
                    // with at least one file.
                    if (null != fileAttributes && fileAttributes.size() > 0) {
                        owner.dispatchFileList(fileAttributes, 9, true);
                    }
                }
                break;
            default:
                break;
        }
    }
}
