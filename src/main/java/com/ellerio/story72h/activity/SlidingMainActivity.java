/*
 * Hosts the app's main screen: a three-page ViewPager of fragments with bottom tab icons, a left
 * sliding menu showing the user's name and avatar, and overlay reply cards and popup menus for
 * incoming messages. onCreate sets the layout and fills the engine and view fields, then builds
 * the sliding menu, views and fragments before posting sync and login events; later lifecycle
 * calls rely on the lists and views built there. Page swipes and tab clicks share tabIcons, whose
 * index matches the page index, to fade icons and move the underline. EventBus delivers message,
 * packet, menu and user-info events on the main thread.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tencent.stat.StatService;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.account.AccountManager;
import com.ellerio.story72h.activity.stack.ActivityStack;
import com.ellerio.story72h.dao.PrivateMsg;
import com.ellerio.story72h.dao.PrivateMsgDao;
import com.ellerio.story72h.engine.UserEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.factory.inject.EngineInjector;
import com.ellerio.story72h.engine.story.StoryEngine;
import com.ellerio.story72h.event.MenuEvent;
import com.ellerio.story72h.event.NetworkEvent;
import com.ellerio.story72h.event.NewMessageEvent;
import com.ellerio.story72h.event.UserInfoUpdatedEvent;
import com.ellerio.story72h.event.navigation.ShowMineTabEvent;
import com.ellerio.story72h.event.sync.SyncType;
import com.ellerio.story72h.fragments.BaseFragment;
import com.ellerio.story72h.fragments.FireFragment;
import com.ellerio.story72h.fragments.LatestFragment;
import com.ellerio.story72h.fragments.MineFragment;
import com.ellerio.story72h.log.LogTag;
import com.ellerio.story72h.log.Logger;
import com.ellerio.story72h.sync.SyncTimer;
import com.ellerio.story72h.util.AvatarLoader;
import com.ellerio.story72h.util.DisplayUtils;
import com.ellerio.story72h.util.HashUtils;
import com.ellerio.story72h.util.LoginPrompt;
import com.ellerio.story72h.util.NetworkUtils;
import com.ellerio.story72h.util.PreferenceUtils;
import com.ellerio.story72h.view.ChangeColorIconWithText;
import com.ellerio.story72h.view.ReplyCardLayout;
import com.ellerio.story72h.view.popup.PopupMenu;
import com.ellerio.story72h.xmpp.XmppSession;
import com.ellerio.story72h.xmpp.connection.XmppConnectionManager;
import com.ellerio.story72h.xmpp.event.XmppCommand;
import com.ellerio.story72h.xmpp.event.packet.PacketEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingMainActivity extends com.jeremyfeinstein.slidingmenu.lib.a.c implements ViewPager.OnPageChangeListener {
    private static final String TAG = SlidingMainActivity.class.getSimpleName();

    /**
     * Static, so the value is shared beyond this instance; it is refreshed from userEngine in
     * every onStart.
     */
    public static boolean userLoggedIn = true;

    @InjectView(R.id.ll_menu)
    LinearLayout llMenu;
    @InjectView(R.id.id_indicator_hot)
    ChangeColorIconWithText mainFire;
    @InjectView(R.id.id_indicator_new)
    ChangeColorIconWithText mainLatest;
    @InjectView(R.id.id_indicator_min)
    ChangeColorIconWithText mainMine;
    @InjectView(R.id.iv_menu_sliding)
    ImageView slidingView;
    @InjectView(R.id.vp_main_fragments)
    ViewPager viewPager;
    @InjectView(R.id.tv_72h_story_writing)
    TextView mWriting;
    @InjectView(R.id.tv_main_msgCount)
    TextView tvMainMsgCount;

    /**
     * Filled in initViews in page order (hot, new, mine), so index i is the icon for ViewPager
     * page i.
     */
    List<ChangeColorIconWithText> tabIcons = new ArrayList<ChangeColorIconWithText>(); //用于记录最底部三个tab
    ArrayList<Fragment> fragments; //viewPager适配器fragment集合

    //滑动菜单
    private SlidingMenu slidingMenu;
    /**
     * Created in initViews and reused by onPageSelected, which rewrites its left margin each time
     * a page is selected.
     */
    private LinearLayout.LayoutParams lp;
    protected View leftMenuView;

    //私信消息弹出菜单
    PopupMenu replyPopup;
    private List<String> replyMenuItems = Arrays.asList("进入ta的主页", "回复调侃");

    //图片选择弹出菜单
    private PopupMenu photoPopup;
    private List<String> photoMenuItems = Arrays.asList("拍照", "相册选择");

    public ReplyCardLayout replyCardLayout;

    /**
     * Last page reported by onPageSelected; onStart uses it to give that tab full icon alpha
     * again.
     */
    private int currentPage = 0;

    /**
     * Read from preferences in onCreate, defaulting to true when the key was never written. It is
     * cleared and saved once the user double taps while the hint is shown.
     */
    private boolean firstInstall = false;
    private final String firstInstallKey = "isFirstInstall";
    /**
     * Stays true from onCreate until the first onResume that finds a logged-in account, so the
     * story list loads once per creation.
     */
    private boolean firstResume;

    private long lastClickTime; //用于点击两次使首页滑动到顶部

    protected NewMessageEvent lastEvent;

    protected String chatPeerId;

    //消息对话框消息数量
    int unreadMsgCount = 0;
    PrivateMsgDao msgDao;
    List<PrivateMsg> pendingMessages = new ArrayList<>();
    private FireFragment fireFragment;
    private LatestFragment latestFragment;
    private MineFragment mineFragment;

    /**
     * Filled by EngineInjector.inject in onCreate; onStart and refreshStoryList use these, so
     * injection must happen before them.
     */
    @EngineInject(UserEngine.class)
    private UserEngine userEngine;
    @EngineInject(StoryEngine.class)
    private StoryEngine storyEngine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.push(this);

        // The layout must be set before ButterKnife.inject, which looks views up in it;
        // EngineInjector runs first so the engines are ready.
        setContentView(R.layout.sliding_activity_main);
        EngineInjector.inject(this);
        ButterKnife.inject(this);

        // Inflated without a parent and handed to the sliding menu as its content. initViews and
        // refreshUserInfo look up the menu items inside this view.
        leftMenuView = View.inflate(this, R.layout.fragment_left_menu, null);
        //为侧滑菜单设置布局
        setBehindContentView(leftMenuView);
        //注册事件
        EventBus.getDefault().register(this);

        firstResume = true;
        firstInstall = PreferenceUtils.getPreferences().getBoolean(firstInstallKey, true);
        // initViews fills tabIcons and replyCardLayout, which onStart and dismissPopups use.
        // initFragments needs viewPager, which ButterKnife has already set.
        initSlidingMenu();
        initViews();
        initFragments();

        initMsgDao();

        //检查并同步一次资源
        EventBus.getDefault().post(SyncType.ALL);
        EventBus.getDefault().post(XmppCommand.LOGIN);

        // Opens a story whose id came with the launching intent, as onNewIntent does for later
        // intents.
        handleOpenFileIntent();

    }

    @Override
    protected void onStart() {
        super.onStart();
        dismissPopups();
        //刷新侧滑菜单用户信息
        refreshUserInfo();

        userLoggedIn = userEngine.checkLoggedIn();


        // A network state of 0 is treated as disconnected and broadcast.
        if (NetworkUtils.getNetworkState(this) == 0) {
            Logger.log(LogTag.FILE, "检测到网络状态--> 断开");
            EventBus.getDefault().post(NetworkEvent.DISCONNECTED);
        }
        //切换到前台时判断是否需要进行数据同步
        if (System.currentTimeMillis() - SyncTimer.lastSyncTime > 180000L) {
            // A gap of more than 180000 ms (3 minutes) since the last sync starts a new full sync:
            // a gap of 200000 ms syncs, a gap of 120000 ms does not. The shared timestamp is
            // updated before the event is posted.
            SyncTimer.lastSyncTime = System.currentTimeMillis();
            //检查并同步一次资源
            EventBus.getDefault().post(
                    SyncType.ALL);
        }
        // Restores full alpha on the icon of the last selected page, which starts at page 0.
        tabIcons.get(currentPage).setIconAlpha(1.0f);
    }

    @Override
    protected void onResume() {
        super.onResume();

        StatService.onResume(this);

        // If no account is logged in at the first resume, firstResume stays true and the list
        // loads on a later resume once someone is logged in.
        if (AccountManager.getInstance().isLoggedIn() && firstResume) {
            refreshStoryList();
            firstResume = false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        StatService.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        dismissPopups();
    }

    @Override
    protected void onDestroy() {

        // Unregistering first stops bus events from reaching the activity while it is torn down.
        EventBus.getDefault().unregister(this);

        // Persists the unread count so initViews can show it next time; commit writes
        // synchronously.
        PreferenceUtils.getPreferences().edit().putInt("MsgCount", unreadMsgCount).commit();

        XmppConnectionManager.getInstance().shutdown();

        super.onDestroy();
        ActivityStack.remove(this);
        ActivityStack.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handleOpenFileIntent reads its
        // extras instead of the original ones.
        setIntent(intent);
        handleOpenFileIntent();
    }


    private void handleOpenFileIntent() {
        // The default -1 is returned when the extra is absent, which means there is no story to
        // open.
        long storyId = getIntent().getLongExtra("extra_open_file_detail", -1);
        if (storyId != -1) {
            SingleCardActivity.start(storyId, this);
        }
    }

    private void initMsgDao() {
        msgDao = Story72hApp.getInstance()
                .getDaoSession()
                .getPrivateMsgDao();
    }


    private void initViews() {
        // Restores the unread count saved by onDestroy. The badge shows only when the count is
        // nonzero and an account is logged in.
        unreadMsgCount = PreferenceUtils.getPreferences().getInt("MsgCount", 0);
        if (PreferenceUtils.getPreferences().getInt("MsgCount", 0) != 0 && AccountManager.getInstance().isLoggedIn()) {
            tvMainMsgCount.setVisibility(View.VISIBLE);
            tvMainMsgCount.setText("" + PreferenceUtils.getPreferences().getInt("MsgCount", 0));
        }

        viewPager.setOnPageChangeListener(this);

        //底部三个button
        tabIcons.add(mainFire);
        tabIcons.add(mainLatest);
        tabIcons.add(mainMine);

        // Each tab gets a third of the screen. On a 1080 px screen the underline container is 360
        // px wide and 2.5 dp tall, and slidingView is 180 px wide.
        int itemWidth = DisplayUtils.screenWidth / 3;
        //item下方横线
        int height = DisplayUtils.dp(2.5f);
        lp = new LinearLayout.LayoutParams(itemWidth, height);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(itemWidth / 2, LinearLayout.LayoutParams.MATCH_PARENT);

        slidingView.setLayoutParams(lp2);
        llMenu.setLayoutParams(lp);

        //初始化回复卡片布局
        replyCardLayout = new MainReplyCardLayout(this, this);

        //将replyCardLayout动态添加到view中,通过replyCardLayout显示回复气泡
        RelativeLayout.LayoutParams replyCardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The reply card layout fills the whole content area on top of the main layout, so reply
        // cards are drawn over it.
        addContentView(replyCardLayout, replyCardLayoutParams);

        //初始化侧滑菜单内button点击事件
        //点击用户头像
        ButterKnife.findById(leftMenuView, R.id.civ_userIcon).setOnClickListener(new UserIconClickListener(this));
        //意见反馈
        ButterKnife.findById(leftMenuView, R.id.item_left_feedback).setOnClickListener(new FeedbackClickListener(this));
        //关于我们
        ButterKnife.findById(leftMenuView, R.id.item_left_aboutUs).setOnClickListener(new AboutUsClickListener(this));
        //设置
        ButterKnife.findById(leftMenuView, R.id.item_left_setting).setOnClickListener(new SettingClickListener(this));
    }

    /**
     * 展示图片选择弹出菜单
     */
    final void showPhotoMenu() {
        // The photo menu is built once on first use and reused afterwards.
        if (photoPopup != null) {
            photoPopup.show();
        } else {
            //新建弹出菜单，父元素为根布局
            photoPopup = new PopupMenu(SlidingMainActivity.this, findViewById(R.id.v_root));
            photoPopup.setItems(photoMenuItems);
            photoPopup.setOnItemClickListener(new PhotoMenuClickListener(this));
            photoPopup.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK, whatever the request code, reloads the avatar and asks for a
        // full sync.
        if (resultCode == Activity.RESULT_OK) {
            //设置用户头像并且发出同步事件
            AvatarLoader.getInstance().displayAvatar(
                    AccountManager.getInstance().getAvatarUrl(), (ImageView) leftMenuView.findViewById(R.id.civ_userIcon)
            );
            EventBus.getDefault().post(SyncType.ALL);
        }
    }

    /**
     * 设置侧滑菜单
     */
    private void initSlidingMenu() {
        slidingMenu = a();
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setTouchModeAbove(0);

        slidingMenu.setOnOpenListener(new MenuOpenListener(this));

        slidingMenu.setOnOpenedListener(new MenuOpenedListener(this));
    }

    /**
     * 初始化viewPager使用的fragment碎片
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fireFragment = new FireFragment();
        latestFragment = new LatestFragment();
        mineFragment = new MineFragment();
        fragments.add(fireFragment);
        fragments.add(latestFragment);
        fragments.add(mineFragment);

        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);
        //设置viewPager适配器
        viewPager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
    }

    //底部按钮点击事件
    @OnClick({R.id.ib_main_camera, R.id.ib_main_ring, R.id.id_indicator_hot, R.id.id_indicator_new, R.id.id_indicator_min, R.id.animation_display})
    public void onClick(View v) {
        // Non-current icons are cleared first. The tab cases then change the page, and
        // onPageSelected lights the new icon. The ring and camera cases relight the current icon
        // themselves because the page stays the same.
        resetTabIcons();
        switch (v.getId()) {
            case R.id.id_indicator_hot:
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.id_indicator_new:
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.id_indicator_min:
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.ib_main_ring:
                tabIcons.get(viewPager.getCurrentItem()).setIconAlpha(1.0f);
                // Without a login, a prompt is shown and nothing else happens, so the badge and
                // the count stay.
                if (!AccountManager.getInstance().isLoggedIn()) {
                    LoginPrompt.show(this);
                    return;
                }
                // Opening the news screen resets the unread count and hides the badge.
                unreadMsgCount = 0;
                startActivity(new Intent(this, MyNewsActivity.class));
                tvMainMsgCount.setVisibility(View.GONE);
                break;
            case R.id.ib_main_camera:
                tabIcons.get(viewPager.getCurrentItem()).setIconAlpha(1.0f);
                if (!AccountManager.getInstance().isLoggedIn()) {
                    LoginPrompt.show(this);
                    return;
                }
                startActivity(new Intent(this, PictureCaptureActivity.class));
                break;
            case R.id.animation_display:
                // Two taps within 1500 ms scroll the current page's fragment to the top: taps at 0
                // ms and 1200 ms scroll, taps at 0 ms and 1800 ms do not. lastClickTime is updated
                // on every tap.
                if (System.currentTimeMillis() - lastClickTime < 1500) {
                    ((BaseFragment) fragments.get(viewPager.getCurrentItem())).scrollToTop();
                    // If the first-install hint is currently shown, the double tap restores the
                    // normal title and size. It also saves that the hint is done, so the hint is
                    // not shown again.
                    if (firstInstall && mWriting.getText().toString().equals(getResources().getString(R.string.story_72h_doubleClick))) {
                        firstInstall = false;
                        mWriting.setText(getResources().getString(R.string.story_72h));
                        mWriting.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.story_72h_size));
                        PreferenceUtils.getPreferences().edit().putBoolean(firstInstallKey, firstInstall).commit();
                    }
                }
                lastClickTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
    }

    /**
     * 将非当前tab图标的透明度置为0
     */
    private void resetTabIcons() {
        // The current item's alpha is left unchanged.
        for (int i = 0; i < tabIcons.size(); i++) {
            if (i != viewPager.getCurrentItem()) {
                tabIcons.get(i).setIconAlpha(0.0f);
            }
        }
    }

    /**
     * 显示侧滑菜单
     */
    @OnClick(R.id.ib_main_menu)
    void showMenu(View v) {
        slidingMenu.a(false);
    }


    /**
     * 随着viewPager滑动的回调
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A positive offset means the page to the right is partly visible, so position + 1 is a
        // valid index. The two icons cross-fade: an offset of 0.3 gives 0.7 alpha on the left icon
        // and 0.3 on the right one.
        if (positionOffset > 0) {
            ChangeColorIconWithText left = tabIcons.get(position);
            ChangeColorIconWithText right = tabIcons.get(position + 1);
            left.setIconAlpha(1 - positionOffset);
            right.setIconAlpha(positionOffset);
        }
    }

    //下方缩进条滑动
    @Override
    public void onPageSelected(int position) {
        // 滚动条
        int leftMargin = (DisplayUtils.screenWidth / 3) * position;
        // Moves the underline under the selected tab: on a 1080 px screen, page 2 gives a left
        // margin of 720 px.
        lp.setMargins(leftMargin, 0, 0, 0);
        llMenu.setLayoutParams(lp);
        llMenu.setMinimumWidth(leftMargin);
        currentPage = position;

        //重新设置所有透明度
        resetTabIcons();
        tabIcons.get(position).setIconAlpha(1.0f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 首次安装时更改标题文字，提示双击刷新
     */
    public void showDoubleClickHint() {
        // Applies only during a first install; the double tap in onClick undoes this text and
        // size.
        if (firstInstall) {
            mWriting.setText(getResources().getString(R.string.story_72h_doubleClick));
            mWriting.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.story_72h_size_double));
        }
    }

    private void dismissPopups() {
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
        }
        // The reply card is hidden whatever state the popup is in.
        replyCardLayout.hide();
    }

    /**
     * 收到新消息后，弹出对话框
     */
    public void onEventMainThread(NewMessageEvent event) {
        ((BaseFragment) fragments.get(viewPager.getCurrentItem())).scrollToPosition(event.position);

        // Type 0 shows a reply card with the popup menu and keeps the event for showReplyPopup.
        // Any other type shows only the event's card.
        if (event.type == 0) {
            //回复收到的调戏，私信界面
            replyCardLayout.showReplyCard(event);
            lastEvent = event;
            //显示回复信气泡菜单
            showReplyPopup();
        } else {
            //回复收到的图片，private picture窗口
            replyCardLayout.showCard(event.card);
        }

    }

    private void showReplyPopup() {
        // Removes the prefix from the sender id. Splitting on the prefix minus its first letter
        // turns "story-72h-user-abc" into ["s", "abc"], and index 1 is "abc". Other ids are used
        // as they are.
        if (lastEvent.message.from_id.startsWith("story-72h-user-")) {
            chatPeerId = lastEvent.message.from_id.split("tory-72h-user-")[1];
        } else {
            chatPeerId = lastEvent.message.from_id;
        }
        // The popup is built only once. On that first creation a task is also posted on
        // replyCardLayout to run 400 ms later.
        if (replyPopup != null) {
            //展开气泡菜单
            replyPopup.show();
        } else {
            //新建气泡菜单项，并且设置点击事件
            replyPopup = new PopupMenu(this, findViewById(R.id.v_root));
            replyPopup.setItems(replyMenuItems);
            replyPopup.setOnItemClickListener(new ReplyMenuClickListener(this));
            replyPopup.show();

            replyCardLayout.postDelayed(new ReplyPopupDelayTask(this), 400);
        }
    }

    /**
     * 拦截返回键，关闭侧滑菜单或者将APP退到后台
     */
    @Override
    public void onBackPressed() {
        if (slidingMenu != null && slidingMenu.b()) {
            slidingMenu.c(true);
        } else if (replyCardLayout.showing) {
            dismissPopups();
        } else {
            // When a user is logged in, back sends the task to the background and keeps this
            // activity; otherwise the default handling applies.
            if (AccountManager.getInstance().isLoggedIn()) {
                moveTaskToBack(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 更新用户信息后就刷新侧边栏用户信息
     */
    public void onEventMainThread(UserInfoUpdatedEvent message) {
        //刷新侧滑菜单用户信息
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        //刷新用户信息
        TextView nameTV = ButterKnife.findById(leftMenuView, R.id.tv_userName);
        ImageView avatarIV = ButterKnife.findById(leftMenuView, R.id.civ_userIcon);

        // Without stored user info, the menu shows a guest name and the app logo.
        if (AccountManager.getInstance().hasUserInfo()) {
            nameTV.setText(AccountManager.getInstance().getNickname());
            AvatarLoader.getInstance().loadAvatar(AccountManager.getInstance().getAvatarUrl(), avatarIV);
        } else {
            nameTV.setText("游客");
            avatarIV.setImageResource(R.drawable.logo);
        }
    }

    public void onEventMainThread(PacketEvent eventMessage) {
        // Compares the sender's part before "@", lowercased, with the lowercased hash of this
        // user's id. A sender "AbC@host/res" yields "abc".
        final String myStringID = HashUtils.hash(XmppSession.getInstance().getStory72hId());
        String eventID = eventMessage.packet
                .getFrom()
                .split("@")[0]
                .toLowerCase();

        //消息来自自己时刷新列表
        if (eventID.equals(myStringID.toLowerCase())) {
            // A packet from this user's own id reloads the story list.
            refreshStoryList();
        }
    }

    /**
     * 切换到mine对应的tab
     */
    public void onEventMainThread(ShowMineTabEvent event) {
        viewPager.setCurrentItem(2);
    }

    public void onEventMainThread(MenuEvent message) {
        // Events that arrive before initSlidingMenu has run are ignored.
        if (slidingMenu != null) {
            switch (message) {
                case ENABLE_MENU:
                    slidingMenu.setSlidingEnabled(true);
                    break;
                case DISABLE_MENU:
                    slidingMenu.setSlidingEnabled(false);
                    break;
                case CLOSE_MENU:
                    slidingMenu.c(true);
                    break;
                case SHOW_MENU:
                    slidingMenu.a(true);
                    break;
                default:
                    break;
            }
        }
    }

    public void refreshStoryList() {
        // Loading goes through the injected storyEngine, and the callback receives this activity.
        storyEngine.loadStories(new StoryListCallback(this));
    }
}
