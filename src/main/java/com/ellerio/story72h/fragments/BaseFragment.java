/*
 * Base list screen that shows a refreshable card list, keeps an offline banner in step with
 * connectivity, and redraws single cards when bus events name their file. Setup follows the
 * fragment lifecycle: onCreate registers on the event bus and fetches the DAOs, then onCreateView
 * inflates the layout, binds the views, wires the list and finally calls the subclass initViews.
 * Subclasses supply initViews, loadData and initData. The event handlers treat indexes in cards as
 * adapter item positions. The offline and atBottom flags are public state written here.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.adapter.CardAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.event.ConnectionState;
import com.ellerio.story72h.event.FileUpdateEvent;
import com.ellerio.story72h.event.card.CardTeasingEvent;
import com.ellerio.story72h.dao.DaoManager;
import com.ellerio.story72h.dao.DbCommentDao;
import com.ellerio.story72h.dao.FileAttrsInfoDao;
import com.ellerio.story72h.dao.HotFileInfoDao;
import com.ellerio.story72h.dao.LocalCardInfoDao;
import com.ellerio.story72h.util.CardHelper;
import com.ellerio.story72h.util.NetworkUtil;
import com.ellerio.story72h.view.ListHost;
import com.ellerio.story72h.view.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements ListHost {
    public static boolean sFirstLoad = false;
    @InjectView(R.id.list)
    public SuperRecyclerView mList;
    @InjectView(R.id.tv_network_error)
    TextView tvNetworkError;
    @InjectView(R.id.tv_network_error2)
    TextView tvNetworkError2;
    /**
     * Created in onCreate on the thread running it, which is the main thread, so anything posted
     * to it runs on the main thread.
     */
    public Handler handler;
    /**
     * True while the offline banner is shown; only showNetworkError and hideNetworkError change
     * it.
     */
    public boolean offline;
    /**
     * Written only by scrollToPosition; true only when the target was the last visible item.
     */
    public boolean atBottom;
    protected LocalCardInfoDao localCardInfoDao;
    protected FileAttrsInfoDao fileAttrsInfoDao;
    protected DbCommentDao dbCommentDao;
    protected HotFileInfoDao hotFileInfoDao;
    protected LinearLayoutManager layoutManager;
    /**
     * Positions in this list must match adapter positions, because the event handlers call
     * notifyItemChanged with the loop index.
     */
    protected ArrayList<CardInfo> cards;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, longer than the views, which are reset in
        // onDestroyView, so handlers check bound views for null before using them.
        EventBus.getDefault().register(this);
        initDaos();

        handler = new Handler();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A network type of 0 shows the banner; any other value hides it, so returning to the
        // screen corrects a banner missed while paused.
        if (0 == NetworkUtil.getNetworkType(getActivity())) {
            showNetworkError();
        } else {
            hideNetworkError();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_list, null);
        ButterKnife.inject(this, view);

        // Runs after binding because both calls use mList; initListeners also creates the layout
        // manager that scrollToPosition needs.
        initListeners();
        initViews();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        CardAdapter cardAdapter = (CardAdapter) mList.getAdapter();
        if (cardAdapter.dialog != null && cardAdapter.dialog.isShowing()) {
            cardAdapter.dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views back to null; the bus handlers rely on that null to skip work
        // between view teardown and onDestroy.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //=================================================================
    //              init()

    private void initListeners() {
        initList();
        mList.setRefreshListener(new RefreshListener(this));
        mList.setOnScrollListener(new ScrollListener(this));
    }

    private void initList() {
        layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);
        // Four colours cycle in the pull-to-refresh spinner.
        mList.setRefreshColors(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        mList.setListHost(this, 3);
    }

    private void initDaos() {
        DaoManager daoManager = Story72hApp.getInstance().getDaoManager();
        hotFileInfoDao = daoManager.getHotFileInfoDao();
        dbCommentDao = daoManager.getDbCommentDao();
        localCardInfoDao = daoManager.getLocalCardInfoDao();
        fileAttrsInfoDao = daoManager.getFileAttrsInfoDao();
    }

    /**
     * init view operation happens here
     */
    protected abstract void initViews();

    protected abstract void loadData();

    protected abstract void initData();

    //=================================================================
    //      utilities

    public void scrollToPosition(int position) {
        // The layout manager exists only after onCreateView, so calls made earlier do nothing.
        if (layoutManager == null) {
            return;
        }

        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = layoutManager.findLastVisibleItemPosition();

        // Example: items 4 to 9 visible. Position 4 smooth-scrolls and clears atBottom, position 9
        // smooth-scrolls and sets atBottom, and position 20 jumps so item 20 sits at the top with
        // offset 0.
        if (position == firstItemPosition) {
            mList.getRecyclerView().smoothScrollToPosition(position);
            atBottom = false;
        } else if (position == lastItemPosition) {
            mList.getRecyclerView().smoothScrollToPosition(position);
            atBottom = true;
        } else {
            layoutManager.scrollToPositionWithOffset(position, 0);
            atBottom = false;
        }
    }

    public void scrollToTop() {
        if (layoutManager == null || null == mList) {
            return;
        }
        // Stops any ongoing fling first, so it does not fight the smooth scroll back to item 0.
        mList.getRecyclerView().stopScroll();
        mList.getRecyclerView().smoothScrollToPosition(0);
    }

    protected void stopRefreshing() {
        SwipeRefreshLayout swipeToRefresh = mList.getSwipeToRefresh();
        if (null != swipeToRefresh) {
            swipeToRefresh.setRefreshing(false);
        }
    }

    //==============================================================
    //              network

    public void onEventMainThread(ConnectionState connectionState) {
        // Checks only the first banner view; both are bound and reset together, so one check
        // covers both.
        if (tvNetworkError == null) {
            return;
        }
        switch (connectionState) {
            case CONNECTED:
                hideNetworkError();
                break;
            case DISCONNECTED:
                showNetworkError();
                break;
        }
    }

    private void hideNetworkError() {
        tvNetworkError.setVisibility(View.GONE);
        tvNetworkError2.setVisibility(View.GONE);
        offline = false;
    }

    private void showNetworkError() {
        tvNetworkError.setVisibility(View.VISIBLE);
        // The second banner shows only when the list's empty view is visible. It is never hidden
        // here, only in hideNetworkError.
        if (mList.getEmptyView().getVisibility() == View.VISIBLE) {
            tvNetworkError2.setVisibility(View.VISIBLE);
        }
        offline = true;
    }

    public void onEventMainThread(CardTeasingEvent event) {
        if (mList == null) {
            return;
        }
        for (int i = 0; i < cards.size(); i++) {
            CardInfo cardInfo = cards.get(i);
            if (cardInfo != null && cardInfo.file_id != null && cardInfo.file_id.equals(event.fileId)) {
                // A card is refreshed when the event's count differs from its local list size, or
                // when the local list is empty. Example: count 2 with 2 local entries is skipped,
                // but count 0 with 0 entries still refreshes.
                if (event.teasingCount != cardInfo.teasingInfoArrayList.size() || cardInfo.teasingInfoArrayList.size() == 0) {
                    CardHelper.refresh(cardInfo);
                    mList.getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    public void onEventMainThread(FileUpdateEvent event) {
        if (mList == null) {
            return;
        }
        for (int i = 0; i < cards.size(); i++) {
            CardInfo cardInfo = cards.get(i);
            // Every matching card is redrawn and its data is left as it is. Duplicates of the same
            // file each get their own notify.
            if (cardInfo.file_id != null && cardInfo.file_id.equals(event.fileId)) {
                mList.getAdapter().notifyItemChanged(i);
            }
        }
    }
}
