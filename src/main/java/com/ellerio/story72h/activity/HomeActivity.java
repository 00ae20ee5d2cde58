/*
 * Home screen with four tabs (discover, follow, newest, world) in a ViewPager, and a left drawer
 * menu. onCreate builds the tabs and registers with EventBus. When the session is sharing and
 * recommended users have not been handled, it posts a CounterEvent, and onEventMainThread opens
 * RecommendedAttentionActivity once when the RecommendedAttentionEvent arrives. A file id in the
 * launching or a new intent opens StoryDetailsActivity. Clicks reach onClick and leftMenuClick
 * through HomeActivity$$ViewInjector.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.TitledFragmentPagerAdapter;
import com.ellerio.story72h.eventbus.CounterEvent;
import com.ellerio.story72h.eventbus.RecommendedAttentionEvent;
import com.ellerio.story72h.fragments.DiscoverFragment;
import com.ellerio.story72h.fragments.FollowFragment;
import com.ellerio.story72h.fragments.NewestListFragment;
import com.ellerio.story72h.fragments.WorldFragment;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.LoginPrompts;
import com.ellerio.story72h.util.MainThreadHandler;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 发现, 关注, 最新, 世界四个标签页和左侧菜单
 */
public class HomeActivity extends BaseActivity {

    /** 反馈意见的私信对象 */
    static final long FEEDBACK_USER_ID = 0L;

    @InjectView(R.id.main) DrawerLayout drawerLayout;
    @InjectView(R.id.appbar) AppBarLayout appBarLayout;
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.tabLayout) TabLayout tabLayout;
    @InjectView(R.id.vp_main_fragments) ViewPager viewPager;
    @InjectView(R.id.tv_userName) TextView tvUserName;

    final List<Fragment> fragments = new ArrayList<>();
    final List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must come before setSupportActionBar, because toolbar is null until injected.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);

        // The order here fixes the tab positions: discover is index 0, which isDiscoverTabVisible
        // relies on.
        fragments.add(new DiscoverFragment());
        titles.add(getString(R.string.home_tab_discover));
        fragments.add(FollowFragment.newInstance());
        titles.add(getString(R.string.home_tab_follow));
        fragments.add(new NewestListFragment());
        titles.add(getString(R.string.home_tab_newest));
        fragments.add(WorldFragment.newInstance());
        titles.add(getString(R.string.home_tab_world));
        viewPager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 4 with four pages keeps every tab's fragment alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);

        // Registered before the CounterEvent is posted, so this activity can receive the
        // RecommendedAttentionEvent that follows.
        EventBus.getDefault().register(this);
        // 登录后首次进入首页, 先请求推荐关注的用户
        if (CurrentSession.getInstance().isSharing() && !CurrentSession.getInstance().isHandledCommendUsers()) {
            CounterEvent counter = new CounterEvent();
            counter.setCount(1);
            EventBus.getDefault().post(counter);
        }

        openFileDetail(getIntent());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 推荐关注的用户到达后打开推荐关注界面, 只打开一次
     */
    public void onEventMainThread(RecommendedAttentionEvent event) {
        CurrentSession session = CurrentSession.getInstance();
        // The same conditions as in onCreate are checked again. Setting handled below makes a
        // second event do nothing, so the screen opens once per session state.
        if (!session.isSharing() || session.isHandledCommendUsers() || !isAlive()) {
            return;
        }
        session.setHandledCommendUsers(true);
        Intent intent = new Intent(this, RecommendedAttentionActivity.class);
        // The list is cast to Serializable so it can travel in the intent extra.
        intent.putExtra(RecommendedAttentionActivity.EXTRA_ITEM_DATA, (Serializable) event.getAttentions());
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFileDetail(intent);
    }

    /**
     * 打开外部链接指定的文件
     */
    private void openFileDetail(Intent intent) {
        // A missing extra reads as 0, which means no file to open.
        long fileId = intent.getLongExtra(StartActivity.EXTRA_OPEN_FILE_DETAIL, 0);
        if (fileId != 0) {
            StoryDetailsActivity.start(fileId, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted through MainThreadHandler instead of being called inline; refresh checks isAlive
        // because the activity may be gone when the task runs.
        MainThreadHandler.post(new HomeRefreshRunnable(this));
    }

    /**
     * 刷新左侧菜单的用户信息
     */
    void refresh() {
        if (!isAlive()) {
            return;
        }
        CurrentSession session = CurrentSession.getInstance();
        // The name comes from the session when logged in, otherwise the login prompt text is
        // shown.
        tvUserName.setText(session.isLoggedIn() ? session.getUserName() : getString(R.string.home_login));
    }

    public boolean isActive() {
        // resumed comes from BaseActivity.
        return resumed;
    }

    public boolean isDiscoverTabVisible() {
        return viewPager.getCurrentItem() == 0;
    }

    public void onScrollUp() {
        appBarLayout.setExpanded(true);
    }

    public void onScrollDown() {
        appBarLayout.setExpanded(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_entrance:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.civ_userIcon:
            // The icon and the name share one branch: logged-in users edit their data, others get
            // the login dialog.
            case R.id.tv_userName:
                if (CurrentSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(this, EditDataActivity.class));
                } else {
                    LoginPrompts.showLoginRequiredDialog(this);
                }
                break;
            case R.id.fl_search_for_user:
                SearchActivity.start(this, false);
                break;
            case R.id.fl_msg_show:
            // The message button and the drawer's news item both open the same list.
            case R.id.ll_mine_to_myNews:
                startActivity(new Intent(this, MessageListActivity.class));
                break;
            default:
                break;
        }
    }

    void leftMenuClick(View view) {
        // The drawer is closed before starting the screen, so it is already shut when the user
        // comes back.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (view.getId()) {
            case R.id.item_left_top_today:
                startActivity(new Intent(this, TodayListActivity.class));
                break;
            case R.id.item_left_add_follower:
                startActivity(new Intent(this, AddAttentionActivity.class));
                break;
            case R.id.item_left_feedback:
                // Feedback is sent as a private message to FEEDBACK_USER_ID.
                PrivateMessageActivity.startForFeedback(this, null, null, FEEDBACK_USER_ID, true);
                break;
            case R.id.item_left_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.item_left_aboutUs:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_take_a_picture) {
            PictureCaptureActivity3.launch(this, null, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
