/*
 * Runs an RxJava pipeline over a state-1 hot-file result that has data. Invalid attributes are
 * dropped and the rest are collected into one list. That list is saved, mapped to file ids,
 * collected again, and posted through FileIdListSubscriber. The listener supplies the tags that
 * the subscriber copies into the event.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.QueryHotFileRespBean;
import com.ellerio.story72h.engine.base.BaseEngine;

class HotFileCallback extends BaseEngine.ResultCallback<QueryHotFileRespBean> {
    final MainEventDispatcher engine;
    final com.ellerio.story72h.eventbus.filelist.PageSizeEvent listener;
    HotFileCallback(MainEventDispatcher engine, com.ellerio.story72h.eventbus.filelist.PageSizeEvent listener) {
        this.engine = engine;
        this.listener = listener;
    }
    @Override
    public void onResult(BaseEngine.ResultMsg msg, QueryHotFileRespBean bean) {
        switch (msg.state) {
            case 1:
                if(engine.hasResponseData(bean)) {
                    // No scheduler is set, so the whole chain runs synchronously on the thread
                    // that delivers this result.
                    rx.Observable.from(bean.resp_data.file_attributes)
                            .filter(new ValidFileFilter(this))
                            .toList()
                            .doOnNext(new FileListSaveAction(this))
                            .flatMap(new FileAttributeListMapper(this))
                            .toList()
                            .subscribe(new FileIdListSubscriber(this));
                }
                break;
            default:
                break;
        }
    }
}
