/*
 * Shows a pager of cards that opens at a chosen index. A caller stores a page of cards in
 * DataCache and passes only its numeric key in the intent. onCreate pops that entry, or takes the
 * retained page when the screen is recreated, then hosts a NewestCardPageFragment at the start
 * index. A CardEvent posted on EventBus opens a share-way picker, and an OK result from the picker
 * shares the card remembered from the event. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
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
import com.ellerio.story72h.fragments.NewestCardPageFragment;
import com.ellerio.story72h.util.DataCache;
import com.ellerio.story72h.util.ShareDialogs;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * 查看新鲜事
 */
public class NewestCardActivity extends BaseActivity {
    private static final String EXTRA_POSITION = "position";

    protected NewestCardPageFragment contentFragment;
    private List<CardInfo> cards;
    private int position;

    /**
     * clearCards empties the list in place, so any other holder of the same list object sees it
     * empty too.
     */
    public List<CardInfo> getCards() {
        return cards;
    }

    public void clearCards() {
        if (cards != null && !cards.isEmpty()) {
            cards.clear();
        }
    }

    /**
     * The page is kept in the shared DataCache and only its key goes into the intent; onCreate
     * reads the key back with -1 as the missing value.
     */
    public static void start(CardPage page, Context context) {
        Intent intent = new Intent(context, NewestCardActivity.class);
        long id = DataCache.getInstance().put(page);
        intent.putExtra("DataCache_Key_Id", id);
        context.startActivity(intent);
    }

    @InjectView(R.id.toolbar) Toolbar toolbar;


    @Override protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before setContentView, so it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newest_card);
        getWindow().setBackgroundDrawableResource(R.color.bg_default);

        if (getIntent() == null) {
            Toast.makeText(this, "启动页面失败,请重试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            long id = getIntent().getLongExtra("DataCache_Key_Id", -1);
            if (id == -1) {
                Toast.makeText(this, "启动页面失败,请重试", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // A recreated screen (e.g. after a rotation) gets back the page it kept, as its
            // DataCache entry was popped on the first launch.
            Object obj = getLastCustomNonConfigurationInstance() != null
                    ? getLastCustomNonConfigurationInstance() : DataCache.getInstance().pop(id);
            CardPage page = obj instanceof CardPage ? ((CardPage) obj) : null;
            if (page == null) {
                Toast.makeText(this, "启动页面失败,请重试", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // A negative index is reported and replaced by 0, so the fragment gets a start index
            // of 0 or more.
            position = page.index;
            if (position < 0) {
                Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
                position = 0;
            }
            cards = page.cards;
        }
        // Views are injected after setContentView and before initToolbar, which uses the injected
        // toolbar.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);

        initToolbar();

        contentFragment = NewestCardPageFragment.newInstance(position);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.newest_card_fragment_container, contentFragment)
                .commit();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Show the Up button in the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setTitle("新鲜");
        toolbar.setOnTouchListener(new NewestCardTouchListener(this));
    }

    /** Keeps the page, with the cards shown now, for the recreated screen. */
    @Override public Object onRetainCustomNonConfigurationInstance() {
        CardPage page = new CardPage();
        page.index = position;
        page.cards = contentFragment.cards;
        return page;
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private static final int REQUEST_SHARE_WAY = 0;
    private CardInfo mSelectedCard;

    /**
     * EventBus delivers each posted CardEvent here on the main thread. The event's card is kept in
     * mSelectedCard until the picker's result reaches onActivityResult.
     */
    public void onEventMainThread(CardEvent event) {
        // 只处理属于本页面的事件
        if (event.activity != this) {
            return;
        }

        mSelectedCard = event.card;

        // 打开选择分享方式界面
        GetShareWayMenuActivity.startForResult(this, REQUEST_SHARE_WAY);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A card is shared only for an OK result to the share-way request that carries a ShareWay
        // extra. Any other outcome, including a missing or wrongly typed extra, shares nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SHARE_WAY) {
                Serializable serializableExtra = data.getSerializableExtra("extra_out_selected_share_way");
                ShareWay selectedShareWay = (serializableExtra instanceof ShareWay ? ((ShareWay) serializableExtra) : null);
                if (selectedShareWay != null) {
                    // 进行分享
                    ShareDialogs.shareCard(this, selectedShareWay, mSelectedCard);
                }
            }
        }

        // The remembered card is cleared after every result, so a later result cannot reuse an
        // earlier selection.
        mSelectedCard = null;
    }
}
