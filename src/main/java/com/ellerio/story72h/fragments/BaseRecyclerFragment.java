/*
 * Base for card-list fragments: it binds a SuperRecyclerView and two optional network-error views,
 * wires refresh, load-more and scroll listeners, and keeps cardList in step with bus events. It
 * registers on the default EventBus in onCreate and unregisters in onDestroy, so its
 * onEventMainThread handlers run only between those calls. Subclasses supply the list type, which
 * picks the scroll listener and how removals are redrawn, plus initViews, initData and
 * initAdapter. Network state is read from NetworkUtils on resume and from ConnectionState events
 * afterwards.
 */
package com.ellerio.story72h.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.eventbus.ConnectionState;
import com.ellerio.story72h.eventbus.ItemIdEvent;
import com.ellerio.story72h.eventbus.common.UserIdEvent;
import com.ellerio.story72h.fragments.base.BaseCardFragment;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.util.NetworkUtils;
import com.ellerio.story72h.view.LoadMoreListener;
import com.ellerio.story72h.view.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class BaseRecyclerFragment extends BaseCardFragment implements LoadMoreListener {

    @InjectView(R.id.list)
    public SuperRecyclerView mList;
    @InjectView(R.id.tv_network_error)
    @Optional TextView tvNetworkError;
    @InjectView(R.id.tv_network_error2)
    @Optional TextView tvNetworkError2;

    protected LinearLayoutManager layoutManager;
    /**
     * Starts empty; the ItemIdEvent and UserIdEvent handlers scan it, and the UserIdEvent handler
     * removes from it.
     */
    protected ArrayList<CardInfo> cardList = new ArrayList<>();

    protected DbCommentDao commentDao;
    protected DbFileAttrsInfoDao fileAttrsDao;

    public Handler handler;

    /**
     * True after showNetworkError ran with both views bound, false after hideNetworkError did;
     * unchanged when either error view is missing.
     */
    public boolean networkErrorShown;

    // ---------- bootstrap ----------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration pairs with the unregister in onDestroy; the DAOs and the handler are set up
        // before super.onCreate runs.
        EventBus.getDefault().register(this);
        initDaos();
        handler = new Handler();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A network type of 0 shows the error views and any other value hides them; both calls do
        // nothing if the error views are absent from the layout.
        if (NetworkUtils.getNetworkType(getActivity()) == 0) {
            showNetworkError();
        } else {
            hideNetworkError();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_list, null);
        // Binding must come before initList, which dereferences mList at once.
        ButterKnife.inject(this, root);
        // The list and layout manager are set up before initViews, so subclasses can use them
        // there.
        initList();
        initViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // reset nulls mList and both error views, which is why the later callbacks check them for
        // null.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // ---------- init methods ----------
    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initAdapter();

    private void initList() {
        initLayoutManager();
        mList.setRefreshListener(new RecyclerRefreshListener(this));

        // only these list types get the extra scroll listener
        int type = getListType();
        if (type == 3 || type == 6 || type == 4 || type == 10 || type == 14) {
            mList.setOnScrollListener(new VisibleCardScrollListener(this));
        }
    }

    private void initLayoutManager() {
        layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);
        mList.setRefreshingColorResources(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        mList.setupMoreListener(this, 3);
    }

    protected abstract int getListType();

    private void initDaos() {
        DaoSession session = Story72hApp.getInstance().getDaoSession();
        commentDao = session.getDbCommentDao();
        fileAttrsDao = session.getDbFileAttrsInfoDao();
    }

    // ---------- inner methods ----------
    public void reloadData() {
        // Runs only when the list, its layout manager and inner RecyclerView all exist; the
        // scroll-to-top runs on the next main-thread turn and the offset runnable 500 ms later.
        if (layoutManager != null && mList != null && mList.getRecyclerView() != null) {
            MainThreadHandler.post(new RecyclerScrollTopRunnable(this));
            MainThreadHandler.postDelayed(new RecyclerOffsetRunnable(this), 500L);
        }
    }

    public void stopRefreshing() {
        // Returns early when there is no list, the fragment is detached, not added or being
        // removed, or its activity is finishing; otherwise refreshing is cleared only if it is on.
        if (mList == null || getActivity() == null || isDetached() || !isAdded() ||
                isRemoving() || getActivity().isFinishing()) {
            return;
        }
        SwipeRefreshLayout l = mList.getSwipeToRefresh();
        if (l != null && l.isRefreshing()) {
            l.setRefreshing(false);
        }
    }

    public void onEventMainThread(ConnectionState e) {
        // Only CONNECTED and DISCONNECTED change the error views; any other state passes without
        // effect.
        switch (e) {
            case CONNECTED:
                hideNetworkError();
                break;
            case DISCONNECTED:
                showNetworkError();
                break;
        }
    }

    @OnClick(R.id.tv_network_error)
    @Optional
    public void onClick() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    private void hideNetworkError() {
        if (tvNetworkError != null && tvNetworkError2 != null) {
            tvNetworkError.setVisibility(View.GONE);
            tvNetworkError2.setVisibility(View.GONE);
            networkErrorShown = false;
        }
    }

    private void showNetworkError() {
        if (tvNetworkError != null && tvNetworkError2 != null) {
            tvNetworkError.setVisibility(View.VISIBLE);
            // The second error view appears only while the list's empty view is visible, so a list
            // with content shows just the first; hideNetworkError hides both regardless.
            if (mList.getEmptyView().getVisibility() == View.VISIBLE) {
                tvNetworkError2.setVisibility(View.VISIBLE);
            }
            networkErrorShown = true;
        }
    }

    public void onEventMainThread(ItemIdEvent event) {
        // Every card whose file_id matches itemId triggers a full adapter refresh, so two matches
        // refresh twice; no match leaves the list untouched.
        for (int i = 0; i < cardList.size(); i++) {
            CardInfo info = cardList.get(i);
            if (info.file_id == event.itemId && mList != null) {
                mList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(UserIdEvent e) {
        if (e.userId != null) {
            int removedIndex = -1;
            // The loop keeps overwriting removedIndex, so with duplicate ids only the last
            // matching card is chosen.
            for (int i = 0; i < cardList.size(); i++) {
                CardInfo cardInfo = cardList.get(i);
                if (e.userId.equals(cardInfo.file_id)) {
                    removedIndex = i;
                }
            }
            if (removedIndex == -1) {
                return;
            }

            CardInfo removedCard = cardList.get(removedIndex);
            cardList.remove(removedCard);
            if (mList != null && mList.getAdapter() != null) {
                // List types 1, 5 and 7 always redraw the whole list; other types animate the
                // single removal at removedIndex, except that emptying the list falls back to a
                // full redraw.
                if (getListType() == 1 || getListType() == 5 || getListType() == 7) {
                    mList.getAdapter().notifyDataSetChanged();
                } else {
                    if (cardList.size() == 0) {
                        mList.getAdapter().notifyDataSetChanged();
                    } else {
                        mList.getAdapter().notifyItemRemoved(removedIndex);
                    }
                }
            }
        }
    }

}
