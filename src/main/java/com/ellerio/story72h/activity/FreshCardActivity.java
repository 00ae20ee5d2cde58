/*
 * Shows one fresh card, chosen by the position extra, in a FreshCardFragment with a full-screen
 * reply layout laid over it. Card and action events arrive through a sticky EventBus registration
 * made in onCreate and dropped in onDestroy. Card events refresh the fragment and then either show
 * a teasing view with an owner-dependent menu or show the card content. Back and onStop both close
 * the menu and the reply layout, and a quick double tap on the title scrolls to the top.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseFragmentActivity;
import com.ellerio.story72h.event.ActionEvent;
import com.ellerio.story72h.event.CardEvent;
import com.ellerio.story72h.fragments.FreshCardFragment;
import com.ellerio.story72h.session.UserSession;
import com.ellerio.story72h.util.CardActionHelper;
import com.ellerio.story72h.view.ReplyCardLayout;
import com.ellerio.story72h.view.menu.CardMenuListener;

import de.greenrobot.event.EventBus;

public class FreshCardActivity extends BaseFragmentActivity {

    private int position;
    protected CardEvent card;
    private long lastClickTime;
    protected FreshCardFragment fragment;
    protected ReplyCardLayout cardLayout;
    protected long senderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_fresh_detail);
        if (getIntent() == null) {
            Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            position = getIntent().getIntExtra("position", -1);
            // A missing extra defaults to -1, so any negative position ends the screen with a
            // toast before anything is injected or registered.
            if (position == -1 || position < 0) {
                Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                ButterKnife.inject(this);
                // Sticky registration also delivers the latest sticky event of each handled type
                // right away, so a card posted before this screen opened still reaches it.
                EventBus.getDefault().registerSticky(this);
                setupCardLayout();
                fragment = FreshCardFragment.newInstance(position);
                getSupportFragmentManager().beginTransaction().replace(R.id.card_fresh_container_fl, fragment).commit();
                resetState();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.card_detail_iv_back)
    void ivBackClick() {
        onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resetState();
    }

    private void setupCardLayout() {
        cardLayout = new FreshCardReplyLayout(this, this);
        addContentView(cardLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @OnClick(R.id.card_detail_iv_title)
    void scrollToTop() {
        // Only the second of two taps less than 1000 ms apart scrolls: taps at 5000 and 5600 ms
        // differ by 600, so the second one scrolls. lastClickTime is updated on every tap.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            fragment.scrollToTop();
        }
        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // While the reply layout is showing, back only hides it and the menu instead of leaving.
        if (cardLayout.visible) {
            resetState();
        } else {
            super.onBackPressed();
        }
    }

    public void onEventMainThread(CardEvent cardEvent) {
        // Only events with source 4 are handled; type 0 also stores the event and opens the action
        // menu, while any other type shows just the content.
        if (cardEvent.source == 4) {
            fragment.refreshCard(cardEvent.cardId);
            if (cardEvent.type == 0) {
                cardLayout.showTeasing(cardEvent);
                card = cardEvent;
                showActionMenu();
            } else {
                cardLayout.showCard(cardEvent.content);
            }
        }
    }

    CardMenuListener ownCardListener = new OwnCardMenuListener(this);

    CardMenuListener otherCardListener = new OtherCardMenuListener(this);

    private void showActionMenu() {
        senderId = card.card.from_id;
        // Cards sent by the logged-in user get the own-card menu; all others get the other-card
        // menu.
        if (senderId == UserSession.getInstance().getUserId()) {
            CardActionHelper.showOwnCardMenu(FreshCardActivity.this, findViewById(R.id.card_detail_menu), ownCardListener);
        } else {
            CardActionHelper.showOtherCardMenu(FreshCardActivity.this, findViewById(R.id.card_detail_menu), otherCardListener);
        }
    }

    public static void start(int position, Context context) {
        Intent intent = new Intent(context, FreshCardActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void resetState() {
        CardActionHelper.dismiss();
        cardLayout.hideReply();
    }

    public void onEventMainThread(ActionEvent actionEvent) {
        if (actionEvent.action == 2 && actionEvent.source == 4) {
            CardActionHelper.showActionPopup(this, findViewById(R.id.card_detail_menu), actionEvent.data);
        }
    }
}
