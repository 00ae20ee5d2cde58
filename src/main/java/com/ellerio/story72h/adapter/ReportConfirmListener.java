package com.ellerio.story72h.adapter;

import android.content.DialogInterface;

import com.ellerio.story72h.eventbus.card.ReportEvent;

import de.greenrobot.event.EventBus;

/**
 * Posts a ReportEvent with the file id captured when the confirmation dialog was opened.
 */
class ReportConfirmListener implements DialogInterface.OnClickListener {
    final CardListAdapter2 adapter;
    final long fileId;

    ReportConfirmListener(CardListAdapter2 adapter, long fileId) {
        this.adapter = adapter;
        this.fileId = fileId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ReportEvent reportEvent = new ReportEvent();
        reportEvent.id = fileId;
        EventBus.getDefault().post(reportEvent);
    }
}
