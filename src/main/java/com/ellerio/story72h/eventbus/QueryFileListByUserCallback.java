/*
 * Handles the reply to a by-user file query. On state 1 with response data, it filters out invalid
 * attributes, saves the rest and maps them to file ids. FileIdsSubscriber then posts those ids.
 * The listener event is kept so the posted reply carries the same tag id, requester and load type.
 * Other states fall through without posting anything.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.resp.QueryFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.filelist.LongPairPageEvent;

class QueryFileListByUserCallback extends ResultCallback<QueryFileListRespBean> {

    final MainEventDispatcher outer;
    final LongPairPageEvent listener;

    QueryFileListByUserCallback(MainEventDispatcher outer, LongPairPageEvent listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onResult(ResultMsg resultMsg, QueryFileListRespBean result) {
        switch (resultMsg.state) {
            case 1: {
                // hasResponseData guards the from() call below; when it returns false, no event is
                // posted.
                if (outer.hasResponseData(result)) {
                    rx.Observable<FileAttribute> ob = rx.Observable.from(result.resp_data.file_attributes);
                    // The second toList gathers every id merged by flatMap into one list, so
                    // FileIdsSubscriber receives a single onNext per reply.
                    ob
                            .filter(new ValidFileAttributeFilterByUser(this))   //过滤非法的FileAttribute.
                            .toList()
                            .doOnNext(new SaveFileListAction(this))   //保存FileAttribute.
                            .flatMap(new FileAttributesToIdsObservableFunc(this))   //将FileAttribute转换成file_id, 并输出一个观察者对象.
                            .toList()
                            .subscribe(new FileIdsSubscriber(this));  //发送一个Id列表刷新事件.
                }
            }
            break;
        }
    }

}
