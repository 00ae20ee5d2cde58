/*
 * Turns a user-file-list response into a FileListEvent whose cursor holds the requested user id,
 * and posts it for every state-1 result. A missing or empty list becomes a new empty list, so
 * subscribers always receive a non-null files list. Other states post nothing.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.eventbus.common.FileListEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class UserFileListCallback extends BaseEngine.ResultCallback<QueryUserFileListRespBean> {
    /**
     * This is the id the caller asked for. It is kept even when the request itself sent null for
     * the current user.
     */
    final Long userId;
    final MainEventDispatcher dispatcher;

    UserFileListCallback(MainEventDispatcher dispatcher, Long userId) {
        this.dispatcher = dispatcher;
        this.userId = userId;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, QueryUserFileListRespBean respBean) {
        switch (resultMsg.state) {
            case 1:
                FileListEvent fileListEvent = new FileListEvent();
                fileListEvent.cursor = this.userId;
                // The three checks short-circuit in order, so a null resp_data never reaches the
                // file_attributes access.
                if (respBean.resp_data == null || respBean.resp_data.file_attributes == null ||
                        respBean.resp_data.file_attributes.size() == 0) {
                    fileListEvent.files = new ArrayList<>();
                } else {
                    fileListEvent.files = respBean.resp_data.file_attributes;
                }
                EventBus.getDefault().post(fileListEvent);
                break;
            default:
                break;
        }
    }
}
