/*
 * Acts only when the list's scroll state becomes idle. It reads the first and last visible
 * positions from the fragment's layoutManager. For each visible card in fragment.cardList it posts
 * one LongIdEvent carrying the card's file_id and file_last_update.
 */
package com.ellerio.story72h.fragments;

import android.support.v7.widget.RecyclerView;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.common.LongIdEvent;

import de.greenrobot.event.EventBus;

/**
 * 找到屏幕可见的card，为每个card发送更新事件。
 */
class VisibleCardScrollListener extends RecyclerView.OnScrollListener {

    final BaseRecyclerFragment fragment;

    VisibleCardScrollListener(BaseRecyclerFragment brf) {
        this.fragment = brf;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // 查找.
                int firstVisibleIndex = fragment.layoutManager.findFirstVisibleItemPosition();
                int lastVisibleIndex = fragment.layoutManager.findLastVisibleItemPosition();
                // -1 from either lookup means no visible item, so nothing is posted.
                if (-1 != firstVisibleIndex && -1 != lastVisibleIndex) {
                    // 查找到.
                    for (int i = firstVisibleIndex; i <= lastVisibleIndex && i >= 0 && i < fragment.cardList.size(); i++) {
                        CardInfo ci = fragment.cardList.get(i);
                        // Cards whose file_id is 0 get no event.
                        if (ci.file_id != 0) {
                            LongIdEvent event = new LongIdEvent(ci.file_id);
                            event.lastUpdate = ci.file_last_update;
                            EventBus.getDefault().post(event);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
