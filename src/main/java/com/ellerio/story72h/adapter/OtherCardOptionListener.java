/*
 * Acts on the option picked in the menu for someone else's card, passing every action to the
 * adapter reached through the MoreClickListener.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;

/**
 * 对其他人的文件的更多的操作选择
 */
class OtherCardOptionListener implements ListPickDialogListener {

    final MoreClickListener outer;
    final CardInfo card;

    OtherCardOptionListener(MoreClickListener outer, CardInfo card) {
        this.outer = outer;
        this.card = card;
    }

    @Override
    public void onOptionSelected(int position) {
        // Option 0 shows the full image for anyone. Option 1 confirms a report and option 2 posts
        // the file id event, and both run only after checkLogin passes. Any other position does
        // nothing.
        switch (position) {
            case 0:
                // 查看大图
                outer.adapter.showFullImage(card);
                break;

            case 1:
                if (!outer.adapter.checkLogin()) {
                    return;
                }

                outer.adapter.confirmReport(card.file_id);
                break;

            case 2:
                if (!outer.adapter.checkLogin()) {
                    return;
                }
                outer.adapter.postFileIdEvent(card.file_id);
                break;

            default:
                break;
        }
    }
}
