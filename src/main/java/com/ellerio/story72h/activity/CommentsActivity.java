/*
 * Shows and posts comments for one story file, whose long id comes in the intent. onCreate binds
 * views, opens the comment and message DAOs, wires list and input listeners, builds a fresh
 * adapter over discussInfos, queries file info and starts a background load thread; onNewIntent
 * resets paging and time state and rebuilds the adapter for the new id. Comments from the server,
 * from GroupChatEvent and from the user's own sends all go into discussInfos, which is
 * deduplicated and time-sorted before display, while sentInfos keeps the user's sends for saving.
 * Posting and reporting each allow one request at a time through the canSend and isReporting
 * flags, and callback objects receive the answers.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.CommentsAdapter;
import com.ellerio.story72h.bean.DiscussInfo;
import com.ellerio.story72h.bean.GroupChatEvent;
import com.ellerio.story72h.bean.RemindWhoBean;
import com.ellerio.story72h.bean.ReportContentBeans;
import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbNewMyMsgDao;
import com.ellerio.story72h.database.entity.Resource;
import com.ellerio.story72h.database.entity.StoryDetail;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.GetCommentEngine;
import com.ellerio.story72h.engine.interaction.InformCommentEngine;
import com.ellerio.story72h.engine.interaction.PostCommentEngine;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.eventbus.IdLongEvent;
import com.ellerio.story72h.eventbus.RemindWhoListEvent;
import com.ellerio.story72h.eventbus.RemindWhoSetEvent;
import com.ellerio.story72h.eventbus.common.LongIdEvent;
import com.ellerio.story72h.eventbus.notice.LongValueBean;
import com.ellerio.story72h.eventbus.notice.MessageBean;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.KeyboardUtils;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.util.PinyinConverter;
import com.ellerio.story72h.util.ShareDialogs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommentsActivity extends BaseActivity {

    /**
     * Intent extra keys; launch writes both, and onCreate and onNewIntent read them.
     */
    public static final String EXTRA_FILE_ID = "file_id";
    public static final String EXTRA_FILE_URLS = "FileUrls";

    public static final int MODE_SEND = 1;
    public static final int MODE_LOAD = 0;
    public static final int MODE_SCROLL = 1;
    public static final int MODE_REFRESH = 2;
    public static final int MODE_DELETE = 3;
    private static final String AT_PREFIX = "@";
    private static final String SPACE = " ";
    /**
     * Item types kept in DiscussInfo: received items come from the server or chat events, sent
     * items from this user, and saveSentComments stores the type in each row.
     */
    private static final int TYPE_RECEIVED = 0;
    private static final int TYPE_SENT = 1;
    private static final int TYPE_RESEND = 2;
    /**
     * Page size of each getComment request, which starts at lastTimestamp.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes: a comment gets a time label only when it is at
     * least this long after the last labelled one.
     */
    private static final long SHOW_TIME_INTERVAL = 3 * 60 * 1000;
    private static final int MAX_TYPE = 2;
    protected CommentsAdapter adapter;
    protected LinearLayoutManager layoutManager;
    List<ReportContentBeans> reportContents;
    long fileId;
    /**
     * Timestamp of the last comment given a time label; shouldShowTime moves it forward and
     * resetShowTimes sets it back to 0.
     */
    long lastShowTimeMillis = 0;
    /**
     * Paging point passed to getComment; onNewIntent sets it back to 0.
     */
    long lastTimestamp = 0;
    protected long startTimeMillis;
    private boolean hasSentComment = false;
    boolean isScrolling = false;
    /**
     * Cleared when a post starts, so sendComment skips further posts until it is set again.
     */
    boolean canSend = true;
    public boolean canReport = false;
    boolean isLoadingComments = false;
    boolean isReporting = false;
    boolean noMoreComments = false;
    private FileTransferUrlList fileUrls;
    List<DiscussInfo> sentInfos;
    Timer timer;
    protected List<DiscussInfo> discussInfos;
    public Map<String, UserAttribute> mentionedUsers;
    ExecutorService executor;
    protected DbCommentDao commentDao;
    private DbNewMyMsgDao newMyMsgDao;
    public Comment selectedComment;
    /**
     * Title count: raised by sends and live messages, and updateTitle never lets it fall below the
     * list size.
     */
    int commentCount = 0;
    protected List<StoryDetail> cachedComments;
    Runnable task = new CommentsScrollRunnable(this);
    public TextView quoteTextView;
    public TextView commentTextView;

    @InjectView(R.id.et_teasing)
    EditText mEtTeasing;

    @InjectView(R.id.rl_discuss_text)
    RelativeLayout mDiscussTextRl;

    @InjectView(R.id.lv_story_discuss)
    RecyclerView mList;

    @InjectView(R.id.iv_title)
    ImageView ivTitle;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @EngineInject(com.ellerio.story72h.engine.interaction.PostCommentEngine.class)
    private PostCommentEngine postCommentEngine;

    @EngineInject(com.ellerio.story72h.engine.interaction.GetCommentEngine.class)
    private GetCommentEngine getCommentEngine;

    @EngineInject(com.ellerio.story72h.engine.interaction.InformCommentEngine.class)
    private InformCommentEngine informCommentEngine;

    @EngineInject(com.ellerio.story72h.engine.interaction.QueryIdEngine.class)
    QueryIdEngine queryIdEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_story_discuss);

        // Without extras the id is -1, and the activity shows a toast and finishes before binding
        // anything, which leaves executor null for onDestroy to detect.
        fileId = getIntent().getExtras() != null ? getIntent().getExtras().getLong(EXTRA_FILE_ID) : -1;
        // A missing URL list becomes an empty one so onStart can always pass it to the image
        // cache.
        fileUrls = getIntent().getSerializableExtra(EXTRA_FILE_URLS) != null ? (FileTransferUrlList) getIntent().getSerializableExtra(EXTRA_FILE_URLS) : new FileTransferUrlList();
        if (fileId == -1) {
            Toast.makeText(CommentsActivity.this, "获取文件Id失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Injection must come first because setupToolbar, initListeners and initAdapter all
            // use the bound views.
            ButterKnife.inject(this);
            // Registration enables the onEventMainThread handlers; onDestroy unregisters.
            EventBus.getDefault().register(this);

            setupToolbar();
            initDao();
            initListeners();
            initAdapter();
            queryFileInfo(fileId);
            startSyncThread();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getExtras() != null) {
            fileId = intent.getExtras().getLong(EXTRA_FILE_ID);
            fileUrls = intent.getSerializableExtra(EXTRA_FILE_URLS) != null ? (FileTransferUrlList) intent.getSerializableExtra(EXTRA_FILE_URLS) : new FileTransferUrlList();
            if (fileId == -1) {
                Toast.makeText(CommentsActivity.this, "获取文件Id失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        // State tied to the previous file is cleared before initAdapter replaces the list, adapter
        // and executor; updateTitle then computes from the empty list (count 0), and a new load
        // thread starts.
        lastTimestamp = 0;
        lastShowTimeMillis = 0;
        commentCount = 0;
        noMoreComments = false;
        hasSentComment = false;
        initAdapter();
        updateTitle();
        startSyncThread();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The file id, as a string, is the cache key for the small title image.
        ImageCache.display(fileId + "", DownloadFileEngine.ImageSizeType.small,
                fileUrls.getFileTransferUrls(), ivTitle, ImageLoadHelper.getMemoryCacheOptions());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not only when leaving, so stored rows for this file are updated
        // each time the screen goes to the background.
        markMessagesRead();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Announces the file id each time the screen stops.
        LongIdEvent longIdEvent = new LongIdEvent(fileId);
        EventBus.getDefault().post(longIdEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finished in onCreate before anything was initialized
        if (executor == null) {
            return;
        }
        // The task is queued before shutdown, which lets queued tasks finish but accepts no new
        // ones.
        executor.execute(new ShowCommentsTask(this));
        executor.shutdown();
        try {
            // Timer cancel errors are only logged, so the rest of the teardown still runs.
            if (timer != null) timer.cancel();
        } catch (Exception e) {
            LogUtils.logDebug(className, "异常" + e.toString());
        }
        // The last item of the sorted list is the newest comment; its text, file, sender nickname
        // and time go out as a MessageBean.
        if (discussInfos.size() > 0) {
            //更新最新消息消息
            MessageBean messageBean = new MessageBean();
            Comment comment = discussInfos.get(discussInfos.size() - 1).getComment();
            messageBean.setText(comment.text);
            messageBean.setFileId(comment.file_id);
            messageBean.setNickname(comment.from.nickname);
            messageBean.setTimestamp(comment.timestamp);
            EventBus.getDefault().post(messageBean);
            // hasSentComment is set only when a send is accepted and is cleared by a new intent,
            // so this row is written once the user has sent anything on the story shown.
            if (hasSentComment) {
                // The Resource row reuses its fields for the comment: md5 holds the text, duration
                // the file id, lastRead the time, name the comment id, path the nickname and size
                // the current user id.
                Resource resource = new Resource();
                resource.setMd5(comment.text);
                resource.setDuration(comment.file_id);
                resource.setLastRead(comment.timestamp);
                resource.setUserId(comment.from.user_id);
                resource.setEnabled(true);
                resource.setType(0);
                resource.setName(comment.comment_id);
                resource.setPath(comment.from.nickname);
                resource.setOrder(1);
                resource.setSize(CurrentSession.getInstance().getUserId());
                newMyMsgDao.insertOrReplace(resource);
            }
        }
        // The null-id bean is posted last, and unregistering comes after every post so this
        // instance takes no more events.
        LongValueBean longValueBean = new LongValueBean();
        longValueBean.setId(null);
        EventBus.getDefault().post(longValueBean);
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        // Each call gives fresh mention, sent and item lists, a new start time and a new executor,
        // so nothing from a previous file remains; the old executor is shut down and finishes its
        // queued tasks.
        mentionedUsers = new LinkedHashMap<String, UserAttribute>();
        startTimeMillis = System.currentTimeMillis();
        sentInfos = new ArrayList<DiscussInfo>();
        if (executor != null) {
            executor.shutdown();
        }
        executor = Executors.newSingleThreadExecutor();
        CommentCallback mCallback = new CommentCallback(this);
        discussInfos = new ArrayList<DiscussInfo>();
        // The cast holds because discussInfos was just created as an ArrayList.
        adapter = new CommentsAdapter(this,
                (ArrayList<DiscussInfo>) discussInfos, mCallback);
        mList.setAdapter(adapter);
    }

    private void initDao() {
        DaoSession daoSession = Story72hApp.getInstance().getDaoSession();
        commentDao = daoSession.getDbCommentDao();
        newMyMsgDao = daoSession.getDbNewMyMsgDao();
    }

    private void initListeners() {

        mList.setVisibility(View.VISIBLE);

        ivTitle.setVisibility(View.VISIBLE);

        // This timer runs the tasks from scheduleScrollTask and is cancelled in onDestroy.
        timer = new Timer();

        layoutManager = new LinearLayoutManager(this);
        mList.setLayoutManager(layoutManager);
        mList.setItemAnimator(new DefaultItemAnimator());
        mList.setOnTouchListener(new CommentsTouchListener(this));
        mList.addOnScrollListener(new CommentsScrollListener(this));
        mEtTeasing.setOnFocusChangeListener(new CommentsFocusChangeListener(this));
        mEtTeasing.setOnClickListener(new CommentsClickListener(this));
        mEtTeasing.addTextChangedListener(new CommentsTextWatcher(this));

    }

    int findMentionStart(String input, int lastPosition) {
        if (String.valueOf(input.charAt(lastPosition)).equals(" ")) {
            Set<String> nicknames = mentionedUsers.keySet();
            for (String nickname : nicknames) {
                int start = lastPosition + 1 - nickname.length();
                if (start >= 0
                        && nickname.equals(input.substring(start,
                        lastPosition + 1))) {
                    return start;
                }
            }
        }
        return -1;
    }

    private void startSyncThread() {
        // Each call starts a separate plain thread, including on each new intent; it is not run on
        // the executor.
        Thread syncThread = new Thread(new CommentsLoadRunnable(this));
        syncThread.start();
    }

    @OnClick(R.id.iv_title)
    public void fullImg() {
        StoryDetailsActivity.start(fileId, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 用户输入文本发送
     */
    @OnClick(R.id.btn_send)
    void sendGroupMsg() {
        // Only a logged-in user with non-blank text posts, but the input and the mention map are
        // cleared in every case, so a blank or logged-out attempt drops what was typed.
        if (CurrentSession.getInstance().isLoggedIn() && !TextUtils.isEmpty(mEtTeasing.getText().toString().trim())) {
            hasSentComment = true;
            // Random values in [0, 1) are pulled into [0, 0.7]: a value above 0.7 loses 0.3, e.g.
            // 0.85 becomes 0.55, while 0.7 itself is kept.
            float xpos = (float) Math.random();
            float ypos = (float) Math.random();
            xpos = xpos > 0.7 ? (float) (xpos - 0.3) : xpos;
            ypos = ypos > 0.7 ? (float) (ypos - 0.3) : ypos;
            Comment sent = Comment.obtainComment();
            sent.file_id = fileId;
            sent.xpos = xpos;
            sent.ypos = ypos;
            sent.text = mEtTeasing.getText().toString().trim();
            UserAttribute attribute = new UserAttribute();
            attribute.icon = CurrentSession.getInstance().getUserIcon();
            attribute.last_update = CurrentSession.getInstance().getUserAttributeLastUpdate();
            attribute.user_id = CurrentSession.getInstance().getUserId();
            attribute.nickname = CurrentSession.getInstance().getUserName();
            sent.from = attribute;
            // Mentions are read from sent.text, so the text must be set first.
            sent.at = findMentionedUsers(sent);
            DiscussInfo info = new DiscussInfo();
            info.setComment(sent);
            info.setType(CommentsActivity.TYPE_SENT);
            // shouldShowTime also moves lastShowTimeMillis forward when it returns true, so calls
            // must follow the list order.
            info.setIsShowTime(shouldShowTime(sent.timestamp));
            info.setIsReSend(false);
            discussInfos.add(info);
            sentInfos.add(info);
            commentCount++;
            updateTitle(); // 更新评论窗标题
            // The item was appended without sorting, so the new row is the adapter's last
            // position.
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
            scrollToBottom();
            sendComment(info, false);
        }
        mEtTeasing.setText("");
        mentionedUsers.clear();
    }

    void resendComment(DiscussInfo info) {
        // The item is set back to sent and flagged as a resend and redrawn before posting; if a
        // post is in flight, sendComment skips it.
        info.setType(TYPE_SENT);
        info.setIsReSend(true);
        adapter.notifyDataSetChanged();
        sendComment(info, true);
    }

    void sendComment(DiscussInfo info, boolean isResend) {
        // Only one post may be in flight. While canSend is false, a send is skipped, and the entry
        // waits in sentInfos until SendCommentCallback posts it after the current answer.
        if (canSend) {
            canSend = false;
            Comment comment = info.getComment();
            postCommentEngine.postComment(comment, new SendCommentCallback(
                    this, info, isResend));
        }
    }

    final void requestComments() {
        // At most one page request runs at a time; a call while isLoadingComments is true does
        // nothing.
        if (!isLoadingComments) {
            isLoadingComments = true;
            getCommentEngine.getComment(fileId, lastTimestamp, 0, PAGE_SIZE,
                    new GetCommentCallback(this));
        }
    }

    void addComments(List<Comment> comments) {
        if (comments != null && comments.size() > 0) {
            // 添加到discussInfos数组集合中
            for (Comment comment : comments) {
                DiscussInfo info = new DiscussInfo();
                info.setComment(comment);
                info.setType(TYPE_RECEIVED);
                discussInfos.add(info);
            }
            sortComments();
        }
    }

    private void sortComments() {
        if (discussInfos.size() > 0) {
            // Going through a HashSet drops items that are equal under DiscussInfo's equals and
            // loses their order, so the sort afterwards restores time order with
            // CommentTimeComparator.
            Set<DiscussInfo> sortSet = new HashSet<DiscussInfo>();
            sortSet.addAll(discussInfos);
            discussInfos.clear();
            discussInfos.addAll(sortSet);
            Collections.sort(discussInfos, new CommentTimeComparator(this));
        }
    }

    void saveComments(List<Comment> comments) {
        if (comments != null && comments.size() > 0) {
            List<StoryDetail> entities = new ArrayList<StoryDetail>();
            for (Comment comment : comments) {
                // Each comment is converted to a row, and all rows are written in one transaction,
                // where a row with an existing key replaces it.
                StoryDetail entity = EntityConverter
                        .toCommentEntityWithWechat(comment);
                entities.add(entity);
            }
            commentDao.insertOrReplaceInTx(entities);
        }
    }

    void removeSpamComments(List<String> spamCommentIds) {
        if (spamCommentIds != null && spamCommentIds.size() > 0) {
            // Stored rows for this file are read once, then for each spam id the matching rows are
            // deleted and the first matching item leaves the list.
            List<StoryDetail> comments = commentDao.queryBuilder()
                    .where(DbCommentDao.Properties.FileId.eq(fileId)).list();
            if (comments != null && comments.size() > 0) {
                for (String commentId : spamCommentIds) {
                    for (StoryDetail comment : comments) {
                        // Stored rows keep the comment id in their id field.
                        if (commentId != null
                                && commentId.equals(comment.getId())) {
                            commentDao.delete(comment);
                        }
                    }
                    for (DiscussInfo info : discussInfos) {
                        if (info.getComment().comment_id.equals(commentId)) {
                            discussInfos.remove(info);
                            // The break is needed: removing from discussInfos inside its for-each
                            // loop would fail on the next step with a
                            // ConcurrentModificationException.
                            break;
                        }

                    }
                }
            }
            // The refresh goes through MainThreadHandler so the adapter is touched on the main
            // thread; it is posted even when no stored rows were found.
            MainThreadHandler.post(new RefreshAdapterRunnable(this));
        }
    }

    final void resetShowTimes() {
        // Labels are recomputed from scratch in list order: with large epoch times T, T + 100000
        // and T + 200000, the first gets a label (lastShowTimeMillis becomes T), the second
        // differs by 100000 < 180000 and gets none, and the third differs by 200000 and gets one.
        lastShowTimeMillis = 0;
        if (discussInfos.size() > 0) {
            for (DiscussInfo info : discussInfos) {
                info.setIsShowTime(shouldShowTime(info.getComment().timestamp));
            }
        }
    }

    boolean shouldShowTime(long timestamp) {
        // Besides answering, a true result records this timestamp as the new reference point.
        if (timestamp - lastShowTimeMillis >= SHOW_TIME_INTERVAL) {
            lastShowTimeMillis = timestamp;
            return true;
        }
        return false;
    }

    final void scrollToBottom() {
        // An empty list is skipped, as there is no last position to scroll to.
        if (discussInfos.size() > 0) {
            mList.scrollToPosition(discussInfos.size() - 1);
        }
    }

    void refreshAdapter() {
        // The header is turned off before the full redraw.
        adapter.hasHeader = false;
        adapter.notifyDataSetChanged();
    }

    public static void launch(Long fileId, FileTransferUrlList fileUrls,
                              Context context
    ) {
        // Starts the screen for one file; the receiving side reads both extras in onCreate or
        // onNewIntent.
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(CommentsActivity.EXTRA_FILE_ID, fileId);
        intent.putExtra(CommentsActivity.EXTRA_FILE_URLS, fileUrls);
        context.startActivity(intent);
    }

    public void onEventMainThread(IdLongEvent idEvent) {
        // Closes this screen when the event names its file; an id of -1 never matches.
        if (idEvent.getId() != -1 && idEvent.getId() == fileId) {
            finish();
        }
    }

    public void onEventMainThread(GroupChatEvent event) {
        // Type 1 messages for this file are appended with a time label and raise the count; type 6
        // messages carry spam ids whose items are collected first and removed together, so the
        // list is not changed while being scanned. Other messages, and type 1 for other files, are
        // ignored. After the loop the list is always sorted, retitled, redrawn and scrolled, even
        // when nothing changed.
        for (Message message : event.messageList) {
            if (message.type == 1
                    && fileId == message.comment.file_id) {
                // 群聊界面时来了一条新消息
                commentCount++;
                DiscussInfo info = new DiscussInfo();
                info.setComment(message.comment);
                info.setType(TYPE_RECEIVED);
                info.setIsShowTime(shouldShowTime(message.comment.timestamp));
                discussInfos.add(info);
            } else if (message.type == 6) {
                List<String> spamCommentIds = message.spam_list.spam_comments;
                if (spamCommentIds != null && spamCommentIds.size() > 0) {
                    List<DiscussInfo> spamInfos = new ArrayList<DiscussInfo>();
                    for (String commentId : spamCommentIds) {
                        if (!TextUtils.isEmpty(commentId)) {
                            for (DiscussInfo info : discussInfos) {
                                if (commentId.equals(info.getComment().comment_id)) {
                                    spamInfos.add(info);
                                    break;
                                }
                            }
                        }
                    }
                    discussInfos.removeAll(spamInfos);
                }
            }
        }
        sortComments();
        updateTitle(); // 更新评论窗标题
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    final void saveSentComments() {
        if (sentInfos.size() > 0) {
            List<StoryDetail> entities = new ArrayList<StoryDetail>();
            for (DiscussInfo info : sentInfos) {
                Comment comment = info.getComment();
                UserAttribute attribute = comment.from;
                // Comment and sender fields are copied into a row, with the item type last so sent
                // and received rows can be told apart.
                StoryDetail entity = new StoryDetail(null,
                        comment.comment_id,
                        comment.file_id,
                        comment.timestamp,
                        attribute.user_id,
                        attribute.wechat_id,
                        attribute.nickname,
                        attribute.icon,
                        attribute.last_update,
                        comment.xpos,
                        comment.ypos,
                        comment.icon_position,
                        comment.text,
                        info.getType()
                );
                entities.add(entity);
            }
            if (entities.size() > 0) {
                commentDao.insertOrReplaceInTx(entities);
            }
        }
    }

    private void queryFileInfo(long fileId) {
        // An id of -1 sends no query.
        if (fileId != -1) {
            queryIdEngine.queryId(fileId, new QueryIdCallback(this));
        }
    }

    final void updateTitle() {
        // The title shows the larger of the running count and the list size: a count of 12 with 30
        // items after a page load shows 30, while a count of 31 after removals leaving 29 keeps
        // 31.
        if (commentCount < discussInfos.size()) {
            commentCount = discussInfos.size();
        }

        toolbar.setTitle("调侃(" + commentCount + ")");

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Copy is always offered, report only while canReport is true; the item ids FIRST + 0 and
        // FIRST + 1 are matched in onContextItemSelected.
        menu.add(Menu.NONE, Menu.FIRST + 0, 0, "复制");
        if (canReport) {
            menu.add(Menu.FIRST, Menu.FIRST + 1, 0, "举报");
        }
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case Menu.FIRST + 0:
                copyComment();
                break;
            case Menu.FIRST + 1:
                addReport();
                break;
            default:
                break;
        }
        // After any choice both text views are unregistered, so the menu must be registered again
        // before the next long press works.
        if (commentTextView != null) {
            unregisterForContextMenu(commentTextView);
        }
        if (quoteTextView != null) {
            unregisterForContextMenu(quoteTextView);
        }
        return super.onContextItemSelected(item);
    }

    public void copyComment() {
        // selectedComment is set outside these methods; with none, nothing is copied.
        if (selectedComment != null) {
            String text = selectedComment.text;
            ClipboardManager clipboard = (ClipboardManager) Story72hApp
                    .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(data);
            Toast.makeText(Story72hApp.getContext(), "复制到剪切板",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void addReport() {
        // The queue is created on first use; the selected comment is appended and then reportNext
        // tries the head.
        if (reportContents == null) {
            reportContents = new ArrayList<ReportContentBeans>();
        }
        if (selectedComment != null) {
            ReportContentBeans bean = new ReportContentBeans();
            bean.setUserIdOrFileId(selectedComment.file_id);
            bean.setTextContent(selectedComment.text);
            bean.setId(selectedComment.comment_id);
            reportContents.add(bean);
        }
        reportNext();
    }

    final void reportNext() {
        // Only the head of the queue is tried; if it lacks text, id or file id, nothing is sent.
        if (reportContents.size() > 0) {
            ReportContentBeans beans = reportContents.get(0);
            if (beans.getTextContent() != null
                    && !TextUtils.isEmpty(beans.getId())
                    && beans.getUserIdOrFileId() != null) {
                reportComment(beans.getUserIdOrFileId(), beans.getTextContent(),
                        beans.getId());
            }
        }
    }

    private void reportComment(Long fileId, String commentText, String commentId) {
        // isReporting allows one report request at a time; a call while it is true does nothing.
        if (!isReporting) {
            isReporting = true;
            informCommentEngine.informComment(fileId, commentId, commentText,
                    new InformCallback(this));
        }
    }

    public void scheduleScrollTask() {
        // The task runs on the timer's own background thread, not the main thread.
        timer.schedule(new ScrollTimerTask(this), 416);// 延时26帧
    }

    public List<UserAttribute> findMentionedUsers(Comment comment) {
        String text = comment.text;
        List<UserAttribute> mentions = new ArrayList<UserAttribute>();
        Set<Map.Entry<String, UserAttribute>> entries = mentionedUsers
                .entrySet();
        for (Map.Entry<String, UserAttribute> entry : entries) {
            String nickname = entry.getKey();
            // A mention counts only while its trimmed key, "@nickname", is still in the text, so
            // mentions the user deleted drop out; e.g. key "@Ann " matches "hi @Ann". Empty keys
            // are skipped, and the result follows insertion order.
            if (!TextUtils.isEmpty(nickname) && text.contains(nickname.trim())) {
                mentions.add(entry.getValue());
            }
        }
        return mentions;
    }

    void showCommentMenu(Comment comment) {
        if (comment != null) {
            UserAttribute from = comment.from;
            // The dialog is anchored at the root view, and the listener holds both the sender and
            // the comment.
            CommentItemClickListener listener = new CommentItemClickListener(
                    this, from, comment);
            ShareDialogs.showProfileChatMenu(this,
                    findViewById(R.id.rl_root), listener);
        }
    }

    private void markMessagesRead() {
        // Stored rows for this file are set enabled with type 0 and written back in one
        // transaction; with none, nothing is written.
        List<Resource> resourceList = newMyMsgDao.queryBuilder().where(DbNewMyMsgDao.Properties.FileId.eq(fileId)).list();
        if (resourceList == null || resourceList.size() == 0) {
            return;
        }

        for (Resource resource : resourceList) {
            resource.setEnabled(true);
            resource.setType(0);
        }
        newMyMsgDao.insertOrReplaceInTx(resourceList);
    }

    // 设置Toolbar
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is hidden before going back so it does not stay open.
                KeyboardUtils.hideKeyboard(this);
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    void insertMention(Comment comment) {
        // The key is "@" + nickname + " ", e.g. "@Ann ", matching what findMentionStart and
        // findMentionedUsers expect. The same nickname replaces the map entry, but its text is
        // inserted again at the cursor.
        String nickname = AT_PREFIX + comment.from.nickname + SPACE;
        UserAttribute attribute = new UserAttribute();
        attribute.icon = comment.from.icon;
        attribute.last_update = comment.from.last_update;
        attribute.user_id = comment.from.user_id;
        attribute.nickname = comment.from.nickname;
        mentionedUsers.put(nickname, attribute);
        mEtTeasing.getText().insert(mEtTeasing.getSelectionStart(), nickname);
    }


    @OnClick(R.id.iv_at)
    public void onClick() {
        // Opens the picker; its requests and choices come back through RemindWhoListEvent.
        startActivity(new Intent(CommentsActivity.this, RemindWhoActivity.class));
    }

    public void onEventMainThread(RemindWhoListEvent event) {
        // Count 0 asks for candidates: every comment author other than the current user becomes an
        // unselected bean with a pinyin name, and the set is posted as a RemindWhoSetEvent. Count
        // 1 carries the choices, each added to the map and inserted at the cursor in the same
        // "@nickname " form as insertMention.
        if (event.getCount() == 0) {//获取@列表
            Set<RemindWhoBean> remindWhoSet = new HashSet<RemindWhoBean>();
            List<DiscussInfo> list = discussInfos;
            for (DiscussInfo discussInfo : list) {
                UserAttribute userAttribute = discussInfo.getComment().from;
                if (!userAttribute.user_id.equals(CurrentSession.getInstance().getUserId())) {
                    RemindWhoBean bean = new RemindWhoBean();
                    bean.setNameNick(userAttribute.nickname);
                    bean.setNamePinYin(PinyinConverter.toPinyin(userAttribute.nickname));
                    bean.setIsSelected(false);
                    bean.setUserAttribute(userAttribute);
                    remindWhoSet.add(bean);
                }
            }
            RemindWhoSetEvent event1 = new RemindWhoSetEvent();
            event1.setRemindWhoSet(remindWhoSet);
            EventBus.getDefault().post(event1);
        } else if (event.getCount() == 1) {
            List<RemindWhoBean> list = event.getRemindWhoList();
            if (list != null && list.size() > 0) {
                for (RemindWhoBean bean : list) {
                    UserAttribute userAttribute = bean.getUserAttribute();
                    String nickname = AT_PREFIX + userAttribute.nickname + SPACE;
                    mentionedUsers.put(nickname,userAttribute);
                    mEtTeasing.getText().insert(mEtTeasing.getSelectionStart(), nickname);
                }
            }

        }
    }

}
