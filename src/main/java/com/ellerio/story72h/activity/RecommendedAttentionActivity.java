/*
 * Shows a list of recommended users passed in the intent and lets the user follow the chosen ones
 * or skip. onCreate binds the views, hides the toolbar and sets up pull-to-refresh. initData then
 * copies the serialized list into recommendations, which the adapter displays by reference. The
 * confirm button collects the ids of beans with relation 1, sends a follow request for the first
 * of them through followEngine and closes the screen; skip only closes it.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.RecommendedAttentionAdapter;
import com.ellerio.story72h.bean.RecommendedAttentionBean;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐关注Activity
 */

public class RecommendedAttentionActivity extends BaseActivity
{
    /**
     * The value under this key must be a serializable List; initData casts it to a List of
     * RecommendedAttentionBean without checking element types.
     */
    public static final String EXTRA_ITEM_DATA = "item_data";

    public static final int MAX_SELECT_COUNT = 10;
    public static final int REFRESH_COLOR_COUNT = 4;
    @InjectView(R.id.rv_recommended_attention)
    RecyclerView recyclerView_recommended_attention;

    @EngineInject(FollowUserEngine.class)
    FollowUserEngine followEngine;

    @InjectView(R.id.sr_recommended_attention)
    SwipeRefreshLayout swipeRefreshLayout;//刷新

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.pb_recommended_attention_loadmore)
    ProgressBar loadMore;

    private List<RecommendedAttentionBean> recommendations;

    /**
     * Filled by onClickSure with the ids of beans whose relation is 1.
     */
    public List<Long> selectedUserIds;

    private LinearLayoutManager layoutManager;
    private RecommendedAttentionAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recommended_attention_activity);
        ButterKnife.inject(this);
        setupViews();
        initData();
    }

    private void setupViews()
    {
        toolbar.setVisibility(View.GONE);
        // 设置滚动刷新进度条样式
        setRefreshColors(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        // 监听下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new RecommendedAttentionRefreshListener(RecommendedAttentionActivity.this));
    }

    private void initData()
    {
        // 初始化数据源
        recommendations = new ArrayList<>();
        // 初始化已关注人ID
        selectedUserIds = new ArrayList<>();

        adapter = new RecommendedAttentionAdapter(RecommendedAttentionActivity.this, recommendations);

        layoutManager = new LinearLayoutManager(RecommendedAttentionActivity.this);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();

        // 如果有推荐关注数据,则传递过来
        Intent intent = getIntent();
        // Recommendations are optional: with no extras, or nothing stored under EXTRA_ITEM_DATA,
        // the list stays empty and the loading bar keeps its state.
        if (intent != null && intent.getExtras() != null) {
            Serializable serializable = intent.getExtras().getSerializable(EXTRA_ITEM_DATA);
            if(serializable != null) {
                List<RecommendedAttentionBean> list = (List<RecommendedAttentionBean>) serializable;
                // 取得数据
                recommendations.addAll(list);
            }
        }

        // The adapter already holds recommendations, so filling it before setAdapter means the
        // first layout shows the passed items.
        recyclerView_recommended_attention.setLayoutManager(layoutManager);
        recyclerView_recommended_attention.setItemAnimator(defaultItemAnimator);
        recyclerView_recommended_attention.setAdapter(adapter);

        // 如果数据有显示,则要去除加载圈
        if(recommendations.size() > 0 && loadMore.getVisibility() == View.VISIBLE) {
            // The bar is hidden only when items arrived and it is currently visible.
            loadMore.setVisibility(View.GONE);
        }
    }

    /**
     * “跳过” 按钮的点击事件
     */
    @OnClick(R.id.tv_recommended_attention_skip)
    void onClickJumpOver() {
        finish();
    }

    /**
     * “确定” 按钮的点击事件
     */
    @OnClick(R.id.btn_recommended_attention_sure)
    void onClickSure() {
        // Ids of -1 are skipped. Beans with relation 1 and ids 7 and -1, plus one with relation 0,
        // give selectedUserIds [7].
        if(recommendations.size() > 0) {
            for (RecommendedAttentionBean bean : recommendations) {
                if(bean.getRelation() == 1 && bean.getUserId() != -1) {
                    selectedUserIds.add(bean.getUserId());
                }
            }
        }

        // Only the first selected id is followed here, with relation 1. The reply goes to
        // RecommendedAttentionFollowCallback, and finish runs as soon as the request is started.
        if(selectedUserIds.size() > 0) {
            // 关注已选人
            followUser(selectedUserIds.get(0),1);
        }

        finish();
    }

    final void  followUser(long userId, int relation) {
        followEngine.followUser(userId, relation, new RecommendedAttentionFollowCallback(RecommendedAttentionActivity.this));
    }

    private void setRefreshColors(@ColorRes int color1, @ColorRes int color2,
                                  @ColorRes int color3, @ColorRes int color4)
    {
        // Takes color resource ids, not color values, in the order the refresh indicator uses
        // them.
        swipeRefreshLayout.setColorSchemeResources(color1, color2, color3, color4);
    }
}
