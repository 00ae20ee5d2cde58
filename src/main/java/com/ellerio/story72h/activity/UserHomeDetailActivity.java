/*
 * Screen that shows one card list in a UserCardListFragment, either for an ordinary user id or for
 * a list looked up by an ins parameter. start packs the arguments into intent extras; onCreate
 * validates them, injects views, registers for sticky events and installs the fragment.
 * loadFirstPage, loadMore and loadInsPage fetch pages through the two injected engines. A
 * CardEvent aimed at this activity opens a share-way picker, and onActivityResult shares the
 * remembered card with the chosen way.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryInsUserFileListEngine;
import com.ellerio.story72h.engine.interaction.QueryUserFileListEngine;
import com.ellerio.story72h.eventbus.CardEvent;
import com.ellerio.story72h.fragments.UserCardListFragment;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ShareDialogs;

import de.greenrobot.event.EventBus;

public class UserHomeDetailActivity extends BaseActivity {
  /**
   * Intent extra keys written by start and read back in onCreate; both sides have to use the same
   * names.
   */
  private static final String USER_ID_KEY = "userId";
  private static final String POSITION_KEY = "position";
  private static final String NICK_NAME_KEY = "nickName";
  private static final String INS_PARAM_KEY = "insParam";

  public static final String USER_TYPE_KEY = "userType";
  public static final int TYPE_USER = 0;
  public static final int TYPE_INS = 1;
  /**
   * Default for a missing position, and the id value onCreate treats as having no user id.
   */
  private static final int DEFAULT_VALUE = 0;

  protected UserCardListFragment fragment;

  @InjectView(R.id.toolbar) Toolbar toolbar;
  @EngineInject(QueryUserFileListEngine.class) QueryUserFileListEngine fileListEngine;
  @EngineInject(QueryInsUserFileListEngine.class) private QueryInsUserFileListEngine insFileListEngine;
  private CardInfo selectedCard;

  private int position;
  public long userId;
  public int userType;
  public String nickName;
  public String insParam;
  /**
   * Time of the previous toolbar click, used to spot a second click within one second.
   */
  private long lastScrollToTopTime;

  @Override
  protected void onCreate(Bundle bundle) {
    // requestWindowFeature must be called before content is added, so it comes ahead of
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(bundle);
    setContentView(R.layout.activity_card);
    getWindow().setBackgroundDrawableResource(R.color.background);
    if (getIntent() == null) {
      Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
      finish();
    } else {
      // A missing type defaults to TYPE_USER and a missing id to -1.
      userType = getIntent().getIntExtra(USER_TYPE_KEY, TYPE_USER);
      userId = getIntent().getLongExtra(USER_ID_KEY, -1);
      nickName = getIntent().getStringExtra(NICK_NAME_KEY);
      insParam = getIntent().getStringExtra(INS_PARAM_KEY);
      position = getIntent().getIntExtra(POSITION_KEY, DEFAULT_VALUE);

      // An id of 0 together with a non-empty insParam forces TYPE_INS, even when the type extra
      // said TYPE_USER.
      if (userId == DEFAULT_VALUE && !TextUtils.isEmpty(insParam)) {
        userType = TYPE_INS;
      }

      // A user list needs a real id: 0 without an ins parameter, or -1 from a missing extra, ends
      // the screen with a toast.
      if (userId == DEFAULT_VALUE && userType == TYPE_USER) {
        Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
        finish();
      } else if (userType == TYPE_USER && userId == -1) {
        Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show();
        finish();
      } else if (position == -1 || position < 0 || userId < 0) {
        Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
        finish();
      } else {
        // Views are injected and the fragment created only on this path, so toolbar and fragment
        // stay null when the screen finishes early.
        ButterKnife.inject(this);
        // Sticky registration also hands over an already posted sticky event straight away.
        EventBus.getDefault().registerSticky(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);
          getSupportActionBar().setHomeButtonEnabled(true);
        }

        initTitle();
        fragment = UserCardListFragment.newInstance(position, userId, nickName);
        getSupportFragmentManager().beginTransaction().replace(R.id.card_fragment_container, fragment).commit();
        cancelShare();
      }
    }
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Share menus left open are dismissed both at creation and each time the screen stops.
    cancelShare();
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

  private void initTitle() {
    toolbar.setTitle(nickName);
  }

  @OnClick(R.id.toolbar)
  void scrollToTop() {
    // Only a click within 1000 ms of the previous one scrolls to the top; clicks at t=0 and t=600
    // scroll, clicks at t=0 and t=1500 don't. The time is stored on every click.
    if (System.currentTimeMillis() - lastScrollToTopTime < 1000) {
      fragment.scrollToTop();
    }
    lastScrollToTopTime = System.currentTimeMillis();
  }

  /**
   * @param userType   用于确定类型[0-用户；1-使用insParam获取列表]
   * @param insParam   用于获取列表的参数
   * @param position   在当前获得的列表中的位置
   * @param userId     用户ID
   * @param nickName   用户昵称，显示用
   * @param fromAct    请求act
   */

  public static void start(int userType, String insParam, int position, long userId, String nickName, Context fromAct) {
    Intent intent = new Intent(fromAct, UserHomeDetailActivity.class);
    intent.putExtra(POSITION_KEY, position);
    intent.putExtra(USER_ID_KEY, userId);
    intent.putExtra(NICK_NAME_KEY, nickName);
    intent.putExtra(USER_TYPE_KEY, userType);
    intent.putExtra(INS_PARAM_KEY, insParam);
    fromAct.startActivity(intent);
  }

  private void cancelShare() {
    ShareDialogs.dismissMenus();
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(CardEvent event) {
    if (event.activity == this) {
      selectedCard = event.card;
      GetShareWayMenuActivity.startForResult(this, 0);
    }
  }

  public void loadFirstPage() {
    switch (userType) {
      case TYPE_USER:
        // Null goes in place of the id when it equals the signed-in user's id; any other id is
        // boxed.
        Long fUserId = userId == CurrentSession.getInstance().getUserId() ? null : Long.valueOf(userId);
        fileListEngine.queryUserFileList(fUserId, null, 0L, 0L, 20,
            new UserHomeDetailFileCallback(this));
        break;
      case TYPE_INS:
        insFileListEngine.queryInsUserFileList(insParam, null, null, 29, new UserHomeInsFileCallback(this));
        break;
    }
  }

  public void loadMore(Long lastFileId) {
    // loadMore and loadInsPage both return without a request when the fragment's initLayoutManager
    // returns true.
    if (fragment.initLayoutManager()) return;
    Long fUserId = userId == CurrentSession.getInstance().getUserId() ? null : Long.valueOf(userId);
    fileListEngine.queryUserFileList(fUserId, null, lastFileId, 0L, 45, new UserHomeDetailFileRetryCallback(this));
  }

  public void loadInsPage(CardInfo card) {
    if (fragment.initLayoutManager()) return;
    // This local shadows the field: the field's insParam is passed first and the card's insParam
    // second.
    String insParam = card.insParam;
    insFileListEngine.queryInsUserFileList(this.insParam, insParam, null, 29, new UserHomeInsFileRetryCallback(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 0 is the one used when opening the share-way picker in onEventMainThread.
    if (resultCode == RESULT_OK && requestCode == 0) {
      Object obj = data.getSerializableExtra("extra_out_selected_share_way");
      ShareWay shareWay = null;
      if (obj instanceof ShareWay) {
        shareWay = (ShareWay) obj;
      }
      if (shareWay != null) {
        ShareDialogs.shareCard(this, shareWay, selectedCard);
      }
    }
    // The remembered card is cleared on every result, cancels included, so a later result can't
    // share it again.
    selectedCard = null;
  }
}
