/*
 * Puts a RecyclerView inside a CustomSwipeToRefresh, with a centred empty-state image on top, all
 * in one FrameLayout. On every data change, an adapter observer clears the loading and refreshing
 * states and decides again whether to show the empty image. After each scroll, the inner scroll
 * listener checks how close the list is to its end and then forwards the scroll to an optional
 * outer listener. loadingMore blocks further load requests from the moment one is sent until the
 * adapter reports a change or setLoadingMore(false) is called.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellerio.story72h.R;

/**
 * A RecyclerView inside a pull-to-refresh layout (CustomSwipeToRefresh), with an empty view; asks its
 * LoadMoreListener for more once the last visible item comes within the set number of the end.
 */
public class SuperRecyclerView extends FrameLayout {

    private final CustomSwipeToRefresh swipeToRefresh;
    private final RecyclerView recyclerView;
    private final ImageView emptyView;
    private LoadMoreListener loadMoreListener;
    private RecyclerView.OnScrollListener externalScrollListener;
    /**
     * How close, in items, the last visible position must come to the item count before more are
     * requested; 10 until set.
     */
    private int itemsBeforeMore = 10;
    private int emptyViewType;
    /**
     * Set when a request is sent; cleared by any adapter change, by setAdapter or by
     * setLoadingMore.
     */
    private boolean loadingMore;

    /**
     * Only the current adapter has this registered, since setAdapter moves it from the old adapter
     * to the new one.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }
    };

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeToRefresh = new CustomSwipeToRefresh(context);
        // Pull-to-refresh stays off until setRefreshListener turns it on.
        swipeToRefresh.setEnabled(false);
        recyclerView = new RecyclerView(context);
        // A fixed id, so the inner list can be found by id and can save its view state.
        recyclerView.setId(R.id.super_recycler_list);
        swipeToRefresh.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new ImageView(context);
        emptyView.setImageResource(R.drawable.list_empty);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // The check runs first, so a load request goes out before the outer listener sees the
        // scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkMore();
                if (externalScrollListener != null) externalScrollListener.onScrolled(rv, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (externalScrollListener != null) externalScrollListener.onScrollStateChanged(rv, newState);
            }
        });
    }

    /**
     * Ends any load or refresh in progress, and shows the empty image only when a non-zero type is
     * set and the attached adapter has no items.
     */
    private void update() {
        loadingMore = false;
        swipeToRefresh.setRefreshing(false);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        emptyView.setVisibility(emptyViewType != 0 && adapter != null && adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    private void checkMore() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (loadMoreListener == null || lm == null || loadingMore) {
            return;
        }
        int lastVisible = -1;
        // The linear case also covers GridLayoutManager; a staggered grid gives one position per
        // span and the largest is kept. Other managers leave -1.
        if (lm instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, p);
            }
        }
        int total = lm.getItemCount();
        // E.g. 30 items, last visible 21 and threshold 10 leave 9, so one request goes out and
        // later scrolls wait for loadingMore to clear. Lists with -1 as last visible request
        // whenever they hold fewer items than the threshold, and empty lists never request.
        if (total > 0 && total - lastVisible <= itemsBeforeMore) {
            loadingMore = true;
            loadMoreListener.onLoadMore(total, itemsBeforeMore, lastVisible);
        }
    }

    /**
     * Moves the observer to the new adapter, then clears the loading flags and updates the empty
     * view at once.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(dataObserver);
        recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        update();
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeToRefresh.setEnabled(true);
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int color1, int color2, int color3, int color4) {
        swipeToRefresh.setColorSchemeResources(color1, color2, color3, color4);
    }

    /**
     * Leaves loadingMore as it is, so a pending request still blocks new ones.
     */
    public void setupMoreListener(LoadMoreListener listener, int max) {
        loadMoreListener = listener;
        itemsBeforeMore = max;
    }

    public void setLoadMoreListener(LoadMoreListener listener, int max) {
        setupMoreListener(listener, max);
    }

    public void setNumberBeforeMoreIsCalled(int max) {
        itemsBeforeMore = max;
    }

    /**
     * Lets the caller unblock requests, e.g. after a failed load that changed no data.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Keeps a single outer listener; a new one replaces the old, and null stops forwarding.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        externalScrollListener = listener;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Type 0 never shows the empty view; another type shows it while the adapter is empty. */
    public void setEmptyViewType(int type) {
        emptyViewType = type;
        update();
    }

    public void setEmptyImgClickListener(View.OnClickListener listener) {
        emptyView.setOnClickListener(listener);
    }
}
