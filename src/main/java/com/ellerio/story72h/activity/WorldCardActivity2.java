/*
 * Screen that pages through a list of cards handed over by another screen, starting at a chosen
 * card. start stores the CardListData in DataCache and passes only the returned key as an extra.
 * onCreate pops the data by that key, or takes the copy retained across a configuration change,
 * then installs a CardPageFragment at the card index. A CardEvent aimed at this activity opens a
 * share-way picker, and onActivityResult shares the remembered card with the chosen way.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.CardEvent;
import com.ellerio.story72h.fragments.CardPageFragment;
import com.ellerio.story72h.util.DataCache;
import com.ellerio.story72h.util.ShareDialogs;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WorldCardActivity2 extends BaseActivity {
  /**
   * Lowest allowed card index; a negative index falls back to it.
   */
  private static final int DEFAULT_VALUE = 0;

  protected CardPageFragment fragment;

  @InjectView(R.id.toolbar) Toolbar toolbar;
  /**
   * Returned by reference from getCards, so callers see the same list that clearCards empties in
   * place.
   */
  private List<CardInfo> cards;
  private CardInfo selectedCard;
  private int cardIndex;

  public List<CardInfo> getCards() {
    return cards;
  }

  public void clearCards() {
    if (cards != null && !cards.isEmpty()) {
      cards.clear();
    }
  }

  /**
   * 新鲜
   *
   * @param cardListData 经DataCache传给onCreate的卡片列表及位置
   * @param fromActivity 请求Activity
   */
  public static void start(CardListData cardListData, Context fromActivity) {
    Intent intent = new Intent(fromActivity, WorldCardActivity2.class);
    // Only the key returned by DataCache travels in the Intent; the list itself waits in the cache
    // until onCreate pops it.
    long id = DataCache.getInstance().put(cardListData);
    intent.putExtra("DataCache_Key_Id", id);
    fromActivity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle bundle) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(bundle);
    setContentView(R.layout.activity_card);
    getWindow().setBackgroundDrawableResource(R.color.background);
    if (getIntent() == null) {
      Toast.makeText(this, "启动页面失败,请重试", Toast.LENGTH_SHORT).show();
      finish();
    } else {
      // -1 marks a missing key.
      long id = getIntent().getLongExtra("DataCache_Key_Id", -1);
      if (id == -1) {
        Toast.makeText(this, "启动页面失败,请重试", Toast.LENGTH_SHORT).show();
        finish();
      } else {
        CardListData cardListData = null;
        // A recreated screen (e.g. after a rotation) gets back the list it kept, as its
        // DataCache entry was popped on the first launch.
        Object obj = getLastCustomNonConfigurationInstance() != null
                ? getLastCustomNonConfigurationInstance() : DataCache.getInstance().pop(id);
        if (obj instanceof CardListData) {
          cardListData = (CardListData) obj;
        }
        // Null when the entry is gone or held something other than CardListData.
        if (cardListData == null) {
          Toast.makeText(this, "启动页面失败,请重试", Toast.LENGTH_SHORT).show();
          finish();
        } else {
          cardIndex = cardListData.cardIndex; // card in cardList
          // A negative index only gets a toast: the screen still opens, at index 0, so -3 becomes
          // 0.
          if (cardIndex < DEFAULT_VALUE) {
            Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
            cardIndex = DEFAULT_VALUE;
          }
            cards = cardListData.cards;
            ButterKnife.inject(this);
            // Plain register, not sticky, so only CardEvents posted after this point arrive.
            EventBus.getDefault().register(this);
            initToolbar();
            fragment = CardPageFragment.newInstance(cardIndex);
            getSupportFragmentManager().beginTransaction().replace(R.id.card_fragment_container, fragment).commit();
        }
      }
    }
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
    }
    toolbar.setTitle("新鲜");
    toolbar.setOnTouchListener(new WorldCardTouchListener(this));
  }

  /** Keeps the list, with the cards shown now, for the recreated screen. */
  @Override
  public Object onRetainCustomNonConfigurationInstance() {
    CardListData cardListData = new CardListData();
    cardListData.cardIndex = cardIndex;
    // cardIndex is still the launch index, since nothing here updates it as the user pages.
    cardListData.cards = fragment.cards;
    return cardListData;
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

  @SuppressWarnings("unused")
  public void onEventMainThread(CardEvent event) {
    if (event.activity == this) {
      selectedCard = event.card;
      GetShareWayMenuActivity.startForResult(this, 0);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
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
