/*
 * Shows a full-screen list of cards for the position passed in the launching Intent, with a reply
 * card overlaid on top of the content. onCreate checks the position, registers for sticky EventBus
 * events, adds the overlay and places a CardListFragment for that position. ReplyEvent and
 * ReplyNoticeEvent handlers act only on events tagged 14. They open or update the reply card and
 * show a menu that depends on whether the reply's sender is the signed-in user. Back, onStop and
 * the start of the screen all close any open menu and reset the card.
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
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.event.ReplyEvent;
import com.ellerio.story72h.event.ReplyNoticeEvent;
import com.ellerio.story72h.manager.UserManager;
import com.ellerio.story72h.util.DisplayUtil;
import com.ellerio.story72h.util.ReplyCardHelper;
import com.ellerio.story72h.fragments.CardListFragment;
import com.ellerio.story72h.view.ReplyCardLayout;
import com.ellerio.story72h.view.listener.CardViewListener;

import de.greenrobot.event.EventBus;

public class WorldCardActivity extends BaseActivity {
    protected ReplyCardLayout replyCard;

    protected CardListFragment fragment;

    CardViewListener selfReplyListener = new SelfReplyListener(this);
    CardViewListener otherReplyListener = new OtherReplyListener(this);
    protected ReplyEvent replyEvent;
    protected long fromId;

    private int position;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before the content view is set, so this comes
        // before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_card);
        getWindow().setBackgroundDrawableResource(2131361792);
        
        if(getIntent() == null){
            Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
            finish();
        }else{
            position = getIntent().getIntExtra("position", -1);
            // A missing extra yields the default -1, so the screen closes when there is no
            // position or when the position is negative.
            if(position == -1 || position < 0){
                Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
                finish();
            }else{
                ButterKnife.inject(this);
                // Registering as sticky also delivers the most recent sticky events of the handled
                // types that were posted before this screen opened.
                EventBus.getDefault().registerSticky(this);

                addReplyCardLayout();

                fragment = CardListFragment.newInstance(position);

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.r_fl_card_list, fragment)
                        .commit();

                // This runs after addReplyCardLayout because resetCardState calls replyCard.reset
                // and needs the overlay to exist.
                resetCardState();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resetCardState();
    }

    private void addReplyCardLayout() {
        // The overlay is added on top of the content, filling the whole window.
        replyCard = new ReplyCardLayout(this, DisplayUtil.dp2px(50.0F));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        addContentView(replyCard, params);
    }

    @OnClick(R.id.rl_bac)
    void scrollToTop(){
        // Example: clicks at 5000 ms and then 5600 ms give a gap of 600, which is under 1000, so
        // the list scrolls. lastClickTime starts at 0, so the first click never scrolls.
        long now = System.currentTimeMillis();
        long dd = now - lastClickTime;
        // a second click within one second scrolls the list to the top
        if(dd < 1000)
            fragment.scrollToTop();

        lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // While the reply card is showing, back only closes it and leaves the screen open.
        if(replyCard.isShowing){
            resetCardState();
        }else{
            super.onBackPressed();
        }
    }

    /*
     * ----------------------------------------
     * 	Event
     * ----------------------------------------
     */
    public void onEventMainThread(ReplyEvent event){
        // Action 0 starts a new reply and keeps the event, so showCardForUser can read its sender.
        // Any other action only updates the reply already shown.
        if(event.viewTag != 14) return;

        if(event.action == 0){
            replyCard.beginReply(event);
            this.replyEvent = event;
            showCardForUser();
        }else{
            replyCard.updateReply(event);
        }
    }

    private void showCardForUser(){
        fromId = replyEvent.reply.from_id;
        // The user's own replies get the self menu and every other reply gets the other menu, each
        // with its matching listener.
        if(fromId == UserManager.getInstance().getUserId()){
            ReplyCardHelper.showSelfReplyMenu(this, selfReplyListener);
        }else{
            ReplyCardHelper.showOtherReplyMenu((Context) this, otherReplyListener);
        }
    }

    public static void launch(int position, Context context){
        Intent intent = new Intent(context, WorldCardActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void resetCardState(){
        ReplyCardHelper.dismiss();
        replyCard.reset();
    }

    public void onEventMainThread(ReplyNoticeEvent event) {
        // Only notice type 2 for this screen's tag is shown, attached to the content view.
        if(event.type == 2 && event.viewTag == 14){
            ReplyCardHelper.showNotice(this, findViewById(R.id.content), event.content);
        }
    }
    

}
