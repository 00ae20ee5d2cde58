/*
 * Shows a list of recommended users for one category, opened through start with a category id and
 * a title in the intent extras. onCreate binds the views, registers on the default EventBus, sets
 * up the toolbar, the user-info DAO, refresh colours and listeners, then builds the list adapter
 * and sends the first query. loadRecommendations is blocked by a missing category or by the
 * requested flag, and hands its results to FileListCallback. followUser stores a row's views by
 * user id and sends a follow request only while followRequested is false. UserPageEvent posts mark
 * a matching row as followed.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.ellerio.story72h.adapter.AttentionAdapter;
import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbUserInfoDao;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.QueryFileListByCategoryEngine;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.LoginPrompts;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InnerWorldTabActivity extends BaseActivity {
    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_TITLE_NAME = "title_name";
    /**
     * Both constants go unchanged into each queryFileListByCategory call, together with the
     * current page.
     */
    private static final int PAGE_SIZE = 10;
    private static final int DEFAULT_LIMIT = 4;

    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.rv_recommended_attention)
    RecyclerView recyclerView_recommended_attention;

    @InjectView(R.id.tv_recommended_attention_title)
    TextView mRecommendedAttentionTitle;

    @InjectView(R.id.pb_load_more)
    ProgressBar mPbLoadMore;

    @InjectView(R.id.ll_recommended_attention)
    LinearLayout mLineraLayoutTitleTob;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView( R.id.fl_scroll_bg )
    FrameLayout mScrollBg;

    @EngineInject(QueryFileListByCategoryEngine.class)
    QueryFileListByCategoryEngine queryFileListEngine;

    @EngineInject(FollowUserEngine.class)
    FollowUserEngine followUserEngine;

    List<RecommendedAttentionBean> recommendedAttentions;

    /**
     * Holds the row views handed to followUser, keyed by user id. A repeated follow for the same
     * user replaces its entry, and insertion order is kept.
     */
    Map<Long, View[]> attentionViews;

    AttentionAdapter attentionAdapter;

    LinearLayoutManager layoutManager;
    DbUserInfoDao userInfoDao;

    /**
     * loadRecommendations returns early while requested is true, and followUser skips sending
     * while followRequested is true.
     */
    boolean requested = false;
    boolean followRequested = false;

    int page = 1;
    ExecutorService executor;

    /**
     * A value of -1 means no category is known, and loadRecommendations then never queries.
     */
    private long categoryId = -1l;
    private String titleName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inner_world);
        ButterKnife.inject(this);
        // Registration lets onEventMainThread receive UserPageEvent posts on the main thread.
        // onDestroy unregisters so the bus no longer holds the destroyed activity.
        EventBus.getDefault().register(this);

        // These calls need the fields bound by ButterKnife.inject above. setupContent comes last
        // because it ends by sending the first query.
        setupToolbar();
        initDao();
        setupViews();

        setupContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initDao() {
        DaoSession daoSession = Story72hApp.getInstance().getDaoSession();
        userInfoDao = daoSession.getDbUserInfoDao();
    }

    private void setupViews(){
        setRefreshColors(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new WorldRefreshListener(this));
        recyclerView_recommended_attention.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    private void setupContent() {
        executor = Executors.newSingleThreadExecutor();

        Intent intent = getIntent();
        // Bundle.getLong returns 0 for a missing key, so categoryId stays -1 only when the intent
        // carries no extras at all.
        if (intent != null && intent.getExtras() != null) {
            this.categoryId = intent.getExtras().getLong(EXTRA_CATEGORY_ID);
            this.titleName = intent.getExtras().getString(EXTRA_TITLE_NAME);
        }

        // Shows the toolbar and hides the recommended-attention header. A null or empty title
        // becomes an empty toolbar title.
        toolbar.setVisibility( View.VISIBLE );
        mLineraLayoutTitleTob.setVisibility(View.GONE);
        toolbar.setTitle(TextUtils.isEmpty(this.titleName) ? "" : this.titleName);

        recommendedAttentions = new ArrayList<>();
        attentionViews = new LinkedHashMap<>();
        attentionAdapter = new AttentionAdapter( this, recommendedAttentions, new RecommendItemClickListener( this ) );
        layoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView_recommended_attention.setLayoutManager(layoutManager);
        recyclerView_recommended_attention.setItemAnimator(animator);
        recyclerView_recommended_attention.setAdapter(attentionAdapter);

        loadRecommendations();
    }

    /**
     * Returns true when the session is logged in. Otherwise it shows the login-required dialog and
     * returns false, so callers can stop before an action that needs an account.
     */
    final boolean checkLoggedIn() {
        if (!CurrentSession.getInstance().isLoggedIn()) {
            LoginPrompts.showLoginRequiredDialog(this);
            return false;
        }
        return true;
    }

    final void loadRecommendations() {
        // Skipped when a query is already out or no category is known. For example, opened with no
        // extras, categoryId is -1 and the list stays empty.
        if (requested || categoryId == -1l) {
            return;
        }

        requested = true;
        // The current page is sent as is; nothing in this method advances it.
        queryFileListEngine.queryFileListByCategory(categoryId, page, PAGE_SIZE, DEFAULT_LIMIT, new FileListCallback(this));
    }

    final void followUser(long userId, View[] views) {
        // The views are stored before the guard. So a follow that is not sent, because another is
        // pending, still replaces this user's map entry.
        attentionViews.put(userId, views);

        if (!followRequested) {
            followRequested = true;
            // The callback receives the user id, which is the key this call stored the views
            // under.
            followUserEngine.followUser(userId, 1, new FollowUserCallback(this, userId));
        }
    }

    /**
     * Expects the views in a fixed order: [0] a FrameLayout to animate, [1] a LinearLayout and [2]
     * a TextView, which go to HingeAnimatorListener. A shorter array or other types throw before
     * the animation starts.
     */
    final void startHingeAnimation(View[] views) {
        final FrameLayout image = (FrameLayout) views[0];
        final LinearLayout content = (LinearLayout) views[1];
        final TextView txt_count = (TextView) views[2];

        HingeAnimator animator = new HingeAnimator();
        // The animator is prepared on the image and given its listener before start, so the
        // listener sees the whole run.
        animator.prepare(image);
        animator.addAnimatorListener(new HingeAnimatorListener(this, txt_count, content, animator, image));
        animator.start();
    }

    public void onEventMainThread(UserPageEvent event) {
        // Relations 0 and 2 are ignored. Any other value sets the first row with the event's user
        // id to relation 1 and redraws only that row. For example, an event for user 42 with
        // relation 1 updates user 42's row if it is present.
        if (event.relation == 0 || event.relation == 2) {
            return;
        }

        long userId = event.userId;
        for (RecommendedAttentionBean bean : recommendedAttentions) {
            if (bean.getUserId() == userId) {
                bean.setRelation(1);
                attentionAdapter.notifyItemChanged(recommendedAttentions.indexOf(bean));
                break;
            }
        }
    }

    /**
     * Packs the category id and title into the extras that setupContent reads back.
     */
    public static void start(long categoryId, String titleName, Context context) {
        Intent intent = new Intent(context, InnerWorldTabActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_TITLE_NAME, titleName);
        context.startActivity(intent);
    }

    private void setRefreshColors(@ColorRes int first, @ColorRes int second, @ColorRes int third, @ColorRes int forth) {
        swipeRefreshLayout.setColorSchemeResources(first, second, third, forth);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) arrow acts as back, and the item is still passed to the superclass
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
