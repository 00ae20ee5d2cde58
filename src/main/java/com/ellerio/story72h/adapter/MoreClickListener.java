/*
 * Opens the card's "more" menu after checking that the holder still has a position and the card
 * has a non-zero file_id. The card's publisher is compared with the current session user. The
 * user's own cards get the menu with a delete option, handled by OwnCardOptionListener; other
 * cards get the menu handled by OtherCardOptionListener. Opening either menu does not require a
 * login.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ShareDialogs;

/**
 * "更多"按钮的点击监听
 */
class MoreClickListener implements View.OnClickListener {

    final CardListAdapter2 adapter;
    final TypedViewHolder holder;

    MoreClickListener(CardListAdapter2 adapter, TypedViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int index = holder.getAdapterPosition();
        if (index == -1) {
            return;
        }

        CardInfo info = adapter.cards.get(index);
        if (info.file_id == 0) {
            return;
        }
        //自己发布的卡片显示带删除选项的菜单
        if (info.publish_id == CurrentSession.getInstance().getUserId()) {
            ShareDialogs.showImageDeleteMenu(adapter.context, new OwnCardOptionListener(this, info));
        } else {
            ShareDialogs.showImageMenu(adapter.context, new OtherCardOptionListener(this, info));
        }
    }
}
