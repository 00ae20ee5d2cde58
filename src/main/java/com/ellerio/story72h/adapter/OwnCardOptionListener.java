/*
 * Acts on the option picked in the menu for the user's own card, through the MoreClickListener's
 * adapter. Option 0 shows the full image, option 1 asks the user to confirm deleting the card, and
 * any other position is ignored. Neither action checks login here.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;

/**
 * 对自己的文件的更多的操作选择：全屏显示、删除
 */
class OwnCardOptionListener implements ListPickDialogListener {

    final MoreClickListener outer;
    final CardInfo card;

    OwnCardOptionListener(MoreClickListener outer, CardInfo card) {
        this.outer = outer;
        this.card = card;
    }

    @Override
    public void onOptionSelected(int position) {
        switch (position) {
            case 0:
                outer.adapter.showFullImage(card);
                break;

            case 1:
                outer.adapter.confirmDelete(card);
                break;

            default:
                break;
        }
    }
}
