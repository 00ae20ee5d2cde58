/*
 * Runs a one-to-one chat screen with a partner whose id, name and avatar arrive as intent extras.
 * Each new intent resets the message lists and the executor, wires the listeners and adapter,
 * queries the partner and posts a reload task. The adapter renders messages directly. Outgoing
 * items also sit in pendingMessages until onDestroy writes them to the private message table.
 * Sending shows the item first and then posts it through postMessageEngine. Incoming
 * GroupChatEvent batches add or remove items, and the list is then deduplicated, sorted and
 * redrawn. shouldShowTime keeps lastTimeShown as shared state, so time labels depend on visiting
 * messages in timestamp order.
 */
package com.ellerio.story72h.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.PrivateMessageAdapter;
import com.ellerio.story72h.bean.GroupChatEvent;
import com.ellerio.story72h.bean.ReportContentBeans;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbNewMyMsgDao;
import com.ellerio.story72h.database.dao.DbPrivateMessageDao;
import com.ellerio.story72h.database.entity.Folder;
import com.ellerio.story72h.database.entity.Resource;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.GetPrivateMessageListEngine;
import com.ellerio.story72h.engine.interaction.InformPrivateMessageEngine;
import com.ellerio.story72h.engine.interaction.PostPrivateMessageEngine;
import com.ellerio.story72h.engine.interaction.QueryUserEngine;
import com.ellerio.story72h.eventbus.notice.StatusBean;
import com.ellerio.story72h.util.KeyboardUtils;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PrivateMessageActivity extends BaseActivity
{
    private static final int MAX_MESSAGE_LINES = 2;

    /**
     * Status codes stored on each item and in the level column of saved rows. sendMessage and
     * resendMessage set MESSAGE_STATUS_SENT, and loadLocalMessages puts stored SENT rows back into
     * pendingMessages.
     */
    public static final int MESSAGE_STATUS_SENDING = 0;
    public static final int MESSAGE_STATUS_SENT = 1;
    public static final int MESSAGE_STATUS_FAILED = 2;

    public static final int MESSAGE_TYPE_TEXT = 1;

    /**
     * 3 * 60 * 1000 = 180000 ms. shouldShowTime gives a message a time label only when it is at
     * least this far after the last labelled one.
     */
    private static final long MESSAGE_TIME_INTERVAL = 3 * 60 * 1000;

    /**
     * Extra keys shared by start, startForFeedback and loadIntentData. A true EXTRA_FEED_BACK
     * makes the toolbar title FEEDBACK_TITLE.
     */
    private static final String EXTRA_ICON = "icon";
    private static final String EXTRA_NICK_NAME = "nickName";
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_FEED_BACK = "feedBack";
    private static final String FEEDBACK_TITLE = "反馈意见";
    /**
     * Page size sent with every history request in loadMoreHistory.
     */
    private static final int PAGE_SIZE = 30;

    @InjectView(R.id.rv)
    RecyclerView mList;
    @InjectView(R.id.et_teasing)
    EditText mEtTeasing;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.group_chat_toolbar_at_other)
    TextView atOther;

    LinearLayoutManager layoutManager;

    PrivateMessageAdapter adapter;
    /**
     * messages is the list object the adapter holds, so every change to it needs a notify call
     * before it shows. pendingMessages holds the items written to the private message table in
     * onDestroy. loadIntentData recreates both lists.
     */
    List<PrivateMessageItem> messages;
    List<PrivateMessageItem> pendingMessages;
    DbPrivateMessageDao privateMessageDao;

    private @EngineInject(GetPrivateMessageListEngine.class)
    GetPrivateMessageListEngine messageListEngine;

    private @EngineInject(PostPrivateMessageEngine.class)
    PostPrivateMessageEngine postMessageEngine;

    private @EngineInject(QueryUserEngine.class)
    QueryUserEngine queryUserEngine;

    @EngineInject(InformPrivateMessageEngine.class)
    InformPrivateMessageEngine informEngine;

    boolean feedBack;

    String nickName;
    private long userId;
    String icon;

    private DbNewMyMsgDao myMsgDao;
    /**
     * Timestamp of the latest message that got a time label. shouldShowTime advances it, and
     * refreshMessageTimes resets it to 0 before relabelling.
     */
    private long lastTimeShown = 0;

    /**
     * Single-thread executor recreated for each intent; the previous one is shut down first, and
     * onDestroy shuts down the current one.
     */
    ExecutorService executor;

    /**
     * History paging cursor: loadMoreHistory sends lastMessageId and lastMessageTime to the
     * engine, and loadLocalMessages sets lastMessageTime to 0 when no rows are stored for this
     * partner.
     */
    long lastMessageTime = 0;
    long lastMessageId = 0;
    boolean hasMoreHistory = false;

    /**
     * State for the context menu. canReport decides whether the report entry is added, and no
     * method here assigns selectedMessage. onContextItemSelected unregisters both views after any
     * choice.
     */
    public View firstContextView;
    public View secondContextView;
    public PrivateMessageItem selectedMessage = null;
    public boolean canReport = false;
    List<ReportContentBeans> reportContents;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_message);
        EventBus.getDefault().register(PrivateMessageActivity.this);
        // Views must be bound before setupToolbar and loadIntentData touch toolbar, atOther, mList
        // and mEtTeasing.
        ButterKnife.inject(this);
        setupToolbar();
        initDaos();
        loadIntentData();
    }

    @Override protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so loadIntentData reads the new partner's extras
        // and rebuilds the lists, executor and adapter from scratch.
        setIntent(intent);
        loadIntentData();
    }

    @Override protected void onPause()
    {
        super.onPause();
        // Runs each time the screen leaves the foreground, so the partner's summary rows are
        // re-saved as read even when the activity lives on.
        markMessagesRead();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        executor.shutdown();
        // An empty conversation causes no writes or events. Otherwise the last item in messages is
        // posted as a StatusBean and stored as this partner's summary row.
        if (messages != null && messages.size() > 0) {
            StatusBean statusBean = new StatusBean();
            PrivateMessageItem  item = messages.get(messages.size() - 1);
            statusBean.setText(item.getText());
            statusBean.setUserId(userId);
            statusBean.setTimestamp(item.getTimestamp());
            EventBus.getDefault().post(statusBean);

            Resource myMsg = new Resource();
            myMsg.setLastRead(item.getTimestamp());
            long senderId = item.getSenderId();
            long userId = CurrentSession.getInstance().getUserId();
            // The partner is whichever of sender and receiver is not the logged-in user. With
            // sender 5, receiver 9 and current user 5, the row is keyed on 9.
            myMsg.setDuration(senderId == userId ? item.getReceiverId() : item.getSenderId());
            myMsg.setCreateTime(item.getSenderId());
            myMsg.setType(0);
            myMsg.setEnabled(true);
            myMsg.setCover(icon);
            myMsg.setPath(nickName);
            myMsg.setMd5(item.getText());
            myMsg.setOrder(3);
            myMsg.setName(item.getMessageId());

            try {
                // Deleting every row for that partner before insertOrReplace leaves a single
                // summary row per partner. A failure in either step is only logged.
                myMsgDao.queryBuilder()
                        .where(DbNewMyMsgDao.Properties.UserId.eq(myMsg.getDuration()))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                myMsgDao.insertOrReplace(myMsg);
            } catch (Exception e) {
                LogUtils.logDebug(className, "私信插入数据库异常:" + e.getMessage());
            }

            // Pending items are copied field by field into Folder rows and written in one
            // transaction. The receiver id goes into both time columns and the timestamp into
            // ownerId, the same columns loadLocalMessages reads back.
            if (pendingMessages.size() > 0) {
                List<Folder> dbMessages = new ArrayList<>();
                for (PrivateMessageItem pendingItem : pendingMessages) {
                    Folder dbMessage = new Folder();
                    dbMessage.setLevel(pendingItem.getStatus());
                    dbMessage.setGroupId(pendingItem.getSenderId());
                    dbMessage.setTitle(pendingItem.getMessageId());
                    dbMessage.setUpdateTime(pendingItem.getReceiverId());
                    dbMessage.setCreateTime(pendingItem.getReceiverId());
                    dbMessage.setRemark(pendingItem.getText());
                    dbMessage.setOwnerId(pendingItem.getTimestamp());
                    dbMessages.add(dbMessage);
                }
                privateMessageDao.insertOrReplaceInTx(dbMessages);
            }
        }

        EventBus.getDefault().unregister(PrivateMessageActivity.this);
    }

    private void loadIntentData()
    {
        // Without extras, a toast is shown and the activity finishes before any field or list is
        // set.
        if (getIntent().getExtras() == null) {
            Toast.makeText(this, "获取用户信息异常", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        icon = getIntent().getStringExtra(EXTRA_ICON);
        nickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        // A missing user id reads as 0.
        userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);
        feedBack = getIntent().getBooleanExtra(EXTRA_FEED_BACK, false);

        messages = new ArrayList<>();
        pendingMessages = new ArrayList<>();
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors.newSingleThreadExecutor();

        // The listeners and adapter need the extras read above and the fresh messages list, which
        // the adapter keeps by reference.
        setupListeners();
        setupRecyclerView();
        loadUserInfo(userId);
        // On the main thread, like every other change to messages and lastTimeShown.
        MainThreadHandler.post(new PrivateMessageReloadTask(this));
    }

    public static void start(Context context, String icon, String nickName, long id)
    {
        Intent i = new Intent(context, PrivateMessageActivity.class);
        i.putExtra(EXTRA_ICON, icon);
        i.putExtra(EXTRA_NICK_NAME, nickName);
        i.putExtra(EXTRA_USER_ID, id);
        context.startActivity(i);
    }

    public static void startForFeedback(Context context, String icon, String nickName, long id, boolean isRead)
    {
        Intent i = new Intent(context, PrivateMessageActivity.class);
        i.putExtra(EXTRA_ICON, icon);
        i.putExtra(EXTRA_NICK_NAME, nickName);
        i.putExtra(EXTRA_USER_ID, id);
        i.putExtra(EXTRA_FEED_BACK, isRead);
        context.startActivity(i);
    }

    private void loadUserInfo(Long userId)
    {
        queryUserEngine.queryUser(userId, new PrivateMessageUserCallback(PrivateMessageActivity.this));
    }

    private void setupListeners()
    {
        atOther.setVisibility(View.GONE);

        // Feedback mode wins; otherwise the title is the nickname, or an empty string when the
        // nickname is null or empty.
        String title = feedBack ? FEEDBACK_TITLE : TextUtils.isEmpty(nickName) ? "" : nickName;
        toolbar.setTitle(title);

        mList.setOnTouchListener(new PrivateMessageTouchListener(PrivateMessageActivity.this));
        // 点击
        mEtTeasing.setOnClickListener(new PrivateMessageActionClickListener(PrivateMessageActivity.this));
        // 获得焦点
        mEtTeasing.setOnFocusChangeListener(new PrivateMessageFocusListener(PrivateMessageActivity.this));
        mList.addOnScrollListener(new PrivateMessageScrollListener(PrivateMessageActivity.this));
    }

    private void setupRecyclerView()
    {
        // The adapter gets the messages list itself, so later adds and removals on that list
        // appear once a notify call follows.
        adapter = new PrivateMessageAdapter(PrivateMessageActivity.this, messages);
        adapter.setPartnerAvatar(icon);
        adapter.setPartnerName(nickName);
        mList.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mList.setItemAnimator(new DefaultItemAnimator());
    }

    private void initDaos()
    {
        DaoSession session = Story72hApp.getInstance().getDaoSession();
        privateMessageDao = session.getDbPrivateMessageDao();
        myMsgDao = session.getDbNewMyMsgDao();
    }

    final void loadLocalMessages()
    {
        List<Folder> dbMessages = privateMessageDao.queryBuilder()
                .where(DbPrivateMessageDao.Properties.UserId.eq(userId))
                .orderAsc(DbPrivateMessageDao.Properties.Timestamp).list();
        if (dbMessages.size() > 0) {
            for (Folder dbMessage : dbMessages) {
                PrivateMessageItem item = new PrivateMessageItem(PrivateMessageActivity.this);
                item.setStatus(dbMessage.getLevel());
                item.setText(dbMessage.getRemark());
                item.setSenderId(dbMessage.getGroupId());
                item.setReceiverId(dbMessage.getCreateTime());
                item.setMessageId(dbMessage.getTitle());
                item.setTimestamp(dbMessage.getOwnerId());
                item.setSending(shouldShowTime(dbMessage.getOwnerId()));
                messages.add(item);
                LogUtils.logDebug(className, "text:" + dbMessage.getRemark());
                if (dbMessage.getLevel() == MESSAGE_STATUS_SENT) pendingMessages.add(item);
            }
            if (pendingMessages.size() > 0) {
                MainThreadHandler.post(new PrivateMessageShowFirstTask(PrivateMessageActivity.this));
            }
        } else {
            LogUtils.logDebug(className, "拉取所有");
            lastMessageTime = 0L;
        }
    }

    @OnClick(R.id.btn_teasing)
    public void onClick(View view) {
        // Only the send button is bound to this method; any other id falls through and nothing
        // happens.
        switch (view.getId()) {
            case R.id.btn_teasing:
                sendMessage();
                break;
            default:
                break;
        }
    }

    public void sendMessage()
    {
        // 不登录成功不能发送消息
        CurrentSession session = CurrentSession.getInstance();
        if (!session.isLoggedIn()) return;

        String message = mEtTeasing.getText().toString().trim();
        // Input made only of whitespace is ignored because of trim.
        if (TextUtils.isEmpty(message)) return;

        PrivateMessage pm = PrivateMessage.obtainPrivateMessage();
        pm.from = session.getUserId();
        pm.to = userId;
        pm.text = mEtTeasing.getText().toString().trim();

        PrivateMessageItem item = new PrivateMessageItem(this);
        item.setSending(shouldShowTime(pm.timestamp));
        // The item copies timestamp and message_id from pm, so the shown item, the saved row and
        // the posted message share one id.
        item.setSenderId(CurrentSession.getInstance().getUserId());
        item.setReceiverId(userId);
        item.setText(mEtTeasing.getText().toString());
        item.setTimestamp(pm.timestamp);
        item.setMessageId(pm.message_id);
        item.setStatus(MESSAGE_STATUS_SENT);
        item.setNeedsReorder(false);

        // The item is shown and queued in pendingMessages before the request goes out, and the
        // input is cleared right away. notifyItemInserted uses the new last index.
        messages.add(item);
        pendingMessages.add(item);
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();

        mEtTeasing.setText("");

        postMessage(pm, false);
    }

    public void resendMessage(PrivateMessageItem item)
    {
        CurrentSession session = CurrentSession.getInstance();
        if (!session.isLoggedIn()) return;

        item.setStatus(MESSAGE_STATUS_SENT);
        item.setNeedsReorder(true);

        PrivateMessage pm = new PrivateMessage();
        pm.from = item.getSenderId();
        pm.to = item.getReceiverId();
        pm.message_id = item.getMessageId();
        pm.text = item.getText();
        pm.timestamp = item.getTimestamp();
        // indexOf gives -1 when the item is no longer in messages, for example after a spam
        // removal; then the redraw is skipped but the post still happens.
        int index = messages.indexOf(item);
        if (index >= 0) adapter.notifyItemChanged(index);
        postMessage(pm, true);
    }

    final void scrollToBottomDelayed()
    {
        MainThreadHandler.postDelayed(new PrivateMessageUpdateTask(this), 316);
    }

    final void scrollToBottom()
    {
        // The guard avoids scrolling to position -1 on an empty list.
        if (messages != null && messages.size() > 0) {
            mList.scrollToPosition(messages.size() - 1);
        }
    }

    final void refreshMessageTimes()
    {
        if (messages != null) {
            if (messages.size() > 0) {
                lastTimeShown = 0;
                for (PrivateMessageItem message : messages) {
                    message.setSending(shouldShowTime(message.getTimestamp()));
                }
            }
        }
    }

    /**
     * 控制发送时间显示的方法
     * @param timestamp 时间戳
     */
    boolean shouldShowTime(long timestamp)
    {
        boolean shouldShow = false;
        // Only a labelled message becomes the new reference. With lastTimeShown 0, timestamps
        // 1000000, 1100000 and 1200000 give true (delta 1000000), false (delta 100000) and true
        // (delta 200000 from 1000000).
        long delta = timestamp - lastTimeShown;
        if (delta >= MESSAGE_TIME_INTERVAL) {
            shouldShow = true;
            lastTimeShown = timestamp;
        }

        return shouldShow;
    }

    /**
     * Delivered on the main thread. Type 3 messages from this partner are appended, and type 6
     * carries spam ids whose matching items are removed. Anything else, including messages from
     * other senders, is ignored; the list is then deduplicated, sorted and fully redrawn.
     */
    public void onEventMainThread(GroupChatEvent groupChatEvent) {
        List<Message> newMessages = groupChatEvent.messageList;
        for (Message msg : newMessages) {
            if (msg.type == 3 && userId == msg.private_message.from) {
                PrivateMessage pm = msg.private_message;
                PrivateMessageItem item = new PrivateMessageItem(PrivateMessageActivity.this);
                item.setSenderId(pm.from);
                item.setMessageId(pm.message_id);
                item.setText(pm.text);
                item.setTimestamp(pm.timestamp);
                item.setReceiverId(pm.to);
                // Labels are worked out in arrival order, before the sort below.
                item.setSending(shouldShowTime(pm.timestamp));
                messages.add(item);
            } else if (msg.type == 6) {
                List<String> ids = msg.spam_list.spam_comments;
                if (ids != null && ids.size() > 0) {
                    List<PrivateMessageItem> list = new ArrayList<>();
                    for (String id : ids) {
                        // Empty ids are skipped, and a single id removes every item that carries
                        // it.
                        if (TextUtils.isEmpty(id)) continue;
                        for (PrivateMessageItem item : messages) {
                            if (id.equals(item.getMessageId())) {
                                list.add(item);
                            }
                        }
                    }
                    // Matches are gathered first and removed after the loops; removing inside the
                    // for-each over messages would throw ConcurrentModificationException.
                    messages.removeAll(list);
                }
            }
        }
        sortAndDeduplicate();
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    final void sortAndDeduplicate()
    {
        if (messages.size() > 0) {
            // The HashSet drops items that are equal under PrivateMessageItem's equals and
            // hashCode, but it loses their order. Collections.sort with
            // PrivateMessageTimeComparator restores the order, and refilling the same list object
            // keeps the adapter's reference valid.
            Set<PrivateMessageItem> set = new HashSet<>();
            set.addAll(messages);
            messages.clear();
            messages.addAll(set);
            Collections.sort(messages, new PrivateMessageTimeComparator(PrivateMessageActivity.this));
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        // Item 1, copy, is always added. Item 2, report, is added in its own group only when
        // canReport is true.
        menu.add(0, 1, 0, "复制");
        if (canReport) menu.add(1, 2, 0, "举报");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override public boolean onContextItemSelected(MenuItem menuItem)
    {
        switch (menuItem.getItemId()) {
            case 1:
                copyMessageText();
                break;
            case 2:
                addReportContent();
                break;
            default:
                break;
        }
        // Both views are unregistered after any choice, so the menu shows again only after they
        // are registered anew.
        if (firstContextView != null) unregisterForContextMenu(firstContextView);
        if (secondContextView != null) unregisterForContextMenu(secondContextView);
        return super.onContextItemSelected(menuItem);
    }

    private void copyMessageText()
    {
        // Does nothing without a selected message. The clipboard service and the toast both use
        // the application context.
        if (selectedMessage != null) {
            String text = selectedMessage.getText();
            //获取剪贴板管理服务
            ClipboardManager manager = (ClipboardManager) Story72hApp.getAppContext().
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
            Toast.makeText(Story72hApp.getAppContext(), "复制到剪切板" , Toast.LENGTH_SHORT).show();
        }
    }

    private void addReportContent()
    {
        // The report list is created on first use. Entries are appended, while submitReport always
        // reads entry 0.
        if (reportContents == null) reportContents = new ArrayList<>();
        if (selectedMessage != null) {
            ReportContentBeans content = new ReportContentBeans();
            content.setUserIdOrFileId(selectedMessage.getSenderId());
            content.setTextContent(selectedMessage.getText());
            content.setId(selectedMessage.getMessageId());
            reportContents.add(content);
        }
        submitReport();
    }

    /**
     * Guard against overlapping report requests; while it is true, sendReport returns at once.
     */
    boolean isInforming = false;

    final void submitReport()
    {
        if (reportContents.size() > 0) {
            ReportContentBeans item = reportContents.get(0);
            // An entry missing text, id or user id is dropped without a request or any message to
            // the user.
            if (item.getTextContent() == null
                    || TextUtils.isEmpty(item.getId())
                    || item.getUserIdOrFileId() == null) return;
            sendReport(item.getUserIdOrFileId(), item.getTextContent(), item.getId());
        }
    }

    private void sendReport(Long userIdOrFileId, String textContent, String id)
    {
        if (isInforming) return;
        isInforming = true;
        informEngine.informPrivateMessage(userIdOrFileId, id, textContent,
                new PrivateMessageInformCallback(PrivateMessageActivity.this));
    }

    /**
     * 执行历史消息加载
     */
    boolean isLoadingHistory = false;

    public void loadMoreHistory()
    {
        // One history request at a time. The paging cursor and PAGE_SIZE go to the engine, and
        // PrivateMessageListCallback gets the result.
        if (isLoadingHistory) return;
        isLoadingHistory = true;
        messageListEngine.getPrivateMessageList(userId, lastMessageId, lastMessageTime, PAGE_SIZE,
                new PrivateMessageListCallback(PrivateMessageActivity.this));
    }

    /**
     * 发送消息
     */
    boolean isPosting = false;

    public void postMessage(PrivateMessage pm, boolean resend)
    {
        // While isPosting is true the call returns without posting. The resend flag is not read
        // here, and the callback receives pm.
        if (isPosting) return;
        isPosting = true;
        postMessageEngine.postPrivateMessage(pm, new PrivateMessagePostCallback(PrivateMessageActivity.this, pm));
    }

    private void markMessagesRead()
    {
        // 更新消息状态
        List<Resource> dbEntities = myMsgDao.queryBuilder()
                .where(DbNewMyMsgDao.Properties.UserId.eq(userId))
                .list();
        // Nothing is written when no summary rows exist for this partner. Otherwise every row is
        // marked enabled with type 0 and saved in one transaction.
        if (dbEntities == null || dbEntities.size() == 0) return;
        for (Resource dbEntity : dbEntities) {
            dbEntity.setEnabled(true);
            dbEntity.setType(0);
        }
        myMsgDao.insertOrReplaceInTx(dbEntities);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // 使用默认的返回按钮
            getSupportActionBar().setHomeButtonEnabled(true); // 响应返回按钮的点击事件
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            // Toolbar 返回按钮响应事件
            KeyboardUtils.hideKeyboard(PrivateMessageActivity.this);
            PrivateMessageActivity.this.onBackPressed(); // 返回到上一个 Activity
        }
        return super.onOptionsItemSelected(item);
    }
}
