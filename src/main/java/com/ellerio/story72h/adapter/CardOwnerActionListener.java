/*
 * Handles the image menu shown for cards published by someone else. Option 0 shows the full image
 * with no login check. Options 1 and 2 first require the adapter's login check, then report the
 * card's file or post a card event for it. Other indices do nothing.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;

class CardOwnerActionListener implements ListPickDialogListener {
    final CardMoreClickListener parent;
    final CardInfo info;

    CardOwnerActionListener(CardMoreClickListener p, CardInfo i) {
        parent = p;
        info = i;
    }

    @Override public void onOptionSelected(int index) {
        switch (index) {
            case 0:
                parent.adapter.showFullImage(info);
                break;
            case 1:
                if (parent.adapter.checkLogin()) {
                    parent.adapter.confirmReport(info.file_id);
                }
                break;
            case 2:
                if (parent.adapter.checkLogin()) {
                    parent.adapter.postCardEvent(info.file_id);
                }
                break;
            default:
                break;
        }
    }
}
