/*
 * Binds HomeActivity's views for ButterKnife. Each id is looked up with findRequiredView and then
 * cast into the target's field, or given a click listener. Six views get six different listener
 * classes, and each of the five left menu items gets its own HomeLeftMenuClickListener. The
 * description strings are used only in the error raised when an id is missing from the layout.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.ellerio.story72h.R;

/**
 * Binds HomeActivity's views: six views go to onClick, the left menu items to leftMenuClick.
 */
public class HomeActivity$$ViewInjector<T extends HomeActivity> implements Injector<T> {
  /**
   * Runs once per ButterKnife.inject call; HomeActivity.onCreate calls it right after
   * setContentView, so all ids must be present in activity_home.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.main, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_main_fragments, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_main_fragments, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_entrance, "method 'onClick'");
    view.setOnClickListener(new HomeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.civ_userIcon, "method 'onClick'");
    view.setOnClickListener(new HomeSecondClickListener(this, target));
    // tv_userName is looked up a second time: once above for the tvUserName field and once here
    // for its click listener.
    view = finder.findRequiredView(source, R.id.tv_userName, "method 'onClick'");
    view.setOnClickListener(new HomeThirdClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fl_search_for_user, "method 'onClick'");
    view.setOnClickListener(new HomeFourthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fl_msg_show, "method 'onClick'");
    view.setOnClickListener(new HomeFifthClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_mine_to_myNews, "method 'onClick'");
    view.setOnClickListener(new HomeSixthClickListener(this, target));
    // Each left menu item gets a separate listener instance; leftMenuClick tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.item_left_top_today, "method 'leftMenuClick'");
    view.setOnClickListener(new HomeLeftMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_left_add_follower, "method 'leftMenuClick'");
    view.setOnClickListener(new HomeLeftMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_left_feedback, "method 'leftMenuClick'");
    view.setOnClickListener(new HomeLeftMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_left_setting, "method 'leftMenuClick'");
    view.setOnClickListener(new HomeLeftMenuClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_left_aboutUs, "method 'leftMenuClick'");
    view.setOnClickListener(new HomeLeftMenuClickListener(this, target));
  }

  /**
   * Only the six fields are nulled; the click listeners stay set on their views.
   */
  @Override public void reset(T target) {
    target.drawerLayout = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvUserName = null;
  }
}
