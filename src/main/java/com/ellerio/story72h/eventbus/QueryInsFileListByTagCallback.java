/*
 * Handles the reply to a tag-based file query by turning the returned file attributes into
 * CardInfo objects. It posts them as a CardListEvent for the requester named in the
 * StringTripleEvent. On success, an Rx chain drops nulls, builds the cards and collects them once.
 * The default branch posts the same event shape with null cards.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.resp.QueryInsFileListByTagRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.eventbus.filelist.CardListEvent;
import com.ellerio.story72h.eventbus.filelist.StringTripleEvent;

import de.greenrobot.event.EventBus;

class QueryInsFileListByTagCallback extends ResultCallback<QueryInsFileListByTagRespBean> {

    final MainEventDispatcher outer;
    final StringTripleEvent listener;

    QueryInsFileListByTagCallback(MainEventDispatcher outer, StringTripleEvent listener)
    {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onResult(ResultMsg resultMsg, final QueryInsFileListByTagRespBean result) {
        switch (resultMsg.state) {
            case 1: {
                // With state 1 but no response data, neither branch posts, so the requester gets
                // no event in that case.
                if (outer.hasResponseData(result)) {
                    // No scheduler is set, so this chain runs on the calling thread and the event
                    // is posted before onResult returns.
                    rx.Observable.from(result.resp_data.file_attributes)
                            .filter(new NonNullFileAttributeFilter(this))
                            .map(new FileAttributeToCardFunc(this))
                            .toList()
                            .subscribe(new InsFileCardsSubscriber(this));
                }
            }
            break;
            // Any other state posts an event with null cards. The requester still gets a reply for
            // its requester.
            default: {
                //post empty result.
                CardListEvent ev = new CardListEvent();
                ev.tagName = listener.tagName;
                ev.cards = null;
                ev.requester = listener.requester;
                ev.loadType = listener.loadType;
                EventBus.getDefault().post(ev);
            }
            break;
        }
    }

}
