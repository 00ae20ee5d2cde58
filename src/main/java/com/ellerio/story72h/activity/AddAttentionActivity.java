/*
 * Shows a screen of recommended users to follow, with pull-to-refresh, a list and a search entry.
 * onCreate injects the views, registers on the default EventBus, builds the list and posts a
 * CounterEvent with count 1. List data arrives later as a RecommendedAttentionEvent and is
 * appended to recommendedList, the same list the adapter reads. Follow taps go through followUser,
 * which records the row's views in viewsByUserId and starts a request through followUserEngine
 * only while requestPending is false. A UserPageEvent marks a matching row as followed.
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
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.specials.HingeAnimator;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.AttentionAdapter;
import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.eventbus.CounterEvent;
import com.ellerio.story72h.eventbus.RecommendedAttentionEvent;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.util.LoginPrompts;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddAttentionActivity extends BaseActivity {

    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rv_add_attention)
    RecyclerView recyclerView_recommended_attention;
    @InjectView(R.id.pb_loading_more)
    ProgressBar mPbLoadMore;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    private LinearLayoutManager layoutManager;
    private AttentionAdapter adapter;
    /**
     * This is the same list instance handed to the adapter in setupRecyclerView, so items added to
     * it in place are picked up by notifyDataSetChanged.
     */
    List<RecommendedAttentionBean> recommendedList;
    /**
     * Maps a user id to that row's views. Entries are kept in insertion order, and a second
     * followUser call for the same id replaces the earlier views.
     */
    Map<Long, View[]> viewsByUserId;

    /**
     * Only ever set to true in this class. While it is true, followUser still records views but
     * sends no request.
     */
    boolean requestPending = false;

    @EngineInject(FollowUserEngine.class)
    FollowUserEngine followUserEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attention);
        // Views must be injected before the setup calls below, because they dereference toolbar,
        // swipeRefreshLayout and the RecyclerView.
        ButterKnife.inject(this);
        // Registration comes before the CounterEvent post, so events posted from this point on
        // reach the onEventMainThread handlers.
        EventBus.getDefault().register(this);
        setupToolbar();
        setupSwipeRefresh();
        setupRecyclerView();

        // This class has no handler for CounterEvent. The list stays empty until a
        // RecommendedAttentionEvent arrives.
        CounterEvent counter = new CounterEvent();
        counter.setCount(1);
        EventBus.getDefault().post(counter);

        YoYo.with(Techniques.SlideInUp).playOn(recyclerView_recommended_attention);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in onCreate. Without it the bus would keep the destroyed
        // activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private void setupSwipeRefresh() {
        setRefreshColors(
                android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new AddAttentionRefreshListener(AddAttentionActivity.this));
    }

    private void setupRecyclerView() {
        recommendedList = new ArrayList<>();
        viewsByUserId = new LinkedHashMap<>();
        adapter = new AttentionAdapter(this, recommendedList, new AddAttentionItemListener(this));

        layoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView_recommended_attention.setLayoutManager(layoutManager);
        recyclerView_recommended_attention.setItemAnimator(animator);
        recyclerView_recommended_attention.setAdapter(adapter);
    }

    /**
     * Only events with getTotal() equal to 1 are used, and only while isAlive() is true. Items are
     * appended rather than replacing the old ones, so a later event adds to the rows already
     * shown. After that the list is shown, the loading bar is hidden and any refresh spinner is
     * stopped.
     */
    public void onEventMainThread(RecommendedAttentionEvent event) {
        if (event.getTotal() == 1 && isAlive()) {
            List<RecommendedAttentionBean> recommendedAttentionList = event.getAttentions();
            recommendedList.addAll(recommendedAttentionList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (swipeRefreshLayout.getVisibility() != View.VISIBLE)
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            if (mPbLoadMore.getVisibility() == View.VISIBLE)
                mPbLoadMore.setVisibility(View.GONE);
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Example: tapping user 42 and then user 7 before the first request finishes stores views for
     * both ids, but only 42 gets a follow request. Nothing queues the one for 7.
     */
    final void followUser(long userId, View[] views) {
        viewsByUserId.put(userId, views);
        if (requestPending == false) {
            requestPending = true;
            followUserEngine.followUser(userId, 1,
                    new AddAttentionFollowCallback(this, userId));
        }
    }

    /**
     * views must hold a FrameLayout, a LinearLayout and a TextView at indexes 0, 1 and 2,
     * otherwise the casts fail. A hinge animation is prepared on the click target, given a
     * listener that holds all three views and the animator, and then started.
     */
    final void animateFollowButton(View[] views) {
        final FrameLayout clickTarget = (FrameLayout) views[0];
        final LinearLayout checkContainer = (LinearLayout) views[1];
        final TextView label = (TextView) views[2];
        HingeAnimator animator = new HingeAnimator();
        animator.prepare(clickTarget);

        animator.addAnimatorListener(new AddAttentionAnimationListener(this, label, checkContainer,
                animator, clickTarget));

        animator.start();
    }

    /**
     * Relations 0 and 2 are ignored. Any other value sets the first row with that user id to
     * relation 1 and redraws only that row. A user who is not in the list changes nothing.
     */
    public void onEventMainThread(UserPageEvent event) {
        if (event.relation == 0 || event.relation == 2)
            return;
        long userId = event.userId;
        Iterator<RecommendedAttentionBean> iterator = recommendedList.iterator();
        while (iterator.hasNext()) {
            RecommendedAttentionBean temp = iterator.next();
            if (temp.getUserId() == userId) {
                temp.setRelation(1);
                adapter.notifyItemChanged(recommendedList.indexOf(temp));
                return;
            }
        }
    }

    /**
     * Shows the login-required dialog and returns false when no session is logged in, so a caller
     * can stop before following.
     */
    final boolean checkLogin() {
        if (!CurrentSession.getInstance().isLoggedIn()) {
            LoginPrompts.showLoginRequiredDialog(this);
            return false;
        }
        return true;
    }

    /**
     * Reached through the injector's debounced listener, which drops rapid repeat taps on the
     * search box.
     */
    @OnClick(R.id.fl_search_for_user)
    void onClick() {
        SearchUserActivity.start(this);
    }

    private void setupToolbar() {
        toolbar.setTitle("加关注");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as back, and the item is still passed on to the superclass
        // handler.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);

    }

    /**
     * Takes exactly four colour resource ids and passes them in order as the refresh spinner's
     * colour cycle.
     */
    private void setRefreshColors(@ColorRes int colorRes1, @ColorRes int colorRes2,
                                  @ColorRes int colorRes3, @ColorRes int colorRes4) {
        swipeRefreshLayout.setColorSchemeResources(colorRes1, colorRes2,
                colorRes3, colorRes4);
    }
}
