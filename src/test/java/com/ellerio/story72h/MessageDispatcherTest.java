/*
 * Feeds hand-built Message objects to MessageDispatcher.dispatch and reads back the rows it writes
 * through the app's DaoSession. The test registers itself on the default EventBus, so each
 * RefreshEvent counts down the latch of the batch in progress. dispatch() waits up to five seconds
 * for that event before any table is read. The first batch holds five messages, each with a
 * different type and only its matching payload field filled. The second holds a spam list naming
 * one comment id, one private message id and one user id, and the asserts check which rows are
 * left.
 */
package com.ellerio.story72h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.Fans;
import com.ellerio.story72h.bean.net.Favored;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.SpamList;
import com.ellerio.story72h.bean.net.SystemNotice;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.entity.Novel;
import com.ellerio.story72h.database.entity.StoryDetail;
import com.ellerio.story72h.eventbus.RefreshEvent;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** One message of each type is stored in its table; a later spam list removes the rows it names. */
@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

    /**
     * Replaced with a new latch before every dispatch, so an event from an earlier batch cannot
     * release a later wait.
     */
    private CountDownLatch refreshed;

    /**
     * EventBus calls this by its onEvent naming convention once register(this) has run.
     */
    public void onEvent(RefreshEvent event) {
        refreshed.countDown();
    }

    @Test
    public void storesEachTypeAndSpamListRemovesWhatItNames() throws Exception {
        DaoSession session = Story72hApp.getInstance().getDaoSession();
        EventBus.getDefault().register(this);

        // Each message gets a type from 1 to 5 and only the one payload field that goes with it:
        // comment, favour, private message, fan, system notice.
        Message comment = message(1);
        comment.comment = new Comment();
        comment.comment.comment_id = "c-1";
        comment.comment.file_id = 101L;
        comment.comment.timestamp = 2000L;
        comment.comment.text = "nice";
        comment.comment.from = user(10L, "cat");
        Message favour = message(2);
        favour.favored = new Favored();
        favour.favored.file_id = 101L;
        favour.favored.timestamp = 2001L;
        favour.favored.user = user(8L, "bob");
        Message privateMessage = message(3);
        privateMessage.private_message = new PrivateMessage();
        privateMessage.private_message.message_id = "m-1";
        privateMessage.private_message.timestamp = 2002L;
        privateMessage.private_message.from = 9L;
        privateMessage.private_message.to = 1L;
        privateMessage.private_message.text = "hi";
        Message fan = message(4);
        fan.fans = new Fans();
        fan.fans.timestamp = 2003L;
        fan.fans.user = user(7L, "ann");
        Message notice = message(5);
        notice.system_notice = new SystemNotice();
        notice.system_notice.timestamp = 2004L;
        notice.system_notice.text = "welcome";
        notice.system_notice.file_id = 101L;
        dispatch(Arrays.asList(comment, favour, privateMessage, fan, notice));

        // The stored comment keeps the comment_id as its id and the text as its content.
        StoryDetail storedComment = session.getDbCommentDao().loadAll().get(0);
        assertEquals("c-1", storedComment.getId());
        assertEquals("nice", storedComment.getContent());
        assertEquals(2, session.getDbNewMyMsgDao().count());
        assertEquals("m-1", session.getDbPrivateMessageDao().loadAll().get(0).getTitle());
        // The favour from user 8 and the fan from user 7 share this table, hence 2 rows.
        assertEquals(2, session.getDbFavourAndFansDao().count());
        // The system notice is loaded by its timestamp 2004 as the key.
        assertEquals("welcome", session.getDbSystemNoticeDao().load(2004L).getTitle());

        Message spam = message(6);
        spam.spam_list = new SpamList();
        // One list names the comment id c-1 and the private message id m-1, and both tables must
        // end up empty.
        spam.spam_list.spam_comments = Arrays.asList("c-1", "m-1");
        // User 7 is the fan, so only the favour row by user 8 should remain, as the final asserts
        // check.
        spam.spam_list.spam_users = Collections.singletonList(7L);
        dispatch(Collections.singletonList(spam));

        assertEquals(0, session.getDbCommentDao().count());
        assertEquals(0, session.getDbPrivateMessageDao().count());
        Novel remaining = session.getDbFavourAndFansDao().loadAll().get(0);
        assertEquals(1, session.getDbFavourAndFansDao().count());
        assertEquals(Long.valueOf(8L), remaining.getAuthorId());
        EventBus.getDefault().unregister(this);
    }

    /**
     * The latch is set before dispatch starts, so the RefreshEvent of this batch always finds it
     * in place.
     */
    private void dispatch(java.util.List<Message> messages) throws InterruptedException {
        refreshed = new CountDownLatch(1);
        MessageDispatcher.getInstance().dispatch(messages, true);
        assertTrue(refreshed.await(5, TimeUnit.SECONDS));
    }

    /**
     * Returns a Message with only its type set; the caller fills the payload field for that type.
     */
    private static Message message(int type) {
        Message message = new Message();
        message.type = type;
        return message;
    }

    /**
     * Only the id and nickname are set, which is all the asserts read back.
     */
    private static UserAttribute user(long id, String nickname) {
        UserAttribute user = new UserAttribute();
        user.user_id = id;
        user.nickname = nickname;
        return user;
    }
}
