/*
 * Shows one card given by the "fileId" extra, with ChatFragment as its content. A full-screen
 * ReplyCardLayout and a popup menu appear for new messages, and ExpiredFragment replaces the
 * content once that file expires. EventBus delivers FileMessageEvent and FileExpiredEvent on the
 * main thread, from sticky registration in onCreate until unregistration in onDestroy. When the
 * file expires, its stored private messages are deleted and the app is flagged for a refresh.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseCardActivity;
import com.ellerio.story72h.dao.PrivateMsg;
import com.ellerio.story72h.dao.PrivateMsgDao;
import com.ellerio.story72h.event.FileExpiredEvent;
import com.ellerio.story72h.event.FileMessageEvent;
import com.ellerio.story72h.fragments.ChatFragment;
import com.ellerio.story72h.fragments.ExpiredFragment;
import com.ellerio.story72h.log.LogTag;
import com.ellerio.story72h.log.Logger;
import com.ellerio.story72h.service.FileService;
import com.ellerio.story72h.view.ReplyCardLayout;
import com.ellerio.story72h.view.popup.PopupMenu;
import com.ellerio.story72h.xmpp.service.XmppService;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

public class SingleCardActivity extends BaseCardActivity {
    /**
     * Stays -1 when the launching intent carries no "fileId"; start puts that extra into the
     * intent.
     */
    protected long fileId=-1;
    protected FileMessageEvent currentMessage;
    protected ChatFragment contentFragment;
    protected String fromId;

    private ExpiredFragment expiredFragment;
    protected ReplyCardLayout replyCardLayout;
    private PopupMenu menuPopup;
    private PrivateMsgDao msgDao;

    private List<String> menuItems = Arrays.asList("进入ta的主页", "回复调侃");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_card);
        fileId=getIntent().getLongExtra("fileId", -1);
        ButterKnife.inject(this);
        // Sticky registration also delivers the latest already-posted event of each subscribed
        // type.
        EventBus.getDefault().registerSticky(this);
        startService(new Intent(this, FileService.class));
        startService(new Intent(this, XmppService.class));
        initReplyCard();
        initDao();
        contentFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putLong("fileId", fileId);
        contentFragment.setArguments(args);
        // The fragment gets the same fileId through its arguments.
        getSupportFragmentManager().beginTransaction().add(R.id.container, contentFragment).commit();

        // The screen starts with the reply card and the menu hidden.
        hideMenu();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void start(long fileId, Context context) {
        Intent intent = new Intent(context, SingleCardActivity.class);
        intent.putExtra("fileId", fileId);
        context.startActivity(intent);
    }

    public void initDao() {
        msgDao = Story72hApp.getInstance().getDaoSession().getPrivateMsgDao();
    }


    @OnClick(R.id.iv_back)
    void ivBackClick() {
        onBackPressed();

    }

    @Override
    protected void onStop() {
        super.onStop();
        hideMenu();
    }

    private void initReplyCard() {
        replyCardLayout = new SingleCardReplyLayout(this, this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        addContentView(replyCardLayout, layoutParams);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open reply card and its menu; only a later press leaves the screen.
        if (replyCardLayout.showing) {
            hideMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every event refreshes the fragment's file. A type 0 event shows the reply card, is kept as
     * currentMessage and opens the menu, while other types only replace the card's content.
     */
    public void onEventMainThread(FileMessageEvent event) {
        contentFragment.update(event.file);
        if (event.type == 0) {
            replyCardLayout.show(event);
            currentMessage = event;
            showMenu();
        } else {
            replyCardLayout.update(event.content);
        }
    }

    private void showMenu() {
        // For "story-72h-user-42", splitting on "tory-72h-user-" gives ["s", "42"], so fromId is
        // "42". Other ids are used whole.
        if (currentMessage.message.from_id.startsWith("story-72h-user-")) {
            fromId = currentMessage.message.from_id.split("tory-72h-user-")[1];
        } else {
            fromId = currentMessage.message.from_id;
        }
        // The popup is built on first use and reused after that.
        if (menuPopup != null) {
            menuPopup.show();
        } else {
            menuPopup = new PopupMenu(this, findViewById(R.id.v_root));
            menuPopup.setItems(menuItems);
            menuPopup.setOnItemClickListener(new CardMenuItemListener(this));
            menuPopup.show();
        }
    }

    private void hideMenu() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        replyCardLayout.hide();
    }

    public void onEventMainThread(FileExpiredEvent event) {

        Logger.log(LogTag.FILE, "过期文件 ,文件id为 %s",event.fileId);
        // Events for other files are only logged.
        if (event.fileId == fileId) {
            if (expiredFragment == null) {
                expiredFragment = new ExpiredFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, expiredFragment).commit();
            Story72hApp.needRefresh=true;
            // All stored private messages for this file are deleted together in one transaction.
            List<PrivateMsg> list = msgDao.queryBuilder().where(PrivateMsgDao.Properties.fileId.eq(event.fileId)).list();
            if (list != null) {
                msgDao.deleteInTx(list);
            }
        }
    }

}
