/*
 * Drives the comment screen of a story through the app and a CardServer. setUp starts the server,
 * posts an 800-byte story, opens the newest-cards screen, clicks the gender icon in its first row
 * and builds CommentsActivity from the intent that click started. Tests type into the screen's
 * input and press send. They then compare what the screen lists with what stored() reads back from
 * the server through GetCommentEngine.
 */
package com.ellerio.story72h.activity;

import static com.ellerio.story72h.activity.CardServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.resp.GetCommentRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.GetCommentEngine;
import com.ellerio.story72h.engine.interaction.PostCommentEngine;
import com.ellerio.story72h.holder.UserViewHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The comments of the reader's own story from the newest list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    CardServer s = new CardServer();
    long fileId;
    CommentsActivity comments;

    @Before
    public void setUp() throws Exception {
        s.start();
        // The id returned by the post is the story whose comments stored() reads back.
        fileId = CardServer.post(new byte[800]);
        NewestCardActivity cards = CardServer.newestCards();
        ((UserViewHolder) CardServer.holder(cards.contentFragment.recyclerView.getRecyclerView(), 0)).genderIcon.performClick();
        // started() picks the CommentsActivity intent the cards screen launched, and open() builds
        // the activity from it.
        comments = CardServer.open(CommentsActivity.class, CardServer.started(cards, CommentsActivity.class));
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    /**
     * The one-element array lets the anonymous callback hand its response out. await holds the
     * test until that callback has run, so the returned list reflects the server after the
     * request.
     */
    List<Comment> stored() throws InterruptedException {
        GetCommentRespBean[] answer = new GetCommentRespBean[1];
        CardServer.engine(GetCommentEngine.class).getComment(fileId, 0, 0, 30, new ResultCallback<GetCommentRespBean>() {
            @Override
            public void onResult(ResultMsg msg, GetCommentRespBean resp) {
                answer[0] = resp;
            }
        });
        await(() -> answer[0] != null);
        return answer[0].resp_data.comment_list;
    }

    /**
     * Goes through the same input field and send button a user would, so the screen's own handling
     * of the text applies.
     */
    void send(String text) {
        ((EditText) comments.findViewById(R.id.et_teasing)).setText(text);
        comments.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void sentCommentIsStoredAndShown() throws Exception {
        send("first words");
        // Sent while the first post is still unanswered (a direct call: the button ignores a second
        // tap until the main looper runs).
        ((EditText) comments.findViewById(R.id.et_teasing)).setText("second words");
        comments.sendGroupMsg();
        // Both posts have been answered once sending is allowed again and no sent item is still
        // pending.
        await(() -> comments.canSend && comments.sentInfos.isEmpty());
        List<Comment> stored = stored();
        assertEquals(2, stored.size());
        // The order of the two stored comments is not relied on, so the first text may be at
        // either index.
        assertTrue(stored.get(0).text.equals("first words") || stored.get(1).text.equals("first words"));
        assertTrue(CardServer.shows(comments.mList, "first words"));
        assertTrue(CardServer.shows(comments.mList, "second words"));
    }

    @Test
    public void commentOfAnotherUserArrivesThroughTheWebsocket() throws Exception {
        // Waits for the websocket first, so the comment pushed after the poster's post can reach
        // the open screen.
        CardServer.awaitSocket();
        Comment comment = Comment.obtainComment();
        comment.file_id = fileId;
        comment.text = "from the poster";
        // The request runs as the poster; the raw ResultCallback cast lets call() hand its own
        // callback to the engine.
        CardServer.as(s.poster, () -> CardServer.call(r -> CardServer.engine(PostCommentEngine.class).postComment(comment, (ResultCallback) r)));
        await(() -> CardServer.shows(comments.mList, "from the poster"));
    }

    @Test
    public void followedUserIsMentionedThroughRemindWho() throws Exception {
        CardServer.call(r -> CardServer.engine(FollowUserEngine.class).followUser(s.poster.id, 1, (ResultCallback) r));
        // Each user follows the other. The remind list then holds two entries, the first carrying
        // the letter "p", and the row at position 1 is the one clicked.
        CardServer.as(s.poster, () -> CardServer.call(r -> CardServer.engine(FollowUserEngine.class).followUser(s.reader.id, 1, (ResultCallback) r)));
        comments.findViewById(R.id.iv_at).performClick();
        RemindWhoActivity remind = CardServer.open(RemindWhoActivity.class, CardServer.started(comments, RemindWhoActivity.class));
        await(() -> remind.contacts.size() == 2);
        assertEquals("p", remind.contacts.get(0).getLetter());
        ((com.ellerio.story72h.adapter.RemindWhoViewHolder) CardServer.holder(remind.recyclerViewRemindWho, 1)).itemView
                .findViewById(R.id.remind_who_item).performClick();
        remind.findViewById(R.id.tv_sure).performClick();
        // Confirming in the remind screen writes the mention, followed by a space, into the
        // comment input.
        assertEquals("@poster@example.com ", ((EditText) comments.findViewById(R.id.et_teasing)).getText().toString());
        // Runs the main looper so the send button accepts the tap.
        ShadowLooper.idleMainLooper();
        comments.findViewById(R.id.btn_send).performClick();
        await(() -> comments.canSend && comments.discussInfos.get(0).getType() == 0);
        // The server kept the mention: the first stored comment's first at entry names the poster.
        assertEquals(s.poster.id, (long) stored().get(0).at.get(0).user_id);
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        send("   ");
        // Whitespace-only text adds nothing to the screen and nothing on the server.
        assertTrue(comments.discussInfos.isEmpty());
        assertTrue(stored().isEmpty());
    }
}
