/*
 * Handles a click on a dialog button by posting an IdEvent with the stored favorite id on the
 * default EventBus, whichever button the listener is attached to. Subscribers elsewhere carry out
 * the action.
 */
package com.ellerio.story72h.adapter;

import android.content.DialogInterface;

import com.ellerio.story72h.eventbus.common.IdEvent;

import de.greenrobot.event.EventBus;

class CancelFavoriteDialogListener implements DialogInterface.OnClickListener {
    final CardListAdapter adapter;
    final long favoriteId;

    CancelFavoriteDialogListener(CardListAdapter a, long favId) {
        adapter = a;
        favoriteId = favId;
    }

    @Override public void onClick(DialogInterface dialogInterface, int i) {
        IdEvent idEvent = new IdEvent();
        idEvent.id = favoriteId;
        EventBus.getDefault().post(idEvent);
    }
}
