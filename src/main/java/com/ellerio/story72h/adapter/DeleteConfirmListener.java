/*
 * On the confirm button of the delete dialog, posts a PagedIdEvent that names the card to remove.
 * A local card (cardType 1) is identified by its type and localDbId; any other card is identified
 * only by file_id, and type keeps its default.
 */
package com.ellerio.story72h.adapter;

import android.content.DialogInterface;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.common.PagedIdEvent;

import de.greenrobot.event.EventBus;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final CardListAdapter2 adapter;
    final CardInfo info;

    DeleteConfirmListener(CardListAdapter2 adapter, CardInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PagedIdEvent pagedIdEvent = new PagedIdEvent();
        if (info.cardType == 1) {
            pagedIdEvent.type = info.cardType;
            pagedIdEvent.localDbId = info.localDbId;
        } else {
            pagedIdEvent.fileId = info.file_id;
        }
        EventBus.getDefault().post(pagedIdEvent);
    }
}
