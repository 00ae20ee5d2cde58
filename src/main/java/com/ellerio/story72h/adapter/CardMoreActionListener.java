/*
 * Handles the menu shown to a card's own publisher. Option 0 shows the full image and option 1
 * asks to confirm deletion, both through the adapter reached via the parent click listener. Any
 * other index does nothing.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;

class CardMoreActionListener implements ListPickDialogListener {
    final CardMoreClickListener parent;
    final CardInfo info;

    CardMoreActionListener(CardMoreClickListener p, CardInfo i) {
        parent = p;
        info = i;
    }

    @Override public void onOptionSelected(int index) {
        switch (index) {
            case 0:
                parent.adapter.showFullImage(info);
                break;
            case 1:
                parent.adapter.confirmDelete(info);
                break;
            default:
                break;
        }
    }
}
