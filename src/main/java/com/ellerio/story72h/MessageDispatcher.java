/*
 * Routes each incoming Message by its type code to a handler. Each handler posts EventBus state
 * events for the UI and converts the payload into database entities. dispatch collects the
 * entities into five fresh lists and then queues one MessageInsertTask, which writes them through
 * the DAOs cached in this object. Spam lists are instead queued as SpamListTask on the same
 * single-thread executor. The downloaded flag goes to every handler and decides the read markers,
 * the type flags and which events are posted.
 */
package com.ellerio.story72h;

import android.text.TextUtils;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.Fans;
import com.ellerio.story72h.bean.net.Favored;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.SpamList;
import com.ellerio.story72h.bean.net.SystemNotice;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFavourAndFansDao;
import com.ellerio.story72h.database.dao.DbNewMyMsgDao;
import com.ellerio.story72h.database.dao.DbPrivateMessageDao;
import com.ellerio.story72h.database.dao.DbSystemNoticeDao;
import com.ellerio.story72h.database.entity.Folder;
import com.ellerio.story72h.database.entity.Novel;
import com.ellerio.story72h.database.entity.Resource;
import com.ellerio.story72h.database.entity.Source;
import com.ellerio.story72h.database.entity.StoryDetail;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.eventbus.FileTransferState;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MessageDispatcher {

    private static final String TAG = MessageDispatcher.class.getSimpleName();

    // Sole instance.
    private static MessageDispatcher instance = new MessageDispatcher();

    DbNewMyMsgDao myMsgDao;
    DbPrivateMessageDao privateMessageDao;
    DbCommentDao commentDao;
    DbSystemNoticeDao systemNoticeDao;
    DbFavourAndFansDao favourAndFansDao;

    /**
     * The executor has one worker thread, so tasks run one at a time in the order they were
     * submitted. Spam cleanups queued during a dispatch loop therefore finish before that call's
     * insert task, and batches from successive calls are written in call order.
     */
    private ExecutorService executor;

    public static MessageDispatcher getInstance() {
        return instance;
    }

    // Private constructor.
    private MessageDispatcher() {
        initDaos();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * The DAOs are cached once here. MessageInsertTask reads these package-private fields from the
     * worker thread.
     */
    private void initDaos() {
        final DaoSession daoSession = Story72hApp.getInstance()
                .getDaoSession();
        myMsgDao = daoSession.getDbNewMyMsgDao();
        privateMessageDao = daoSession.getDbPrivateMessageDao();
        commentDao = daoSession.getDbCommentDao();
        systemNoticeDao = daoSession.getDbSystemNoticeDao();
        favourAndFansDao = daoSession.getDbFavourAndFansDao();
    }

    public void dispatch(List<Message> list, boolean downloaded) {
        final List<Resource> newMyMsgs = new ArrayList<>();
        final List<Folder> privateMessages = new ArrayList<>();
        final List<StoryDetail> comments = new ArrayList<>();
        final List<Source> systemNotices = new ArrayList<>();
        final List<Novel> favourAndFans = new ArrayList<>();

        // 1 评论, 2 赞, 3 私信, 4 粉丝, 5 系统消息, 6 垃圾列表
        for (Message msg : list) {
            // Type codes outside 1 to 6 match no branch and are dropped. If a message lacks the
            // payload field for its type, the handler throws, dispatch ends before the insert task
            // is queued, and nothing from the batch is saved.
            if (msg.type == 1) {
                handleComment(msg.comment, downloaded, comments, newMyMsgs);
            } else if (msg.type == 3) {
                handlePrivateMessage(msg.private_message, downloaded, privateMessages, newMyMsgs);
            } else if (msg.type == 2) {
                handleFavored(msg.favored, downloaded, favourAndFans);
            } else if (msg.type == 4) {
                handleFans(msg.fans, downloaded, favourAndFans);
            } else if (msg.type == 5) {
                handleSystemNotice(msg.system_notice, downloaded, systemNotices);
            } else if (msg.type == 6) {
                handleSpamList(msg.spam_list);
            }
        }

        // This event is posted on the calling thread before any database write. The RefreshEvent
        // from MessageInsertTask, posted after the writes, is the signal that the rows exist.
        FileTransferState fileTransferState = new FileTransferState();
        fileTransferState.setFinished(true);
        EventBus.getDefault().post(fileTransferState);
        executor.execute(new MessageInsertTask(this, newMyMsgs, privateMessages, comments, systemNotices, favourAndFans));
    }

    private void handleComment(Comment comment, boolean downloaded,
            List<StoryDetail> comments, List<Resource> newMyMsgs) {
        FileTransferInfo fileTransferInfo = new FileTransferInfo();

        List<UserAttribute> at = comment.at;
        // The type defaults to 0. It becomes 1 only when downloaded is true and an @-mentioned
        // user's id equals the current user's id. The loop continues after a match, which only
        // sets 1 again.
        fileTransferInfo.setFileType(0);
        if (downloaded && (at != null && at.size() > 0)) {
            LogUtils.logDebug(TAG, "@集合at:" + at.size());
            for (UserAttribute tempInfo : at) {
                if (tempInfo.user_id != null && tempInfo.user_id.equals(CurrentSession.getInstance().getUserId())) {
                    LogUtils.logDebug(TAG, "有人@我");
                    fileTransferInfo.setFileType(1);
                }
            }
        }
        //发件人
        fileTransferInfo.setFileId(comment.from.user_id);
        fileTransferInfo.setLocalPath(comment.from.nickname);
        fileTransferInfo.setFileSize(comment.timestamp);
        fileTransferInfo.setModifyTime(comment.file_id);
        //评论id
        fileTransferInfo.setMd5(comment.comment_id);
        // The value is stored inverted: downloaded true gives false, and false gives true.
        fileTransferInfo.setDownloaded(!downloaded);
        //评论内容
        fileTransferInfo.setName(comment.text);
        //类型: 评论
        fileTransferInfo.setStatus(1);
        FileTransferState fileTransferState = new FileTransferState();
        fileTransferState.setFlag(downloaded);
        fileTransferState.setInfo(fileTransferInfo);

        EventBus.getDefault().post(fileTransferState);
        StoryDetail commentEntity = EntityConverter.toCommentEntityWithWechat(comment);
        comments.add(commentEntity);

        // The owner field takes the current user's id at dispatch time, which ties the row to the
        // account that was logged in then.
        Resource resource = new Resource(null,
                fileTransferInfo.getMd5(),
                fileTransferInfo.getFileId(),
                fileTransferInfo.getFileType(),
                fileTransferInfo.getLocalPath(),
                fileTransferInfo.getUrl(),
                CurrentSession.getInstance().getUserId(),
                fileTransferInfo.getName(),
                fileTransferInfo.getFileSize(),
                fileTransferInfo.getModifyTime(),
                fileTransferInfo.getDownloaded(),
                fileTransferInfo.getStatus());
        newMyMsgs.add(resource);
    }

    private void handlePrivateMessage(PrivateMessage privateMessage,
            boolean downloaded, List<Folder> privateMessages, List<Resource> newMyMsgs) {
        FileTransferInfo fileTransferInfo = new FileTransferInfo();

        // Unlike comments, the type flag here depends only on downloaded: 1 when it is true, 0
        // when it is false.
        if (downloaded) {
            fileTransferInfo.setFileType(1);
        } else {
            fileTransferInfo.setFileType(0);
        }
        fileTransferInfo.setFileId(privateMessage.from);
        fileTransferInfo.setFileSize(privateMessage.timestamp);
        fileTransferInfo.setDownloaded(!downloaded);
        fileTransferInfo.setName(privateMessage.text);
        fileTransferInfo.setStatus(3);
        fileTransferInfo.setMd5(privateMessage.message_id);
        if (privateMessage.from != CurrentSession.getInstance().getUserId()) {
            fileTransferInfo.setModifyTime(privateMessage.from);
            fileTransferInfo.setFileId(privateMessage.from);
        } else {
            fileTransferInfo.setModifyTime(privateMessage.to);
            fileTransferInfo.setFileId(privateMessage.to);
        }
        FileTransferState fileTransferState = new FileTransferState();
        // The flag is always true here, whereas handleComment passes downloaded.
        fileTransferState.setFlag(true);
        fileTransferState.setInfo(fileTransferInfo);
        EventBus.getDefault().post(fileTransferState);
        // A Folder row is kept only for downloaded messages from someone else. Messages the
        // current user sent, or that were not downloaded, still get a Resource row but no Folder
        // row.
        if (privateMessage.from != CurrentSession.getInstance().getUserId()) {
            if (downloaded) {
                Folder folder = new Folder(null, privateMessage.message_id, privateMessage.timestamp,
                        privateMessage.from, privateMessage.to, privateMessage.text, privateMessage.from, 0);
                privateMessages.add(folder);
            }
        }
        Resource resource = new Resource(null,
                fileTransferInfo.getMd5(),
                fileTransferInfo.getFileId(),
                fileTransferInfo.getFileType(),
                fileTransferInfo.getLocalPath(),
                fileTransferInfo.getUrl(),
                CurrentSession.getInstance().getUserId(),
                fileTransferInfo.getName(),
                fileTransferInfo.getFileSize(),
                fileTransferInfo.getModifyTime(),
                fileTransferInfo.getDownloaded(),
                fileTransferInfo.getStatus());
        newMyMsgs.add(resource);
    }

    private void handleFavored(Favored favored, boolean downloaded, List<Novel> favourAndFans) {
        // Only downloaded favours post an event, with progress set to 1. handleFans does the same,
        // and handleSystemNotice sets total to 1 instead.
        if (downloaded) {
            FileTransferState fileTransferState = new FileTransferState();
            fileTransferState.setProgress(1);
            EventBus.getDefault().post(fileTransferState);
        }

        UserAttribute user = favored.user;
        Novel Novel = new Novel();
        // The concatenation starts from "", so the numbers are appended as text rather than
        // summed. For example, timestamp 1500 and user id 42 give "150042".
        Novel.setName("" + favored.timestamp + user.user_id);
        Novel.setAuthorId(user.user_id);
        Novel.setCreateTime(favored.timestamp);
        Novel.setAuthor(user.nickname);
        Novel.setCoverUrl(user.icon);
        Novel.setLastReadTime(favored.file_id);
        // A chapter count of 2 matches the favour type code, and handleFans writes 4. Favours and
        // fans share one list and one DAO, so this field is what tells them apart.
        Novel.setChapterCount(2);
        Novel.setFinished(!downloaded);  // Read

        favourAndFans.add(Novel);
    }

    private void handleFans(Fans fans, boolean downloaded, List<Novel> favourAndFans) {
        if (downloaded) {
            FileTransferState fileTransferState = new FileTransferState();
            fileTransferState.setProgress(1);
            EventBus.getDefault().post(fileTransferState);
        }

        UserAttribute user = fans.user;
        Novel Novel = new Novel();
        Novel.setName("" + fans.timestamp + user.user_id);
        Novel.setAuthorId(user.user_id);
        Novel.setCreateTime(fans.timestamp);
        Novel.setAuthor(user.nickname);
        Novel.setCoverUrl(user.icon);
        Novel.setChapterCount(4);
        Novel.setFinished(!downloaded);  // Read
        // lastReadTime is -1 here, where handleFavored stores favored.file_id. A null or empty
        // source becomes "", so the description is never null.
        Novel.setLastReadTime(-1L);
        Novel.setDescription(TextUtils.isEmpty(user.source)
                ? "" : user.source);

        favourAndFans.add(Novel);
    }

    private void handleSystemNotice(SystemNotice systemNotice,
            boolean downloaded, List<Source> systemNotices) {
        if (downloaded) {
            FileTransferState fileTransferState = new FileTransferState();
            fileTransferState.setTotal(1);
            EventBus.getDefault().post(fileTransferState);
        }

        Source Source = new Source();
        Source.setTitle(systemNotice.text);
        Source.setParentId(systemNotice.file_id);
        Source.setEnabled(!downloaded);  // Read
        // A notice without a tag gets createTime -1 and url "", and a tagged notice gets the tag's
        // id and name. The notice's timestamp goes into the id field.
        Source.setCreateTime(systemNotice.tag == null ? -1L : systemNotice.tag.tag_id);
        Source.setUrl(systemNotice.tag == null ? "" : systemNotice.tag.name);
        Source.setId(systemNotice.timestamp);

        systemNotices.add(Source);
    }

    private void handleSpamList(SpamList spamList) {
        // The cleanup is queued rather than run inline, so it runs on the worker thread ahead of
        // the insert task that the same dispatch call queues at its end.
        executor.execute(new SpamListTask(this, spamList));
    }

}
