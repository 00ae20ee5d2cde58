/*
 * Shows cards in a three-column grid inside a SuperRecyclerView that supports pull-to-refresh and
 * load-more, leaving the data requests to subclasses. onCreateView builds the list and the adapter
 * from createAdapter, then registers the fragment on the EventBus, and onDestroyView unregisters
 * it. setupList runs in onActivityCreated, after the layout manager and adapter already exist. A
 * refresh, started here or by BaseRefreshListener, ends when stopRefreshing is called or when a
 * timeout posted 8000 ms later runs.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.adapter.BaseGridCardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.common.UserIdEvent;
import com.ellerio.story72h.fragments.base.BaseCardFragment;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.view.LoadMoreListener;
import com.ellerio.story72h.view.SuperRecyclerView;
import com.ellerio.story72h.view.divider.ListDividerBuilder;
import com.ellerio.story72h.view.divider.ListSpacingBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class BaseRecyclerFragment3 extends BaseCardFragment implements LoadMoreListener {
    public GridLayoutManager layoutManager;
    public BaseGridCardAdapter adapter;
    /**
     * Cards the adapter draws. Subclasses fill this list, and the UserIdEvent handler removes from
     * it. Indexes in this list are passed to notifyItemRemoved as adapter positions.
     */
    public ArrayList<CardInfo> cards = new ArrayList<>();
    public SuperRecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_superrecyclerview_activity, null);
        list = (SuperRecyclerView) view.findViewById(R.id.homefeed_list);
        // setupRecyclerView calls createAdapter, so a subclass's adapter is built here, before
        // setupList runs in onActivityCreated.
        setupRecyclerView();
        // Registration is paired with the unregister in onDestroyView, so the onEventMainThread
        // handlers only run while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setupList runs before the superclass's onActivityCreated. It can rely on layoutManager
        // and adapter, which onCreateView already set up.
        setupList();
        super.onActivityCreated(savedInstanceState);
    }

    public abstract void setupList();

    public abstract void requestData();

    public abstract void requestMore();

    public abstract BaseGridCardAdapter createAdapter();

    private void setupRecyclerView() {
        // GridSpacingProvider2 and HeaderSpanSizeLookup also hard-code 3 columns, so all three
        // must be changed together.
        int spanCount = 3;
        layoutManager = new GridLayoutManager(getActivity(), spanCount);
        list.setLayoutManager(layoutManager);
        list.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        list.setupMoreListener(this, 3);
        list.addItemDecoration(new ListSpacingBuilder(getActivity()).marginResId(R.dimen.card_inset).colorResId(R.color.feed_background).build());
        list.addItemDecoration(new ListDividerBuilder(getActivity()).colorResId(R.color.feed_background).sizeProvider(new GridSpacingProvider2(this)).build());
        list.setNumberBeforeMoreIsCalled(12);
        // Lets the pool hold up to 30 spare views of view type 0, more than RecyclerView's default
        // of 5 per type.
        list.getRecyclerView().getRecycledViewPool().setMaxRecycledViews(0, 30);
        list.setRefreshListener(new BaseRefreshListener(this));
        adapter = createAdapter();
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Does nothing until the view and its SwipeRefreshLayout exist. The timeout only hides the
     * spinner; it does not cancel the request sent by requestData.
     */
    public void refresh() {
        if (list != null && list.getSwipeToRefresh() != null) {
            list.getSwipeToRefresh().setRefreshing(true);
            requestData();
            MainThreadHandler.postDelayed(new ReloadTimeoutRunnable(this), 8000);
        }
    }

    /**
     * Removes the card whose file_id equals event.userId. The loop never breaks, so if several
     * cards match, the index of the last match is used.
     */
    public void onEventMainThread(UserIdEvent event) {
        if (event.userId != null) {
            // 从列表中找到.
            int index = -1;
            for (int i = 0; i < cards.size(); i++) {
                CardInfo ci = cards.get(i);
                if (event.userId.equals(ci.file_id)) {
                    index = i;
                }
            }
            if (index != -1) {
                final CardInfo ci = cards.get(index);
                if (list != null && list.getAdapter() != null) {
                    cards.remove(ci);
                    // If the list is now empty, the adapter redraws everything. Otherwise the
                    // single removal is animated, with a full redraw if notifyItemRemoved throws.
                    if (cards.size() == 0) {
                        list.getAdapter().notifyDataSetChanged();
                    } else {
                        try {
                            list.getAdapter().notifyItemRemoved(index);
                        } catch (Exception e) {
                            list.getAdapter().notifyDataSetChanged();
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike refresh, this does not check list for null, so it must only be called after
     * onCreateView has run.
     */
    public void stopRefreshing() {
        SwipeRefreshLayout ptr = list.getSwipeToRefresh();
        if (ptr != null && ptr.isRefreshing()) {
            ptr.setRefreshing(false);
        }
    }

    /**
     * Posts a smooth scroll to item 0, then a jump to position 0 with offset 0 after 500 ms. The
     * jump leaves item 0 flush with the top once the smooth scroll has had time to run.
     */
    public void scrollToTop() {
        if (isReady()) {
            if (layoutManager != null && list != null && list.getRecyclerView() != null) {
                MainThreadHandler.post(new ListScrollTopRunnable(this));
                MainThreadHandler.postDelayed(new ListOffsetRunnable(this), 500);
            }
        }
    }

    @Override
    public void onLoadMore(int current_page, int previous_page_size, int max_items) {
        if (adapter.showFooter && cards.size() != 0) {
            requestMore();
        }
    }
}
