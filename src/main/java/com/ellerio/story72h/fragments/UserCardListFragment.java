/*
 * Shows a pageable card list inside UserHomeDetailActivity, either one user's cards or a tag's
 * cards, chosen by the activity's userType. The list is seeded from CardCache.cardsByDate and
 * scrolled to the position passed in. Paging goes through the activity, which pushes results back
 * through replaceCards and appendCards. The remaining public methods let the activity switch the
 * adapter's edit mode and ask about the list.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.activity.UserHomeDetailActivity;
import com.ellerio.story72h.adapter.HomeCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.util.CardComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserCardListFragment extends BaseRecyclerFragment {

    public static final String KEY_USER_ID = "userId";
    public static final String KEY_NICK_NAME = "nickName";
    private static final String KEY_POSITION = "position";

    public HomeCardAdapter adapter;
    protected int position;
    UserHomeDetailActivity activity;
    private Long userId;
    private String nickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be UserHomeDetailActivity, or this cast throws.
        activity = (UserHomeDetailActivity) getActivity();
        position = getArguments().getInt(KEY_POSITION);
        userId = getArguments().getLong(KEY_USER_ID);
        nickName = getArguments().getString(KEY_NICK_NAME);
    }

    @Override
    protected int getListType() {
        return 10;
    }

    @Override
    protected void initData() {
        activity.loadFirstPage();
    }

    @Override
    protected void initAdapter() {
        // Refills the existing list in place, so it needs initViews to have created cardList and
        // adapter first.
        cardList.clear();
        // The cache key is the user id as text for type 0, the activity's insParam for type 1, and
        // "0" for any other type.
        String key = "0";
        // 0: cards of a user, 1: cards of a tag
        switch (activity.userType) {
            case 0:
                key = userId + "";
                break;
            case 1:
                key = activity.insParam;
                break;
        }
        for (CardInfo card : CardCache.getInstance().cardsByDate.get(key)) {
            // Null entries in the cached list are skipped.
            if (card != null) {
                cardList.add(card);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        cardList = new ArrayList<>();
        String key = "0";
        switch (activity.userType) {
            case 0:
                key = userId + "";
                break;
            case 1:
                key = activity.insParam;
                break;
        }
        for (CardInfo card : CardCache.getInstance().cardsByDate.get(key)) {
            if (card != null) {
                cardList.add(card);
            }
        }

        adapter = new HomeCardAdapter(getActivity(), cardList);

        mList.setLayoutManager(layoutManager);
        mList.setAdapter(adapter);
        try {
            // Puts the card at the passed position at the top; if the scroll throws, the list
            // starts at the top instead.
            layoutManager.scrollToPositionWithOffset(position, 0);
        } catch (Exception ex) {
            layoutManager.scrollToPosition(0);
        }
    }

    public static UserCardListFragment newInstance(int position, long userId, String nickName) {
        UserCardListFragment fragment = new UserCardListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_POSITION, position);
        arguments.putLong(KEY_USER_ID, userId);
        arguments.putString(KEY_NICK_NAME, nickName);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onLoadMore(int i, int i2, int i3) {
        // An empty list has no cursor, so nothing is loaded.
        if (0 == cardList.size()) return;

        switch (activity.userType) {
            case 0:
                // User lists page by the last card's timestamp and skip the call when it is null;
                // tag lists pass the last card itself.
                Long time = cardList.get(cardList.size() - 1).timestamp;
                if (null != time)
                    activity.loadMore(time);
                break;
            case 1:
                CardInfo card = cardList.get(cardList.size() - 1);
                activity.loadInsPage(card);
                break;
        }
    }

    public void replaceCards(List<CardInfo> cards) {

        cardList.clear();
        cardList.addAll(cards);
        // Only user lists are re-sorted by timestamp; tag lists keep the order they were given.
        if (activity.userType == 0)
            Collections.sort(cardList, CardComparators.BY_TIMESTAMP);
        adapter.notifyDataSetChanged();
        hideNetworkError();
    }

    public void appendCards(List<CardInfo> cards) {
        for (CardInfo card : cards) {
            // Cards already in the list, judged by equals, are skipped, so a repeated page adds
            // nothing.
            if (!cardList.contains(card)) {
                cardList.add(card);
            }
        }
        if (activity.userType == 0)
            Collections.sort(cardList, CardComparators.BY_TIMESTAMP);
        adapter.notifyDataSetChanged();
        hideNetworkError();
    }

    private void hideNetworkError() {
        // Only stops the swipe-to-refresh spinner when it is running, and does nothing when mList
        // is null.
        if (mList != null) {
            SwipeRefreshLayout swipeToRefresh = mList.getSwipeToRefresh();
            if (swipeToRefresh != null && swipeToRefresh.isRefreshing()) {
                swipeToRefresh.setRefreshing(false);
            }
        }
    }

    public void initList() {
        // Leaves the adapter's edit mode and stops the refresh spinner.
        adapter.exitEditMode();
        hideNetworkError();
    }

    public boolean initLayoutManager() {
        // Reports whether the adapter is in edit mode.
        return adapter.isEditMode();
    }

    public void initDaos() {
        // Puts the adapter into edit mode.
        adapter.enterEditMode();
    }

    public boolean hasCards() {
        return !cardList.isEmpty();
    }

    public void scrollToTop() {
        mList.getRecyclerView().smoothScrollToPosition(0);
    }
}
