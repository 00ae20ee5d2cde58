/*
 * Shows one story, chosen by the file id argument, in a single-item list. If CardCache already
 * holds the card, initViews shows it at once and posts a LongIdEvent for that id. Otherwise it
 * posts an ElapsedTimeEvent carrying the id, and the list fills when an ItemIdEvent arrives and
 * initAdapter reads the cache again.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.adapter.UnrestrictedCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.ElapsedTimeEvent;
import com.ellerio.story72h.eventbus.ItemIdEvent;
import com.ellerio.story72h.eventbus.common.LongIdEvent;
import com.ellerio.story72h.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 查看单个故事
 */
public class SingleCardFragment extends BaseRecyclerFragment {

    /**
     * Read from ARG_FILE_ID in onCreate; it is the CardCache key and is sent in the event's
     * elapsed field.
     */
    protected long fileId;
    protected UnrestrictedCardAdapter adapter;
    public static final String ARG_FILE_ID = "fileId";

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        fileId = getArguments().getLong(ARG_FILE_ID);
    }

    @Override
    protected int getListType() {
        return -1;
    }

    public void initList() {
        stopRefreshing();
    }

    @Override
    protected void initData() {
        ElapsedTimeEvent event = new ElapsedTimeEvent();
        event.elapsed = fileId;
        EventBus.getDefault().post(event);
    }

    @Override
    protected void initAdapter() {
        // Cleared first so that a repeated call never shows the card twice; a cache miss leaves
        // the list empty.
        cardList.clear();
        CardInfo cardInfo = CardCache.getInstance().cardInfos.get(fileId);
        if (cardInfo != null) {
            cardList.add(cardInfo);
        }
        // The adapter is created here when initViews found no cached card; if the list view does
        // not exist yet, the method returns and the adapter stays null, so a later call creates
        // it.
        if (adapter == null) {
            if (mList == null) {
                return;
            }
            adapter = new UnrestrictedCardAdapter(getActivity(), cardList);
            mList.setAdapter(adapter);
        }

        adapter.notifyDataSetChanged();

    }

    private void onDataEmpty() {
    }

    @Override
    protected void initViews() {
        cardList = new ArrayList<>();
        CardInfo cardInfo = CardCache.getInstance().cardInfos.get(fileId);
        if (cardInfo == null) {
            LogUtils.logDebug(TAG, "查看文件是否存在:" + fileId);
            ElapsedTimeEvent event = new ElapsedTimeEvent();
            event.elapsed = fileId;
            EventBus.getDefault().post(event);
        } else {
            cardList.add(cardInfo);
            adapter = new UnrestrictedCardAdapter(getActivity(), cardList);
            mList.setAdapter(adapter);

            EventBus.getDefault().post(new LongIdEvent(fileId));
            LogUtils.logDebug(TAG, "更新文件");
        }
    }

    @Override
    public void onEventMainThread(ItemIdEvent event) {
        initAdapter();
        stopRefreshing();
    }

    @Override
    public void onLoadMore(int arg0, int arg1, int arg2) {
        //单卡片不需要加载更多
    }
}
