/*
 * Shows a tag's cards in a CardListFragment and lays a full-window reply layer over it. onCreate
 * checks the extras that start writes, builds the fragment for the tag type and position, and
 * registers for sticky EventBus events. A CardEvent or ActionEvent whose source is 6 then scrolls
 * to the card and opens the reply layer with an owner or other menu, or opens the share sheet.
 * loadData and loadMore are public and are not called in this class. They choose the hot-file or
 * file-list engine by tagType, and only the file list pages.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity2;
import com.ellerio.story72h.event.ActionEvent;
import com.ellerio.story72h.event.CardEvent;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryFileListByTagEngine;
import com.ellerio.story72h.engine.interaction.QueryHotFileByTagEngine;
import com.ellerio.story72h.fragments.CardListFragment;
import com.ellerio.story72h.user.UserSession;
import com.ellerio.story72h.util.CardActionHelper;
import com.ellerio.story72h.util.LoginHelper;
import com.ellerio.story72h.view.ReplyCardLayout;
import com.ellerio.story72h.view.listener.CardMenuListener;

import de.greenrobot.event.EventBus;

public class TagCardDetailActivity extends BaseActivity2 {
    /**
     * Neither engine is assigned in this class. loadData and loadMore dereference them, so they
     * must be set before either method runs.
     */
    @EngineInject(QueryHotFileByTagEngine.class)
    private QueryHotFileByTagEngine hotFileEngine;
    @EngineInject(QueryFileListByTagEngine.class)
    private QueryFileListByTagEngine fileListEngine;

    @InjectView(R.id.tv_tag_type)
    TextView tvTagType;
    @InjectView(R.id.tv_top_title)
    TextView tvTop;

    protected CardListFragment fragment;

    /**
     * The list position handed to the fragment. onCreate requires it to be 0 or more.
     */
    private int position;
    long tagId;
    String tagName;
    /**
     * A missing extra reads as -1 and becomes 0. refreshTitle tests for 0 to choose its title,
     * while loadData and loadMore test for 1 to choose the hot query.
     */
    int tagType;
    /**
     * Time of the previous title-bar tap. Starting at 0, it makes the first tap only record the
     * time.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws if a window feature is requested after content has been added, so this
        // call comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail_with_tag);
        ButterKnife.inject(this);

        // A missing intent ends the screen before any extras are read.
        if (getIntent() == null) {
            Toast.makeText(this, "获取标签id失败", Toast.LENGTH_SHORT).show();
            finish();
            return ;
        }
        position = getIntent().getIntExtra("position", -1);
        tagId = getIntent().getLongExtra("tagId", -1);
        tagName = getIntent().getStringExtra("tagName");
        tagType = getIntent().getIntExtra("tagType", -1);
        // Each failed check shows a toast, finishes and returns, so nothing below runs. For
        // example, a launch without the position extra reads -1 and stops here.
        if (position == -1 || position < 0) {
            Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
            finish();
            return ;
        }
        // Only -1 counts as a missing tagId. Any other value, including 0, is accepted.
        if (tagId == -1 || position < 0) {
            Toast.makeText(this, "获取标签id失败", Toast.LENGTH_SHORT).show();
            finish();
            return ;
        }

        if (tagType == -1) tagType = 0;

        // The reply layer must exist before hideReplyCard runs a few lines below, because
        // hideReplyCard and onBackPressed dereference replyCardLayout.
        addReplyCardLayout();

        fragment = CardListFragment.newInstance(tagType, position);

        getSupportFragmentManager().beginTransaction().replace(R.id.card_container, fragment).commit();

        hideReplyCard();

        // Sticky registration also delivers any CardEvent or ActionEvent already posted as sticky,
        // not only later ones. onDestroy unregisters.
        EventBus.getDefault().registerSticky(this);

        refreshTitle();
    }

    private void refreshTitle() {
        if (tagType == 0) {
            tvTagType.setText("发现");
        } else {
            tvTagType.setText("热门");
        }
        tvTop.setText(tagName);
    }

    @OnClick(R.id.tv_join)
    void toTackePicture() {
        // Without a login, the login prompt opens and this screen stays. With a login, the capture
        // screen opens with no preset tag and this screen finishes.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginHelper.showLogin(this);
        } else {
            PictureCaptureActivity2.launch(this, null);
            finish();
        }
    }

    public void loadData() {
        if (tagType == 1) {
            // Type 1 makes a single hot-file query with no paging cursor. Other types start the
            // file list with 0 as the last id, and loadMore continues from there.
            hotFileEngine.query(tagId, 9, new TagCardHotFileListener(this));
        } else {
            fileListEngine.query(tagId, 0L, 0L, 30, 14, new TagCardFileListListener(this));
        }
    }

    @OnClick(R.id.rl_title)
    void scrollToTop() {
        // A tap scrolls only if the previous tap was under 1000 ms earlier. Taps at 0 and 600 ms
        // scroll on the second tap, while taps at 0 and 1500 ms do not.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            fragment.scrollToTop();
        }

        lastClickTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick() {
        onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the menu and reply layer on stop means neither is still open when the user
        // returns.
        hideReplyCard();
    }

    protected CardEvent lastEvent;
    protected ReplyCardLayout replyCardLayout;

    /**
     * The layer is added on top of the content set in onCreate and fills the window. Its visible
     * flag drives onBackPressed.
     */
    private void addReplyCardLayout() {
        replyCardLayout = new ReplyCardLayoutExtend2(this, this);
        addContentView(replyCardLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open reply layer, and a second back leaves the screen.
        if (replyCardLayout.visible) {
            hideReplyCard();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only events from source 6 are handled, and the list first scrolls to the card by key. Type 0
     * opens the reply view, keeps the event for bindReplyCard and shows a menu, and any other type
     * shows the card itself.
     */
    public void onEventMainThread(CardEvent cardEvent) {//收到该事件弹出回复或者分享卡片
        if (cardEvent.from == 6) {
            fragment.locateCard(cardEvent.key);
            if (cardEvent.type == 0) {
                replyCardLayout.showTeasing(cardEvent);
                lastEvent = cardEvent;
                bindReplyCard();
            } else {
                replyCardLayout.showCard(cardEvent.card);
            }
        }
    }

    protected long fromId;//卡片发布者的用户id

    private void bindReplyCard() {
        // The publisher's id is compared with the logged-in user's id. Equal ids get the owner
        // menu and all others get the other menu, both anchored on the reply view.
        fromId = lastEvent.info.from_id;
        View view = findViewById(R.id.reply);
        if (fromId == UserSession.getInstance().getUserId()) {//这张卡片是自己发的
            CardActionHelper.showOwnerMenu(this, view, ownerCallback);
        } else {
            CardActionHelper.showOtherMenu(this, view, otherCallback);
        }
    }

    /**
     * Both menu listeners are created once, when the activity is constructed, and reused for every
     * card.
     */
    CardMenuListener ownerCallback = new TagCardOwnerMenuListener(this);//自己发的卡片的菜单

    CardMenuListener otherCallback = new TagCardOtherMenuListener(this);//别人发的卡片的菜单

    /**
     * Writes every extra that onCreate reads. tagType decides the title and the query, as
     * described in loadData.
     */
    public static void start(int pos, long tagId, String tagName, int tagType, Context context) {
        Intent intent = new Intent(context, TagCardDetailActivity.class);
        intent.putExtra("position", pos);
        intent.putExtra("tagId", tagId);
        intent.putExtra("tagName", tagName);
        intent.putExtra("tagType", tagType);
        context.startActivity(intent);
    }

    private void hideReplyCard() {
        // Dismisses any open card menu before hiding the layer, so the menu does not outlive it.
        CardActionHelper.dismissMenu();
        replyCardLayout.hideReply();
    }

    public void onEventMainThread(ActionEvent event) {
        // Only action 2 from source 6 opens the share sheet, anchored on the reply view.
        if (event.action == 2 && event.from == 6) {
            CardActionHelper.showShare(this, findViewById(R.id.reply), event.card);
        }
    }

    //拖到最下面以后刷新回调
    public void loadMore(Long lastId) {
        // Paging applies only to the non-hot list. It is skipped while the fragment is loading, so
        // reaching the bottom again does not start overlapping queries. lastId takes the place of
        // the 0 that loadData passes.
        if ((tagType == 1) || (fragment.isLoading())) {
            return;
        }

        fileListEngine.query(tagId, lastId, 0L, 30, 14, new TagCardMoreFileListener(this));
    }
}
