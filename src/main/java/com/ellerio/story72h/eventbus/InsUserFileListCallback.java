/*
 * Turns a file-list reply for a tagged user query into a FileListEvent with mode 1, whose tag
 * copies the request's string value. Success posts the returned files or an empty list, and
 * failure posts an empty list, so a subscriber matching by tag gets an answer unless state 1
 * arrives with a null body.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.QueryInsUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.common.FileListEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class InsUserFileListCallback extends ResultCallback<QueryInsUserFileListRespBean> {

    final MainEventDispatcher owner;
    final StringEvent request;

    InsUserFileListCallback(MainEventDispatcher owner, StringEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResult(ResultMsg msg, QueryInsUserFileListRespBean bean) {
        switch (msg.state) {
            case 1:
                // At state 1, a null bean or null resp_data posts nothing at all.
                if (bean != null && bean.resp_data != null) {
                    FileListEvent fileListEvent = new FileListEvent();
                    fileListEvent.mode = 1;
                    fileListEvent.tag = request.value;
                    // A null or empty result becomes a new empty list, so this branch never posts
                    // a null files list.
                    if (bean.resp_data != null
                            && bean.resp_data.file_attributes != null
                            && bean.resp_data.file_attributes.size() != 0 ) {
                        fileListEvent.files = bean.resp_data.file_attributes;
                    } else {
                        fileListEvent.files = new ArrayList<>();
                    }
                    EventBus.getDefault().post(fileListEvent);
                }
                break;
            // Failure uses the same mode and tag as success, so subscribers cannot tell an empty
            // success from a failure by the event alone.
            default:
                //操作失败
                FileListEvent fileListEvent = new FileListEvent();
                fileListEvent.mode = 1;
                fileListEvent.tag = request.value;
                fileListEvent.files = new ArrayList<>();
                EventBus.getDefault().post(fileListEvent);
                break;
        }
    }
}
