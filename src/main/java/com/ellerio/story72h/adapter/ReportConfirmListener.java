package com.ellerio.story72h.adapter;

import android.content.DialogInterface;

import com.ellerio.story72h.eventbus.common.IdEvent;

import de.greenrobot.event.EventBus;

/**
 * Posts an IdEvent (report) with the file id captured when the confirmation dialog was opened.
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
        IdEvent reportEvent = new IdEvent();
        reportEvent.id = fileId;
        EventBus.getDefault().post(reportEvent);
    }
}
