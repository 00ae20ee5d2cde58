/*
 * Applies a single-file update reply for the file named by a LongIdEvent. When state is 1, update
 * equals 1 and an attribute is present, it refreshes the card in CardCache, saves it to the
 * database and posts an ItemIdEvent with the request id; any other reply changes nothing.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileUpdateRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.common.LongIdEvent;
import com.ellerio.story72h.util.DbManager;

import de.greenrobot.event.EventBus;

class FileUpdateCallback extends ResultCallback<QueryFileUpdateRespBean> {

    final MainEventDispatcher owner;
    final LongIdEvent request;

    FileUpdateCallback(MainEventDispatcher owner, LongIdEvent request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void onResult(ResultMsg msg, QueryFileUpdateRespBean bean) {
        switch (msg.state) {
            case 1:
                // An update value other than 1 means nothing is applied, even when the reply
                // includes an attribute.
                if (bean.resp_data != null
                        && bean.resp_data.update == 1) {
                    FileAttribute file_attribute = bean.resp_data.file_attribute;
                    if (null != file_attribute) {
                        CardCache.getInstance().updateCard(file_attribute);
                        DbManager.getInstance().saveFile(file_attribute);

                        ItemIdEvent itemIdEvent = new ItemIdEvent();
                        itemIdEvent.itemId = request.id;
                        EventBus.getDefault().post(itemIdEvent);
                    }
                }
                break;
            default:

                break;
        }
    }
}
