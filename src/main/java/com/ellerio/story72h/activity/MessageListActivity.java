/*
 * Builds the message centre from the local message table and keeps it in step with the server.
 * onCreate wires the adapter and listeners, registers for RefreshEvent and calls loadMessages,
 * which reads the table and, when logged in, asks GetMessageListEngine for a page through
 * MessageListCallback. loadLocalMessages folds the rows into one FileTransferInfo per key and
 * queues a SyncFileAttrsTask on the single-thread executor. refreshMessageList then starts a query
 * for the first pending story id and for the first status-3 row without a local path. The
 * loadingFiles and loadingUsers flags stop a second chain of each kind from starting.
 */
package com.ellerio.story72h.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ellerio.story72h.MessageDispatcher;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.MessageListAdapter;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbFavourAndFansDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbNewMyMsgDao;
import com.ellerio.story72h.database.dao.DbSystemNoticeDao;
import com.ellerio.story72h.database.entity.Novel;
import com.ellerio.story72h.database.entity.Resource;
import com.ellerio.story72h.database.entity.Source;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.GetMessageListEngine;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.engine.interaction.QueryUserEngine;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.eventbus.RefreshEvent;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.MainThreadHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * 消息中心: row 0 system notices, row 1 likes and fans, then one row per story commented on and per
 * private-message partner, from the local message table, newest first.
 */
public class MessageListActivity extends BaseActivity {

    @EngineInject(GetMessageListEngine.class)
    GetMessageListEngine getMessageListEngine;
    @EngineInject(QueryIdEngine.class)
    QueryIdEngine queryIdEngine;
    @EngineInject(QueryUserEngine.class)
    QueryUserEngine queryUserEngine;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    MessageListAdapter adapter;
    public View messageItem;

    /**
     * The adapter's backing list; the adapter's footer sits at messages.size() + 2, after the two
     * fixed rows.
     */
    final ArrayList<FileTransferInfo> messages = new ArrayList<>();
    final MessageDispatcher messageCache = MessageDispatcher.getInstance();
    /**
     * One thread, so SyncFileAttrsTask and ApplyFlagTask run in the order they were submitted.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    DbNewMyMsgDao messageDao;
    DbFavourAndFansDao novelDao;
    DbSystemNoticeDao sourceDao;
    DbFileAttrsInfoDao storyDao;

    // 0 more, 1 end, 2 error
    int loadState;
    /**
     * Copied into sourceKey by updateMessageList.
     */
    long lastTimestamp;
    // where the next server page starts
    long sourceKey;
    boolean loadingMessages;
    int tabIndex;

    List<FileAttribute> fileAttributeList;
    /**
     * Rebuilt by each loadLocalMessages from the rows with status 1.
     */
    final List<Long> pendingIds = new ArrayList<>();
    /**
     * A copy of pendingIds taken when a chain starts, so a reload that clears pendingIds does not
     * disturb a chain already running.
     */
    final List<Long> pendingFileIds = new ArrayList<>();
    boolean loadingFiles;
    /**
     * Collected by refreshMessageList from the rows with status 3 and no local path.
     */
    final List<FileTransferInfo> pendingUsers = new ArrayList<>();
    boolean loadingUsers;
    final List<Resource> userInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        // The DAOs and the adapter must be ready before loadMessages, because loadLocalMessages
        // queries messageDao and notifies the adapter.
        ButterKnife.inject(this);
        DaoSession session = Story72hApp.getInstance().getDaoSession();
        messageDao = session.getDbNewMyMsgDao();
        novelDao = session.getDbFavourAndFansDao();
        sourceDao = session.getDbSystemNoticeDao();
        storyDao = session.getDbFileAttrsInfoDao();

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter(messages, this, new MessageListItemClickListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new MessageListScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new MessageListRefreshListener(this));
        EventBus.getDefault().register(this);
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (fileAttributeList != null) {
            // Queued before shutdown: an executor that has been shut down rejects new tasks, but
            // it still runs the ones already queued.
            executor.execute(new ApplyFlagTask(this));
        }
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message_activity_clear_key, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear_msg_count) {
            // OK goes to ClearMessagesClickListener; cancel has no listener and only dismisses the
            // dialog.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.clear_msg_count)
                    .setPositiveButton(android.R.string.ok, new ClearMessagesClickListener(this))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // stored messages changed (MessageInsertTask)
    public void onEventMainThread(RefreshEvent event) {
        // Only the table is read again; no server request is made.
        loadLocalMessages();
    }

    boolean isReady() {
        // False until onCreate builds the adapter and while a server fetch is in flight.
        return adapter != null && !loadingMessages;
    }

    void loadMessages() {
        loadLocalMessages();
        if (CurrentSession.getInstance().isLoggedIn()) {
            // sourceKey starts at 0, so the first request begins from the start; 25 messages are
            // asked for per page.
            fetchMessages(sourceKey, 0L, 25);
        }
    }

    void fetchMessages(long startingAt, long endAt, int count) {
        // Set before the request so that isReady reports false while it runs.
        loadingMessages = true;
        getMessageListEngine.getMessageList(startingAt, endAt, count, new MessageListCallback(this));
    }

    /**
     * Reads the stored messages, one row per story or partner: the newest message, with the sum of
     * the unread ones' counts.
     */
    void loadLocalMessages() {
        // Only the current user's rows, newest first, so the first row seen for a key is that
        // key's newest message.
        List<Resource> rows = messageDao.queryBuilder()
                .where(DbNewMyMsgDao.Properties.OwnerId.eq(CurrentSession.getInstance().getUserId()))
                .orderDesc(DbNewMyMsgDao.Properties.Timestamp).list();
        // LinkedHashMap keeps the first-seen order; the final order still comes from the sort
        // below.
        Map<String, FileTransferInfo> rowsByKey = new LinkedHashMap<>();
        for (Resource row : rows) {
            // Order and duration joined by a colon; for example, order 1 and duration 42 give
            // "1:42", so two rows merge only when both values match.
            String key = row.getOrder() + ":" + row.getDuration();
            FileTransferInfo info = rowsByKey.get(key);
            if (info == null) {
                info = new FileTransferInfo();
                info.setMd5(row.getName());
                info.setFileId(row.getCreateTime());
                info.setFileType(0);
                info.setLocalPath(row.getPath());
                info.setUrl(row.getCover());
                info.setName(row.getMd5());
                info.setFileSize(row.getLastRead());
                info.setModifyTime(row.getDuration());
                info.setDownloaded(true);
                info.setStatus(row.getOrder());
                rowsByKey.put(key, info);
            }
            // Older rows fill in a path or cover that the newest row lacks.
            if (info.getLocalPath() == null) {
                info.setLocalPath(row.getPath());
            }
            if (info.getUrl() == null) {
                info.setUrl(row.getCover());
            }
            // Any row whose enabled flag is not TRUE, null included, marks the entry unread and
            // adds its type to fileType. For example, unread rows with types 2, null and 1 give a
            // fileType of 3.
            if (!Boolean.TRUE.equals(row.getEnabled())) {
                info.setDownloaded(false);
                info.setFileType(info.getFileType() + (row.getType() == null ? 0 : row.getType()));
            }
        }
        messages.clear();
        messages.addAll(rowsByKey.values());
        Collections.sort(messages, new MessageTimeComparator(this));
        // Only status-1 entries are queued, and their modify time is the id the server is asked
        // about.
        pendingIds.clear();
        for (FileTransferInfo info : messages) {
            if (info.getStatus() == 1) {
                pendingIds.add(info.getModifyTime());
            }
        }
        refreshCounts();
        adapter.notifyDataSetChanged();
        // The sync runs off the main thread on the executor.
        executor.execute(new SyncFileAttrsTask(this));
    }

    /**
     * After the local sync: asks the server for the stories still without urls and for the
     * partners without a nickname.
     */
    void refreshMessageList() {
        // Returns early once the activity is destroyed, so a late call touches neither the adapter
        // nor the engines.
        if (destroyed) {
            return;
        }
        adapter.notifyDataSetChanged();
        // A second chain is not started while one is running; the chain works through a copy and
        // starts with its first id.
        if (!loadingFiles && !pendingIds.isEmpty()) {
            pendingFileIds.clear();
            pendingFileIds.addAll(pendingIds);
            loadingFiles = true;
            queryNextFileId(this, pendingFileIds.get(0));
        }
        if (!loadingUsers) {
            pendingUsers.clear();
            for (FileTransferInfo info : messages) {
                // Status-3 entries without a local path are the ones still missing user data.
                if (info.getStatus() == 3 && info.getLocalPath() == null) {
                    pendingUsers.add(info);
                }
            }
            if (!pendingUsers.isEmpty()) {
                loadingUsers = true;
                queryNextUser(this, pendingUsers.get(0));
            }
        }
    }

    void refreshFooter() {
        // For example, with 5 messages the footer is position 7.
        adapter.notifyItemChanged(messages.size() + 2);
    }

    void updateMessageList() {
        // The next server page starts where the last one ended.
        sourceKey = lastTimestamp;
        adapter.showFooter = false;
        adapter.notifyDataSetChanged();
    }

    void cleanMessages() {
        messages.clear();
        // Resetting the keys to 0 makes the next fetch start from the beginning; the reload runs
        // from a posted task.
        sourceKey = 0;
        lastTimestamp = 0;
        loadState = 0;
        MainThreadHandler.post(new MessageListReloadRunnable(this));
    }

    // unread system notices and unread likes and fans, shown on rows 0 and 1
    void refreshCounts() {
        // count() returns a long and is cast to int. privateCount holds the unread system notices
        // and commentCount the unread likes and fans, shown on rows 0 and 1.
        adapter.privateCount = (int) sourceDao.queryBuilder()
                .where(DbSystemNoticeDao.Properties.Read.eq(false)).count();
        adapter.commentCount = (int) novelDao.queryBuilder()
                .where(DbFavourAndFansDao.Properties.Read.eq(false)).count();
        adapter.notifyItemChanged(0);
        adapter.notifyItemChanged(1);
    }

    void resetMessages() {
        // Changes only the entries in memory; the table is untouched, unlike in markMessageRead.
        for (FileTransferInfo info : messages) {
            info.setDownloaded(true);
            info.setFileType(0);
        }
    }

    void resetCounts() {
        adapter.privateCount = 0;
        adapter.commentCount = 0;
    }

    void backTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    void selectSystemNotice() {
        // Clears row 0's badge in memory only.
        adapter.privateCount = 0;
        adapter.notifyItemChanged(0);
    }

    void selectFavourAndFans() {
        // Clears row 1's badge in memory only.
        adapter.commentCount = 0;
        adapter.notifyItemChanged(1);
    }

    static void updateStatus(MessageListActivity activity, int status) {
        // Only stops the pull-to-refresh spinner when it is showing.
        if (activity.swipeRefreshLayout.isRefreshing()) {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }

    static void refreshItem(MessageListActivity activity, int index) {
        activity.adapter.notifyItemChanged(index);
    }

    static void setLoadState(MessageListActivity activity, int state) {
        // Stores the state (0 more, 1 end, 2 error) and hides the footer.
        activity.loadState = state;
        activity.adapter.showFooter = false;
    }

    static void updateScrollPosition(MessageListActivity activity, int position) {
        activity.adapter.notifyItemChanged(position);
    }

    /**
     * Marks the story's or partner's messages read, on screen and in the table.
     */
    static void markMessageRead(MessageListActivity activity, FileTransferInfo info, Boolean downloaded) {
        // Entries already read are left alone.
        if (downloaded) {
            return;
        }
        info.setDownloaded(true);
        info.setFileType(0);
        activity.adapter.notifyDataSetChanged();
        // Selects every row whose kind equals the entry's status and whose target id equals its
        // modify time, then marks them all enabled in a single transaction.
        final List<Resource> rows = activity.messageDao.queryBuilder().where(
                DbNewMyMsgDao.Properties.Kind.eq(info.getStatus()),
                DbNewMyMsgDao.Properties.TargetId.eq(info.getModifyTime())).list();
        for (Resource row : rows) {
            row.setEnabled(true);
        }
        activity.messageDao.updateInTx(rows);
    }

    static void queryNextFileId(MessageListActivity activity, Long fileId) {
        // The callback carries fileId so the answer can be matched to the queried story.
        activity.queryIdEngine.queryId(fileId, new FileAttributeCallback(activity, fileId));
    }

    static void queryNextUser(MessageListActivity activity, FileTransferInfo info) {
        // The entry's modify time is sent as the user id; the callback gets the entry to fill in.
        activity.queryUserEngine.queryUser(info.getModifyTime(), new UserInfoCallback(activity, info));
    }
}
