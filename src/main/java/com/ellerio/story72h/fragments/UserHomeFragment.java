/*
 * Shows one user's file cards in a pull-to-refresh list and keeps that list in step with EventBus
 * events. The shared cards list is filled from the local database through queryCards, which reuses
 * cards already held in CardRegistry.ALL and loads the rest with CardLoader. The hosting
 * UserHomeActivity can also replace or extend the list through setCards and addCards. Views exist
 * only between onCreateView and onDestroyView, so handlers and helpers check mList before touching
 * it, while the event subscription lasts from onCreate to onDestroy.
 */
package com.ellerio.story72h.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.CardRegistry;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.UserHomeActivity;
import com.ellerio.story72h.adapter.UserHomeAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.cache.CacheFileFactory;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFollowDao;
import com.ellerio.story72h.database.entity.FileAttrsInfo;
import com.ellerio.story72h.event.ActionEvent;
import com.ellerio.story72h.event.CardChangedEvent;
import com.ellerio.story72h.event.FileDeletedEvent;
import com.ellerio.story72h.event.UserPageTracker;
import com.ellerio.story72h.event.refresh.RefreshTarget;
import com.ellerio.story72h.event.teasing.UpdateTeasingEvent;
import com.ellerio.story72h.fragments.base.BaseFragment;
import com.ellerio.story72h.log.AppLog;
import com.ellerio.story72h.log.LogType;
import com.ellerio.story72h.utils.CardActionHelper;
import com.ellerio.story72h.utils.CardLoader;
import com.ellerio.story72h.utils.CardUtils;
import com.ellerio.story72h.utils.HandlerUtil;
import com.ellerio.story72h.view.OnMoreListener;
import com.ellerio.story72h.view.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserHomeFragment extends BaseFragment implements OnMoreListener {
    UserHomeActivity activity;
    private Handler handler;
    /**
     * Each loadCards call puts a new instance here, which lets a background load spot that its
     * result is stale; other methods change the list in place and re-sort it with
     * CardUtils.COMPARATOR.
     */
    protected ArrayList<CardInfo> cards;
    UserHomeAdapter adapter;
    @InjectView(R.id.list)
    SuperRecyclerView mList;
    protected LinearLayoutManager layoutManager;

    /**
     * 上一个页面传递的参数
     */
    long userId;
    String userIcon;
    String nickName;

    protected DbCommentDao commentDao;
    protected DbFileAttrsInfoDao fileAttrsDao;
    protected DbFollowDao followDao;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The subscription stays active from here until onDestroy, across view re-creation, so the
        // handlers below can run while mList is null.
        EventBus.getDefault().registerSticky(this);
        initDaos();
        activity = (UserHomeActivity) getActivity();
        handler = new Handler();
        // Keys must match those written by newInstance; a fragment created without arguments fails
        // here.
        userId = getArguments().getLong("userId");
        userIcon = getArguments().getString("userIcon");
        nickName = getArguments().getString("nickName");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_user_home, null);
        // Must run before initListeners, which dereferences the injected mList.
        ButterKnife.inject(this, rootView);
        initListeners();
        loadCards();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending 10-second toggleFollow timeout so it cannot run after
        // ButterKnife.reset below has cleared mList.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static UserHomeFragment newInstance(long userId, String nickName, String userIcon) {
        UserHomeFragment fragment = new UserHomeFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putString("nickName", nickName);
        args.putString("userIcon", userIcon);
        fragment.setArguments(args);
        return fragment;
    }

    private void initListeners() {
        initRecyclerView();
        mList.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture records the page visit and asks the activity to reload this
                // user's files; toggleFollow also schedules the fallback that stops the spinner.
                toggleFollow();
            }
        });
        mList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides the action bar as soon as the list moves and shows it again once scrolling
                // settles to idle.
                if (activity.getSupportActionBar().isShowing()) {
                    activity.getSupportActionBar().hide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !activity.getSupportActionBar().isShowing()) {
                    activity.getSupportActionBar().show();
                }
            }
        });
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(layoutManager);
        mList.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Registers this fragment's onLoadMore as the list's load-more callback.
        mList.setupMoreListener(this, 2);
    }

    private void initDaos() {
        DaoSession daoSession = Story72hApp.getInstance().getDaoSession();
        commentDao = daoSession.getDbCommentDao();
        fileAttrsDao = daoSession.getDbFileAttrsInfoDao();
        followDao = daoSession.getDbFollowDao();
    }

    /**
     * 任务数更新后，找出对应的Card并刷新UI
     */
    public void onEventMainThread(UpdateTeasingEvent updateTeasingEvent) {
        // A failed update is ignored. Every card with the event's file id is redrawn, and its task
        // list is reloaded when the count differs or when none is loaded: count 3 with 3 loaded
        // skips the reload, while 0 with 0 loaded still reloads.
        if(!updateTeasingEvent.failed) {
            for (int i = 0; i < cards.size(); i++) {
                CardInfo cardInfo = cards.get(i);
                if (cardInfo.file_id != null && cardInfo.file_id.equals(updateTeasingEvent.fileId)) {
                    //任务数与已加载的不一致时重新加载该卡片的任务
                    if (updateTeasingEvent.teasingCount != cardInfo.teasingInfoArrayList.size() || cardInfo.teasingInfoArrayList.size() == 0) {
                        CardUtils.reloadTeasingInfo(cardInfo);
                    }
                    if (mList != null && mList.getAdapter() != null) {
                        mList.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public void onEventMainThread(CardChangedEvent myEvent) {
        // Only redraws, since no card data changes; the adapter is notified once per matching
        // card.
        for (int i = 0; i < cards.size(); i++) {
            CardInfo cardInfo = cards.get(i);
            if (cardInfo.file_id != null && cardInfo.file_id.equals(myEvent.fileId)) {
                if (mList != null && mList.getAdapter() != null) {
                    mList.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    public void onEventMainThread(RefreshTarget myEvent) {
        // Compared by identity, so only the USER_HOME constant triggers a reload.
        if (RefreshTarget.USER_HOME == myEvent) {
            reloadCards();
        }
    }

    //更新UserAttribute的信息
    public void onUserAttributeLoaded(UserAttribute userAttribute) {
        // Ignored until an adapter exists, so the attribute is not kept for later.
        if (adapter != null) {
            AppLog.log(LogType.USER, "个人信息请求完成,username--> %s icon--> %s", userAttribute.nickname, userAttribute.file_count);
            adapter.setUserAttribute(userAttribute);
            adapter.notifyDataSetChanged();
            hideRefreshing();
        }
    }

    protected void toggleFollow() {
        UserPageTracker.track(Long.valueOf(userId));
        activity.loadUserFiles();
        // Fallback: after 10 seconds the list is redrawn and the spinner stopped even if no new
        // cards arrived; onDestroyView removes this callback.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                hideRefreshing();
            }
        }, 10000L);
    }


    public void reloadCards() {
        // Runs the database query on the calling thread, which is the main thread when a
        // RefreshTarget event triggers it; clearing first keeps duplicates out.
        this.cards.clear();
        loadCardsFromDb();
        adapter.setUserInfo(nickName, userIcon, userId);
        adapter.notifyDataSetChanged();
        hideRefreshing();
    }

    protected void loadCards() {
        this.cards = new ArrayList<>();
        // Captured so onPostExecute can tell whether a later loadCards has replaced the list.
        final ArrayList<CardInfo> target = this.cards;
        // Copied so that an updateUser call during the query does not change which user is read.
        final long loadUserId = userId;
        // Reads the cards on a background thread and adds them to the list on the main thread.
        new AsyncTask<Void, Void, List<CardInfo>>() {
            @Override
            protected List<CardInfo> doInBackground(Void... params) {
                return queryCards(loadUserId);
            }

            @Override
            protected void onPostExecute(List<CardInfo> result) {
                // Stale result: if updateUser ran twice, the first task's target is an older list
                // and its cards are dropped. setCards and addCards keep the same list, so results
                // still merge after them.
                if (target != cards) {
                    return;
                }
                for (CardInfo cardInfo : result) {
                    // Skips cards already present by equals, such as ones added by setCards or
                    // addCards while the query ran.
                    if (!cards.contains(cardInfo)) {
                        cards.add(cardInfo);
                    }
                }
                Collections.sort(cards, CardUtils.COMPARATOR);
                if (mList != null && mList.getAdapter() != null) {
                    mList.getAdapter().notifyDataSetChanged();
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Appends to the current list without clearing; callers that need a fresh list clear it first,
     * as reloadCards does.
     */
    final void loadCardsFromDb(){
        this.cards.addAll(queryCards(userId));
        Collections.sort(this.cards, CardUtils.COMPARATOR);
    }

    /**
     * Reads at most 42 of the user's files, highest FileId first. Each one already in
     * CardRegistry.ALL is reused; the rest are loaded together by CardLoader and then registered,
     * so a later query reuses them. For 42 files with 30 registered, 30 are reused and 12 are
     * loaded. Cached cards come first in the result, so callers sort it.
     */
    private List<CardInfo> queryCards(long userId) {
        List<CardInfo> result = new ArrayList<>();
        //从数据库查询该用户的文件
        List<FileAttrsInfo> files = fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.UserId.eq(userId))
                .orderDesc(DbFileAttrsInfoDao.Properties.FileId).limit(42).list();
        List<FileAttrsInfo> unloadedFiles = new ArrayList<>();
        for (FileAttrsInfo fileAttrsInfo : files) {
            CardInfo loadedCard = CardRegistry.ALL.cardMap.get(fileAttrsInfo.getFileId().longValue());
            if (loadedCard != null) {
                result.add(loadedCard);
            } else {
                unloadedFiles.add(fileAttrsInfo);
            }
        }
        List<CardInfo> cardInfoList = CardLoader.loadCards(unloadedFiles);
        for (CardInfo cardInfo : cardInfoList) {
            CardRegistry.ALL.cardMap.put(cardInfo.file_id, cardInfo);
            result.add(cardInfo);
        }
        return result;
    }


    public void onRecyclerReady() {
        // Does nothing until the view and its layout manager exist.
        if (layoutManager == null || mList == null || mList.getRecyclerView() == null) {
            return;
        }
        HandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

        // Turns on the load-more indicator half a second after the redraw is posted.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mList != null) {
                    mList.setLoadingMore(true);
                }
            }
        }, 500L);
    }


    /**
     * More files are needed.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount, int visibleItemCount) {
        // The last card after sorting supplies the timestamp the activity pages from; nothing is
        // requested for an empty list or for a card without a timestamp.
        if (cards.size() != 0) {
            Long date = cards.get(cards.size() - 1).timestamp;
            if (date != null) {
                activity.loadMoreFiles(date);
            }
        }
    }

    public void onEventMainThread(ActionEvent myEvent) {
        // Only type 1 actions for the user shown here open the card action view, anchored on the
        // activity's ll_main view.
        if (myEvent.type == 1 && myEvent.userId == userId) {
            CardActionHelper.show(getActivity(), getActivity().findViewById(R.id.ll_main),
                    myEvent.data);
        }
    }

    /**
     * Replaces the contents in place, so a pending loadCards still sees the same list and merges
     * its database cards, skipping any already present.
     */
    public void setCards(List<CardInfo> cards) {
        this.cards.clear();
        this.cards.addAll(cards);
        Collections.sort(this.cards, CardUtils.COMPARATOR);
        adapter.notifyDataSetChanged();
        hideRefreshing();
    }

    public void addCards(List<CardInfo> cards) {
        // Adds only cards not already present by equals, then re-sorts so new and old cards
        // interleave in comparator order.
        for (CardInfo cardInfo : cards) {
            if (!this.cards.contains(cardInfo)) {
                this.cards.add(cardInfo);
            }
        }
        Collections.sort(this.cards, CardUtils.COMPARATOR);
        adapter.notifyDataSetChanged();
        hideRefreshing();
    }

    private void hideRefreshing() {
        // Does nothing after onDestroyView, since mList is then null, or when the spinner is
        // already off.
        if (mList != null) {
            SwipeRefreshLayout swipeRefreshLayout = mList.getSwipeToRefresh();
            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    public void resetAdapter() {
        adapter.reset();
        hideRefreshing();
    }

    public boolean hasCards() {
        return adapter.hasCards();
    }

    public void onAdapterReset() {
        adapter.onReset();
    }

    public void onEventMainThread(FileDeletedEvent event) {
        if (event.fileId != null) {
            int index = -1;
            // The loop has no break, so with several matches index ends at the last one. One card
            // is removed per event, and its id is evicted from CardRegistry.ALL so queryCards no
            // longer reuses it.
            for (int i = 0; i < cards.size(); i++) {
                CardInfo cardInfo = cards.get(i);
                if (cardInfo.file_id != null && cardInfo.file_id.equals(event.fileId)) {
                    index = i;
                }
            }
            if (index != -1) {
                CardInfo card = cards.get(index);
                cards.remove(card);
                if(mList != null && mList.getAdapter() != null) {
                    mList.getAdapter().notifyDataSetChanged();
                }
                CardRegistry.ALL.cardMap.remove(card.file_id);
            }
        }
    }
    /**
     * Switching users goes through loadCards, which swaps in a new list so any query still running
     * for the old user is discarded.
     */
    public void updateUser(long userid, String nickName, String userIcon) {
        this.userId = userid;
        this.nickName = nickName;
        this.userIcon = userIcon;
        loadCards();
    }

    public File getCoverFile() {
        if (cards == null || cards.isEmpty()) {
            return null;
        }
        // Uses the first card in comparator order. Its cover counts only if the cache file, named
        // after the file id as a decimal string, exists and is non-empty; for example, file id 57
        // looks up the cache entry "57".
        CardInfo card = this.cards.get(0);
        //第一个没有文件的封面，什么都不做
        if (card.file_id == null) {
            return null;
        }
        File cacheFile = CacheFileFactory.getFile("" + card.file_id);
        if (cacheFile.exists() && cacheFile.length() > 0) {
            return cacheFile;
        }
        return null;
    }
}
