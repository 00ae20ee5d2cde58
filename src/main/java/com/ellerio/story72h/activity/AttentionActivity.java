/*
 * Shows a following or fans list for one user, read from the start intent. onCreate works out
 * listState from the list type and whether the user is the session user, then sets the title and
 * posts a PagingEvent on the default EventBus. A matching UserListEvent refills the shared users
 * list and sets up the recycler view with an adapter chosen by listState. Scrolling near the end
 * asks the follow-list engine for the next batch, and a UserPageEvent updates one user's relation.
 * The activity is registered with the bus from onCreate until onDestroy.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.user.FansAdapter;
import com.ellerio.story72h.adapter.user.FollowerAdapter;
import com.ellerio.story72h.adapter.user.FollowingAdapter;
import com.ellerio.story72h.adapter.user.MutualFollowAdapter;
import com.ellerio.story72h.adapter.user.UserListAdapter;
import com.ellerio.story72h.bean.net.UserInfo;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.GetFollowListEngine;
import com.ellerio.story72h.eventbus.PagingEvent;
import com.ellerio.story72h.eventbus.UserListEvent;
import com.ellerio.story72h.eventbus.user.UserPageEvent;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.view.LoadMoreListener;
import com.ellerio.story72h.view.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表/粉丝列表界面
 */

public class AttentionActivity extends BaseActivity implements LoadMoreListener {

    /**
     * Extra keys written by start and read back in onCreate.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_USER_TYPE = "user_type";
    /**
     * The list type decides both the listType sent in PagingEvent and which pair of listState
     * values applies.
     */
    public static final int TYPE_FOLLOWING = 0;//关注列表,检测者可能是本人或他人
    public static final int TYPE_FANS = 1;//粉丝列表，检测者可能是本人或他人
    /**
     * listState selects both the toolbar title and the adapter class.
     */
    public static final int STATE_FOLLOWED = 1;//本人的关注列表
    public static final int STATE_MUTUAL = 2;//本人的粉丝列表
    public static final int STATE_FANS_ONLY = 3;//他人的关注列表
    public static final int STATE_STRANGER = 4;//他人的粉丝列表

    /**
     * Null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.attention_oneself_recycler)
    SuperRecyclerView recyclerView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    protected LinearLayoutManager layoutManager;
    @EngineInject(GetFollowListEngine.class)
    private GetFollowListEngine followListEngine;
    /**
     * The one list instance handed to every adapter; UserListEvent refills it in place, so
     * adapters keep pointing at the current data.
     */
    List<UserInfo> users = new ArrayList<>();
    UserListAdapter adapter;
    /**
     * Set by onLoadMore so a second load-more is ignored while one is pending.
     */
    boolean loading;

    private Long userId;
    private int type, userType = -1;
    /**
     * Sent as the page of the first PagingEvent, then replaced by event.total from each
     * UserListEvent.
     */
    private int page = 1;
    private boolean isSelf;
    public int listState;

    public static void start(Context context, Long userId, int type, int userType) {
        Intent intent = new Intent(context, AttentionActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_USER_TYPE, userType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention);
        getWindow().setBackgroundDrawableResource(R.color._white_bg_dark);
        // Must run before setSupportActionBar, since toolbar is null until views are injected.
        ButterKnife.inject(this);
        // Registered before postFollowRequest so this activity can receive the UserListEvent
        // reply.
        EventBus.getDefault().register(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        Intent intent = getIntent();
        if(intent != null) {
            // Missing extras fall back to -1, which the check below treats as a failure.
            userId = intent.getLongExtra(EXTRA_USER_ID, -1);
            type = intent.getIntExtra(EXTRA_TYPE, -1);
            userType = intent.getIntExtra(EXTRA_USER_TYPE, -1);
        }

        if(intent == null || userId == -1 || type == -1){
            Toast.makeText(AttentionActivity.this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
            AttentionActivity.this.finish();
            return;
        }

        // initRelation must come first, because setToolbarTitle and adapter selection both switch
        // on listState.
        initRelation();
        setToolbarTitle();
        postFollowRequest();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps TYPE_FOLLOWING to listType 2 and TYPE_FANS to listType 1. Any other type leaves
     * listType at its default.
     */
    private void postFollowRequest() {
        PagingEvent event = new PagingEvent();
        switch (type) {
            case TYPE_FOLLOWING:
                event.listType = 2;
                break;
            case TYPE_FANS:
                event.listType = 1;
                break;
        }
        event.userId = userId;
        event.userType = userType;
        event.page = page;
        EventBus.getDefault().post(event);
    }

    private void initRelation() {
        // True when the shown user is the session user, which splits each list type into two
        // states.
        isSelf = userId == CurrentSession.getInstance().getUserId();
        switch (type) {
            case TYPE_FOLLOWING:
                //关注列表就只会有两种状态,看是不是自己的列表
                listState = isSelf ? STATE_FOLLOWED : STATE_FANS_ONLY;
                break;
            case TYPE_FANS:
                //粉丝列表也只会有两种状态,看是不是自己的列表
                listState = isSelf ? STATE_MUTUAL : STATE_STRANGER;
                break;
        }
    }

    /**
     * Runs on every matching UserListEvent, so each reply gets a new layout manager and adapter.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        initAdapter();
        recyclerView.setLoadMoreListener(AttentionActivity.this, 4);
    }

    /**
     * Sets an adapter only for the session user's own lists; the UserListEvent handler covers the
     * other two states.
     */
    private void initAdapter() {
        switch (listState) {
            case STATE_FOLLOWED:
                adapter = new FansAdapter(this, users);
                recyclerView.setAdapter(adapter);
                break;
            case STATE_MUTUAL:
                adapter = new MutualFollowAdapter(this, users);
                recyclerView.setAdapter(adapter);
                break;
        }

    }

    /**
     * 根据关系结果，更改用户关注状态
     */
    public void onEventMainThread(UserPageEvent event){
        // Only the first user whose id matches gets the new relation. With no match the list is
        // unchanged, but the adapter is still refreshed.
        for(UserInfo user : users){
            if(user.user_attribute.user_id == event.userId){
                user.user_attribute.relation = event.relation;
                break;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(UserListEvent event) {
        page = event.total;
        // Replies meant for a different user id are ignored.
        if (userId == event.cursor) {
            // The old rows are dropped first, so a null or empty reply leaves an empty list.
            users.clear();
            if (event.users != null && event.users.size() > 0) {
                users.addAll(event.users);
            }
            initRecyclerView();
            // Together with initAdapter, this sets an adapter for each of the four states before
            // notifyDataSetChanged.
            switch (listState) {
                case STATE_FANS_ONLY:
                    adapter = new FollowingAdapter(this, users);
                    recyclerView.setAdapter(adapter);
                    break;
                case STATE_STRANGER:
                    adapter = new FollowerAdapter(this, users);
                    recyclerView.setAdapter(adapter);
                    break;
            }
            adapter.notifyDataSetChanged();

        }
    }

    private void setToolbarTitle() {
        switch (listState) {
            case STATE_FOLLOWED:
                toolbar.setTitle(getResources().getString(R.string.users_title_following));
                break;
            case STATE_MUTUAL:
                toolbar.setTitle(getResources().getString(R.string.users_title_fans));
                break;
            case STATE_FANS_ONLY:
                toolbar.setTitle(getResources().getString(R.string.users_title_user_following));
                break;
            case STATE_STRANGER:
                toolbar.setTitle(getResources().getString(R.string.users_title_user_fans));
                break;
        }
    }

    @Override
    public void onLoadMore(int first, int visible, int total) {
        // The request below reads the last user's timestamp, so it cannot run on an empty list.
        if(loading || users == null || users.isEmpty())
            return;

        loading = true;
        //默认是关注列表
        int type = 2;
        //粉丝列表为1
        if(this.type == TYPE_FANS){
            type = 1;
        }
        // The engine gets null as the user id for the session user's own list. For example, with
        // session id 7, userId 7 sends null and userId 9 sends 9.
        long uuid = CurrentSession.getInstance().getUserId();
        // The last loaded user's timestamp acts as the cursor, asking for up to 30 more users
        // after it.
        followListEngine.getFollowList(uuid == userId ? null : userId, type, users.get(users.size() - 1).timestamp, 0L, 30, new AttentionFollowCallback(AttentionActivity.this));
    }
}
