/*
 * Shows one user's home page and drives its top bar, bottom action bar and menus. onCreate and
 * onNewIntent read userId, nickName and userIcon from the intent, finish with a toast when userId
 * is missing or zero, and hand them to a UserHomeFragment in fl_content. isSelf, taken from
 * UserSession, picks the title and whether the bottom bar and chat are shown. The follow button
 * reads the relation in userAttribute once a matching UserInfoEvent arrives, otherwise the local
 * DbFollow table. Follow, block, share and file-list requests go through injected engines with
 * callbacks that hold this activity.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity2;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.log.AppLog;
import com.ellerio.story72h.log.LogType;
import com.ellerio.story72h.event.UserInfoEvent;
import com.ellerio.story72h.event.UserPageTracker;
import com.ellerio.story72h.database.entity.DbBlackList;
import com.ellerio.story72h.database.entity.DbFollow;
import com.ellerio.story72h.database.dao.DbBlackListDao;
import com.ellerio.story72h.database.dao.DbFollowDao;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.engine.SharedEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.BlockUserEngine;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.QueryUserFileListEngine;
import com.ellerio.story72h.fragments.UserHomeFragment;
import com.ellerio.story72h.user.UserSession;
import com.ellerio.story72h.util.CardActionHelper;
import com.ellerio.story72h.util.LoginHelper;
import com.ellerio.story72h.util.UserRelationUtil;
import com.ellerio.story72h.view.dialog.ActionSheetDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;

public class UserHomeActivity extends BaseActivity2 {

    // data
    public long userId = 0;
    /**
     * Overwritten from the intent, where getStringExtra gives null for an absent extra, so these
     * defaults do not guarantee a non-null value.
     */
    public String nickName = "";
    public String userIcon = "";
    // views
    protected UserHomeFragment homeFragment;
    @InjectView(R.id.fl_top)
    FrameLayout flTop;
    @InjectView(R.id.ll_bottom_action)
    LinearLayout llBottomAction;
    @InjectView(R.id.iv_follow)
    ImageView ivFollow;
    @InjectView(R.id.tv_follow_user)
    TextView tvFollowUser;
    @InjectView(R.id.tv_user_name)
    TextView tvTopUserName;
    @InjectView(R.id.iv_entrance)
    ImageView mEntrance;
    /**
     * Alpha is zero, so hideTopBar lets the content show through the bar.
     */
    protected int transparentColor = Color.parseColor("#00000000");
    protected final int topBarColor = Color.parseColor("#1b1926");
    /**
     * Set when showBottomAction is called while isPaused is true, instead of animating.
     */
    boolean hasPendingShow = false;
    boolean isAnimating = false;
    boolean isPaused = false;
    boolean isBlacklisted = false;
    boolean pendingFlag = false;
    /**
     * Starts at 0, so the first title tap never scrolls: now minus 0 is far above the one-second
     * window.
     */
    private long lastScrollTime;
    @EngineInject(SharedEngine.class)
    private SharedEngine sharedEngine;
    private boolean isSelf;
    @EngineInject(QueryUserFileListEngine.class)
    private QueryUserFileListEngine queryUserFileListEngine;

    @EngineInject(FollowUserEngine.class)
    FollowUserEngine followUserEngine;
    @EngineInject(BlockUserEngine.class)
    private BlockUserEngine blockUserEngine;
    // db
    DbBlackListDao dbBlackListDao;
    DbFollowDao dbFollowDao;
    /**
     * Null until a UserInfoEvent for this userId arrives, and reset to null in onNewIntent. While
     * it is null, the follow button falls back to the database, and followUser and shareHomepage
     * do nothing.
     */
    UserAttribute userAttribute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        // Runs after setContentView so the lookups find the layout's views.
        ButterKnife.inject(this);
        // Registered before the intent checks, so onDestroy's unregister is matched even when the
        // activity finishes early.
        EventBus.getDefault().register(this);
        // Must precede refreshViews, whose updateFollowButton queries dbFollowDao.
        initDaos();
        if (getIntent() == null) {
            Toast.makeText(UserHomeActivity.this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The default 0 also means the extra was missing, and both cases are rejected below.
            userId = getIntent().getLongExtra("userId", 0);

            if (userId == 0) {
                Toast.makeText(UserHomeActivity.this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                userIcon = getIntent().getStringExtra("userIcon");
                nickName = getIntent().getStringExtra("nickName");
                // After recreation the FragmentManager has already restored the fragment, so
                // adding another would stack a second copy; it is looked up by container id
                // instead.
                if (savedInstanceState == null) {
                    homeFragment = UserHomeFragment.newInstance(userId, nickName, userIcon);
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, homeFragment).commit();
                } else {
                    homeFragment = (UserHomeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
                }
                // updateSelfState sets isSelf, which updateTopTitle reads, so it must run before
                // refreshViews.
                updateSelfState();
                refreshViews();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent below returns the new one.
        setIntent(intent);
        if (getIntent() == null) {
            Toast.makeText(UserHomeActivity.this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            userId = getIntent().getLongExtra("userId", 0);

            if (userId == 0) {
                Toast.makeText(UserHomeActivity.this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                userIcon = getIntent().getStringExtra("userIcon");
                nickName = getIntent().getStringExtra("nickName");
                // The existing fragment is reused and told about the new user rather than
                // replaced.
                homeFragment.updateUser(userId, nickName, userIcon);
                // Drops the previous user's attribute so the follow button and sharing do not use
                // the old relation before a new event arrives.
                userAttribute = null;
                updateSelfState();
                refreshViews();
            }
        }
    }

    private void refreshViews() {
        updateTopTitle();
        updateFollowButton();
    }

    public void showTopBar() {
        flTop.setBackgroundColor(topBarColor);
        tvTopUserName.setVisibility(View.VISIBLE);
    }

    public void hideTopBar() {
        flTop.setBackgroundColor(transparentColor);
        tvTopUserName.setVisibility(View.INVISIBLE);
    }

    /**
     * For example, with isSelf false and nickName null, the title becomes the generic "Ta" page
     * text.
     */
    private void updateTopTitle() {
        if (isSelf) {
            tvTopUserName.setText("我的主页");
        } else if (!TextUtils.isEmpty(nickName)) {
            tvTopUserName.setText(nickName);
        } else {
            tvTopUserName.setText("Ta的主页");
        }
    }

    /**
     * Animates only when not paused, not already animating and the bar is not GONE; an INVISIBLE
     * bar still plays the slide-out.
     */
    public void hideBottomAction() {
        if (!isPaused && !isAnimating) {
            if (llBottomAction.getVisibility() != View.GONE) {
                YoYo.with(Techniques.SlideOutDown).duration(500).withListener(new HideAnimListener(this)).playOn(llBottomAction);
            }
        }
    }

    /**
     * While paused, only the request is recorded. Otherwise the slide-in plays when no animation
     * runs and the bar is not VISIBLE, except on one's own page, where the bar stays hidden.
     */
    public void showBottomAction() {
        if (isPaused) {
            hasPendingShow = true;
        } else {
            if (!isAnimating && llBottomAction.getVisibility() != View.VISIBLE) {

                if (isSelf) {
                    return;
                }
                YoYo.with(Techniques.SlideInUp).duration(500).withListener(new ShowAnimListener(this)).playOn(llBottomAction);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this page is tracked again with the current userId.
        UserPageTracker.track(userId);
    }

    private void updateSelfState() {
        // Any mismatch between the session's id and the page's id counts as another user's page.
        isSelf = UserSession.getInstance().getUserId() == userId;
        if (isSelf) {
            llBottomAction.setVisibility(View.GONE);
        } else {
            llBottomAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The field is assigned only after the check; events whose attribute is null or belongs to
     * another user return before the field, button or fragment are touched.
     */
    public void onEventMainThread(UserInfoEvent event) {
        if (event.userAttribute == null || event.userAttribute.user_id != userId) {
            return;
        }
        userAttribute = event.userAttribute;
        // Updated before the fragment check so the button reflects the event even when the
        // fragment is not told.
        updateFollowButton();
        if (isAlive() && homeFragment != null) {
            homeFragment.onUserAttributeLoaded(userAttribute);
            AppLog.log(LogType.USER, "请求个人信息成功 --> userId为 %s", userId);
        } else {
            AppLog.log(LogType.USER, "请求个人信息成功 --> userId为 %s,但userAttribute为Null", userId);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, which happens on every path through it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when another activity covers this one.
        cancelRequests();
    }

    private void initDaos() {
        DaoSession daoSession = Story72hApp.getInstance().getDaoSession();
        dbBlackListDao = daoSession.getDbBlackListDao();
        dbFollowDao = daoSession.getDbFollowDao();
    }

    /**
     * The extra keys must match those read in onCreate and onNewIntent. No FLAG_ACTIVITY_NEW_TASK
     * is added, so context is expected to be an Activity.
     */
    public static void start(long userId, String nickName, String userIcon, Context context) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("nickName", nickName);
        intent.putExtra("userIcon", userIcon);
        context.startActivity(intent);
    }

    private void cancelRequests() {
        CardActionHelper.release();
    }

    @OnClick(R.id.ll_chat)
    void talkToUser() {

        // Logged-out users are sent to login first; on one's own page a logged-in tap does
        // nothing.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginHelper.startLogin(this);
            return;
        }
        if (userId != UserSession.getInstance().getUserId()) {
            PrivateMessageActivity.start(this, userIcon, nickName, userId);
        }
    }

    // a second tap on the title within one second scrolls the list back
    @OnClick(R.id.tv_user_name)
    void scroll() {
        // Taps at 5000 ms and 5600 ms differ by 600, under 1000, so the second scrolls; each tap
        // resets the time, so three quick taps scroll twice.
        if (System.currentTimeMillis() - lastScrollTime < 1000) {
            homeFragment.scrollToTop();
        }
        lastScrollTime = System.currentTimeMillis();
    }

    @OnClick(R.id.fl_top)
    void flTop() {
    }

    @OnClick(R.id.iv_back)
    void back() {
        onBackPressed();
    }

    @OnClick(2131427541)
    void click() {
        // Opens the menu for the page's user, not the logged-in one.
        showUserMenu(userId);
    }

    /**
     * Logged out always shows the follow state. When logged in without server data, one DbFollow
     * row for the id means followed; unique expects at most one. With data, relation 0 or 2 shows
     * follow and 1 or 3 shows followed, while any other value leaves the button as it was.
     */
    private void updateFollowButton() {
        if (!UserSession.getInstance().isLoggedIn()) {
            showFollowButton();
        } else {
            if (userAttribute == null) {
                DbFollow dbFollow = dbFollowDao.queryBuilder().where(DbFollowDao.Properties.UserId.eq(userId)).unique();
                if (dbFollow == null) {
                    showFollowButton();
                } else {
                    showFollowedButton();
                }
            } else {
                switch (userAttribute.relation) {
                    case 0:
                    case 2:
                        showFollowButton();
                        break;
                    case 1:
                    case 3:
                        showFollowedButton();
                        break;
                }
            }
        }
    }

    final void showFollowButton() {
        ivFollow.setImageResource(R.drawable.r_write_normal);
        tvFollowUser.setText("加关注");
        tvFollowUser.setTextColor(getResources().getColor(R.color.blue));
    }

    final void showFollowedButton() {
        ivFollow.setImageResource(R.drawable.icon_like_active);
        tvFollowUser.setText("已关注");
        tvFollowUser.setTextColor(getResources().getColor(R.color.gray));
    }

    @OnClick(R.id.ll_follow)
    void followUser() {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginHelper.startLogin(this);
            return;
        }
        if (userAttribute != null) {
            boolean isFollowed = UserRelationUtil.isFollowing(userAttribute);
            // Already following sends 0 to unfollow, otherwise 1 to follow; the callback receives
            // the same flag.
            int followFlag = isFollowed ? 0 : 1;
            followUserEngine.followUser(userId, followFlag, new FollowCallback(this, followFlag));
        }
    }

    public void showUserMenu(long userId) {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginHelper.startLogin(this);
            return;
        }

        // Own page gets share and edit items; another user's page gets share plus a block or
        // unblock item.
        if (userId == UserSession.getInstance().getUserId()) {
            ActionSheetDialog dialog = new ActionSheetDialog(this, findViewById(R.id.rl_outside));
            dialog.setItems(Arrays.asList(new String[]{"分享我的侃图集", "编辑资料"}));
            dialog.setOnItemClickListener(new MenuCallback(this));
            dialog.show();
        } else {
            DbBlackList dbBlackList = dbBlackListDao.queryBuilder().where(DbBlackListDao.Properties.UserId.eq(userId)).build().unique();
            // true when the user is not in the local blacklist yet
            isBlacklisted = dbBlackList == null;

            ActionSheetDialog dialog = new ActionSheetDialog(this, findViewById(R.id.rl_outside));
            // No local row gives isBlacklisted true and the block item; an existing row gives the
            // unblock item.
            dialog.setItems(isBlacklisted ? Arrays.asList(new String[]{"分享TA的侃图集", "拉黑TA"}) : Arrays.asList(new String[]{"分享TA的侃图集", "取消拉黑"}));
            dialog.setOnItemClickListener(new BlacklistCallback(this, userId));
            if (UserSession.getInstance().isLoggedIn()) {
                dialog.show();
            } else {
                LoginHelper.startLogin(this);
            }
        }
    }

    public void shareHomepage(SharedEngine.SharedWay sharedWay) {
        if (userAttribute != null) {
            // Prefers the fragment's share image and falls back to the cached user icon from
            // ImageLoader's disk cache.
            File file = homeFragment.getShareImage();
            if (file != null) {
                sharedEngine.share(this, userAttribute.homepage, sharedWay, file, userAttribute.nickname + "的侃图集");
            } else {
                File file2 = ImageLoader.getInstance().getDiskCache().get(userAttribute.icon);
                sharedEngine.share(this, userAttribute.homepage, sharedWay, file2, userAttribute.nickname + "的侃图集");
            }
        }
    }

    final void toggleBlock(long userId) {
        // Reads the value set by the last showUserMenu: no local row (true) sends 1 to block, and
        // an existing row sends 0 to unblock.
        int blockFlag = isBlacklisted ? 1 : 0;
        blockUserEngine.blockUser(userId, blockFlag, new BlockCallback(this, userId));
    }

    public void loadUserFiles() {
        // On one's own page null is passed instead of the id; the first page starts from cursor 0.
        Long selfId = (userId == UserSession.getInstance().getUserId() ? null : userId);
        queryUserFileListEngine.queryFileList(selfId, 0L, 0L, 42, 9, new FileListCallback(this));
    }

    public void loadMoreFiles(Long nextCursor) {
        // Skipped while the fragment reports a load in progress, so scrolling cannot start
        // overlapping requests for the same cursor.
        if (!homeFragment.isLoadingMore()) {
            Long selfId = (userId == UserSession.getInstance().getUserId() ? null : userId);

            queryUserFileListEngine.queryFileList(selfId, nextCursor, 0L, 35, 9, new LoadMoreCallback(this));
        }
    }
}
