/*
 * When the dialog button is clicked, posts a PagedIdEvent naming the card to delete. Cards of type
 * 1 are identified by their type and localDbId. All other cards are identified by file id alone,
 * and the event's type keeps its default.
 */
package com.ellerio.story72h.adapter;

import android.content.DialogInterface;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.common.PagedIdEvent;

import de.greenrobot.event.EventBus;

class DeleteCardDialogListener implements DialogInterface.OnClickListener {
    final CardListAdapter adapter;
    final CardInfo info;

    DeleteCardDialogListener(CardListAdapter a, CardInfo i) {
        adapter = a;
        info = i;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        PagedIdEvent idEvent = new PagedIdEvent();
        if (info.cardType == 1) {
            idEvent.type = info.cardType;
            idEvent.localDbId = info.localDbId;
        } else {
            idEvent.fileId = info.file_id;
        }
        EventBus.getDefault().post(idEvent);
    }
}
