/*
 * Shows a ranking list of users in a RecyclerView backed by todayEntries, a list that the adapter
 * and this activity share. onCreate must inject views before the toolbar and refresh setup use
 * them. It must also create the executor and the list before loadData queues LoadTodayDataTask on
 * that single worker thread. Top users are fetched through QueryTopUsersEngine and follows are
 * sent through FollowUserEngine, each guarded by a boolean so that a call made while its flag is
 * set sends nothing. On destroy, the list is turned into user entities and favourite flags, which
 * are queued for saving before the executor shuts down.
 */
package com.ellerio.story72h.activity;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.specials.HingeAnimator;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.RankAdapter;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbTodayTablesDao;
import com.ellerio.story72h.database.dao.DbUserInfoDao;
import com.ellerio.story72h.database.entity.Flag;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.QueryTopUsersEngine;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TodayListActivity extends BaseActivity {

    @EngineInject(QueryTopUsersEngine.class) QueryTopUsersEngine queryTopUsersEngine;
    @EngineInject(FollowUserEngine.class) FollowUserEngine followUserEngine;

    DbTodayTablesDao todayTablesDao;
    DbUserInfoDao userInfoDao;
    /**
     * The same list object is handed to RankAdapter, so changes made here show in the list after
     * notifyDataSetChanged.
     */
    List<UserCardItem> todayEntries;
    /**
     * A single worker thread, created in setupRecyclerView. Load and save tasks run on it one at a
     * time, in the order they were queued.
     */
    private ExecutorService executor;

    private LinearLayoutManager layoutManager;
    RankAdapter adapter;

    @InjectView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.recycler_view_local_user_talents) RecyclerView recyclerViewTodayList;
    @InjectView(R.id.bottom_progress_bar) ProgressBar mPbLoadMore;
    @InjectView(R.id.toolbar) Toolbar toolbar;

    /**
     * A {@link Map} of the clicked views by the user id.
     */
    Map<Long, View[]> viewsByUserId;

    /**
     * Each flag is checked before a request of its kind is sent; while it is true, loadTopUsers or
     * followUser sends nothing.
     */
    boolean topUsersLoading = false;
    boolean followInProgress = false;

    /**
     * Number of users asked for in each top-users request.
     */
    private static final int PAGE_SIZE = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_list);

        // Registering with EventBus lets onEventMainThread receive UserPageEvent, and the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // This must run before setupToolbar, setupRefresh and setupRecyclerView, because they use
        // the injected views.
        ButterKnife.inject(this);

        setupToolbar();
        initDao();
        setupRefresh();
        setupRecyclerView();
        // loadData depends on setupRecyclerView having created the executor.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        final List UserInfoEntryList = new ArrayList<>();
        final List<Flag> flagEntryList = new ArrayList<>();

        // Entries without a user attribute are skipped. Each kept entry yields one user entity and
        // one Flag, whose id is the user id and whose state is the favourites value.
        for (UserCardItem userCardInfo : todayEntries) {
            final UserAttribute userAttribute = userCardInfo.getUserAttribute();
            if (userAttribute != null) {
                final Object dbUserInfo = EntityConverter.toUserEntity(userAttribute);
                UserInfoEntryList.add(dbUserInfo);

                final Flag favoredFlagEntry = new Flag();
                favoredFlagEntry.setId(userAttribute.user_id);
                favoredFlagEntry.setState(Integer.valueOf(userCardInfo.getFavorites()));
                flagEntryList.add(favoredFlagEntry);
            }
        }

        try {
            // The save task runs on the worker thread after any load task still queued. If
            // queueing throws, the failure is only logged as a warning.
            executor.execute(new SaveListsTask(this, UserInfoEntryList, flagEntryList));
        } catch (Exception e) {
            LogUtils.logWarn(className, "今日榜单数据库存储异常:" + e.toString());
        }
        // Queued tasks still run; the worker thread ends once they finish.
        executor.shutdown();
    }

    private void initDao() {
        final Story72hApp app = Story72hApp.getInstance();
        final DaoSession session = app.getDaoSession();

        // Both DAOs come from the application's shared DaoSession.
        userInfoDao = session.getDbUserInfoDao();
        todayTablesDao = session.getDbTodayTablesDao();
    }

    private void setupRefresh() {
        setRefreshColors(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // Pull to refresh is handled by a RefreshListener that holds this activity.
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Setup the recycler view.
     */
    private void setupRecyclerView() {
        // The adapter receives this same list, so the list must exist before the adapter is built.
        this.todayEntries = new ArrayList<>();
        this.executor = Executors.newSingleThreadExecutor();
        this.viewsByUserId = new LinkedHashMap<>();
        this.layoutManager = new LinearLayoutManager(this);
        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        this.adapter = new RankAdapter(this, todayEntries, new UserItemClickListener(this));
        recyclerViewTodayList.setLayoutManager(this.layoutManager);
        recyclerViewTodayList.setItemAnimator(itemAnimator);
        recyclerViewTodayList.setAdapter(adapter);
    }

    private void loadData() {
        executor.execute(new LoadTodayDataTask(this));
    }

    /**
     * 请求今日数据。
     */
    final void loadTopUsers() {
        // The flag is set before the engine call, so a second call while a request is pending does
        // nothing.
        if (!topUsersLoading) {
            topUsersLoading = true;
            queryTopUsersEngine.queryTopUsers(PAGE_SIZE, new TopUsersCallback(this));
        }
    }

    /**
     * The views are stored even while a follow is in flight, but a request is sent only if none is
     * pending. For example, following user 7 and then user 9 before 7 replies stores views for
     * both but sends a request only for 7.
     */
    void followUser(final long userId, final View[] views) {
        //remember the animated view
        this.viewsByUserId.put(userId, views);

        //send request
        if (!followInProgress) {
            followInProgress = true;
            followUserEngine.followUser(userId, 1 /* follow */, new FollowUserCallback2(TodayListActivity.this, userId));
        }
    }

    /**
     * EventBus delivers this handler on the main thread because of its onEventMainThread name.
     * Only the first entry with the event's user id gets the new relation, and then the whole
     * adapter is refreshed.
     */
    public void onEventMainThread(final UserPageEvent userPageEvent) {
        final long followedUserId = userPageEvent.userId;

        for (UserCardItem userCardItem : this.todayEntries) {
            if (userCardItem.getUserAttribute().user_id.longValue() == followedUserId) {
                userCardItem.getUserAttribute().relation = userPageEvent.relation;
                this.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void playHingeAnimation(final View[] views, final int selectedPosition) {
        // The views array must hold the container, the follow layout and the status text at
        // indexes 0, 1 and 2, or these casts fail.
        final FrameLayout layoutContainer = (FrameLayout) views[0];
        final LinearLayout follow = (LinearLayout) views[1];
        final TextView status = (TextView) views[2];

        final HingeAnimator animator = new HingeAnimator();
        // prepare must run on the container before start. The listener receives the animator, the
        // views and the position so it can act on animation events.
        animator.prepare(layoutContainer);

        animator.addAnimatorListener(new FollowAnimatorListener(this, status, follow, animator, layoutContainer, selectedPosition));
        animator.start();
    }

    final void showContent() {
        // Hides the bottom progress bar and reveals the list, and changes each visibility only
        // when it differs from the target.
        if (mPbLoadMore.getVisibility() == View.VISIBLE) {
            mPbLoadMore.setVisibility(View.GONE);
        }

        if (swipeRefreshLayout.getVisibility() != View.VISIBLE) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupToolbar() {
        toolbar.setTitle("今日榜单");
        setSupportActionBar(toolbar);

        // Display the back arrow for activities which are not the root of the
        // application.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home leaves the screen the same way as back; super is still called, and its result
            // is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setRefreshColors(@ColorRes final int colorRes1,
                                  @ColorRes final int colorRes2,
                                  @ColorRes final int colorRes3,
                                  @ColorRes final int colorRes4) {
        // The four colours are passed in order to the refresh indicator.
        swipeRefreshLayout.setColorSchemeResources(colorRes1, colorRes2, colorRes3, colorRes4);
    }
}
