/*
 * Handles a user file-list reply. On state 1 with data, it keeps attributes that are non-null with
 * a positive file_id and saves them through FileInfoSaver. It then flattens them to ids, which
 * UserFileIdsSubscriber posts as an IdsPageEvent carrying the listener's tag id, requester and
 * load type. Other states post nothing.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.QueryUserFileListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.filelist.LongPairEvent;

class QueryUserFileListCallback extends ResultCallback<QueryUserFileListRespBean> {

    final MainEventDispatcher outer;
    final LongPairEvent listener;

    QueryUserFileListCallback(MainEventDispatcher outer, LongPairEvent listener)
    {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onResult(ResultMsg resultMsg, final QueryUserFileListRespBean result) {
        switch (resultMsg.state) {
            case 1: {
                if (outer.hasResponseData(result)) {
                    // The first toList runs before doOnNext, so the save sees the whole filtered
                    // list in one call and flatMap receives that same list.
                    rx.Observable.from(result.resp_data.file_attributes)
                            .filter(new ValidFileAttributeFilter(this))  //过滤非法的FileAttribute.
                            .toList()
                            .doOnNext(new SaveFileAttributesAction(this))  //保存FileAttribute.
                            .flatMap(new FileAttributesToIdsFunc(this))   //将FileAttribute转换成file_id, 并输出一个观察者对象.
                            .toList()
                            .subscribe(new UserFileIdsSubscriber(this));    //发送一个用户文件列表刷新事件.
                }
            }
            break;
        }
    }
}
