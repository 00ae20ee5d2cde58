package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

public class UserHomePageActivity$$ViewInjector<T extends UserHomePageActivity> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'tvUserNickname'");
    target.tvUserNickname = finder.castView(view, R.id.tv_user_nickname, "field 'tvUserNickname'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.iv_tx_instagram, "field 'ivTxInstagram'");
    target.ivTxInstagram = view;
    view = finder.findRequiredView(source, R.id.tv_publish_count, "field 'tvPublishCount'");
    target.tvPublishCount = finder.castView(view, R.id.tv_publish_count, "field 'tvPublishCount'");
    view = finder.findRequiredView(source, R.id.tv_follower_count, "field 'tvFollowerCount'");
    target.tvFollowerCount = finder.castView(view, R.id.tv_follower_count, "field 'tvFollowerCount'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action, "field 'llBottomAction'");
    target.llBottomAction = view;
    view = finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow'");
    target.ivFollow = finder.castView(view, R.id.iv_follow, "field 'ivFollow'");
    view = finder.findRequiredView(source, R.id.tv_follow_user, "field 'tvFollowUser'");
    target.tvFollowUser = finder.castView(view, R.id.tv_follow_user, "field 'tvFollowUser'");
    view = finder.findRequiredView(source, R.id.pro_bar_following, "field 'proBarFollowing'");
    target.proBarFollowing = finder.castView(view, R.id.pro_bar_following, "field 'proBarFollowing'");
    view = finder.findRequiredView(source, R.id.head_rl_follow, "method 'toAttentionActivity'");
    view.setOnClickListener(new AttentionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.head_rl_fans, "method 'toAttentionActivity'");
    view.setOnClickListener(new AttentionIconClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bottom_action_left, "method 'followUser'");
    view.setOnClickListener(new FollowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bottom_action_right, "method 'talkToUser'");
    view.setOnClickListener(new TalkClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.appbar = null;
    target.toolbar = null;
    target.ivUserIcon = null;
    target.tvUserNickname = null;
    target.tvUserId = null;
    target.ivTxInstagram = null;
    target.tvPublishCount = null;
    target.tvFollowerCount = null;
    target.tvFansCount = null;
    target.list = null;
    target.llBottomAction = null;
    target.ivFollow = null;
    target.tvFollowUser = null;
    target.proBarFollowing = null;
  }
}
