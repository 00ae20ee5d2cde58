/*
 * Checks the message centre, the private chat and system notices against a CardServer whose poster
 * and reader both hold server sessions, while the app itself stays signed in as the reader. setUp
 * gives MessageDispatcher a fresh singleton, starts the server and waits for the websocket;
 * tearDown stops the socket connection before the server. asPoster swaps the poster's session id
 * and key into CurrentSession for one request and puts the reader's back afterwards. Each test
 * posts as the poster and waits for what the websocket delivers to reach the database or a screen.
 * It then works the screens and checks the server.
 */
package com.ellerio.story72h.activity;

import static com.ellerio.story72h.activity.CardServer.await;
import static com.ellerio.story72h.activity.CardServer.call;
import static com.ellerio.story72h.activity.CardServer.engine;
import static com.ellerio.story72h.activity.CardServer.holder;
import static com.ellerio.story72h.activity.CardServer.open;
import static com.ellerio.story72h.activity.CardServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerio.story72h.MessageDispatcher;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.net.PrivateMessage;
import com.ellerio.story72h.bean.net.resp.GetPrivateMessageListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.GetPrivateMessageListEngine;
import com.ellerio.story72h.engine.interaction.InformEngine;
import com.ellerio.story72h.engine.interaction.PostPrivateMessageEngine;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.socket.ConnectionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** The message centre on the stand-in server: the reader gets what the poster sends over the websocket. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    final CardServer cards = new CardServer();

    @Before
    public void setUp() throws Exception {
        // MessageDispatcher keeps the DAOs of the first database it met; each test's application has its own.
        Constructor<MessageDispatcher> fresh = MessageDispatcher.class.getDeclaredConstructor();
        // The no-argument constructor is private, so it is made accessible and called by
        // reflection. The new object is written into the static instance field, hence the null
        // target.
        fresh.setAccessible(true);
        Field instance = MessageDispatcher.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, fresh.newInstance());
        cards.start();
        // Waits for the websocket so later pushes reach this test's app.
        CardServer.awaitSocket();
    }

    @After
    public void tearDown() throws Exception {
        // The connection is stopped first, while the server it talks to still runs.
        ConnectionManager.stop();
        cards.stop();
    }

    /** Runs the request on the poster's server session; the app stays the reader's (CardServer.as would switch its user id too). */
    ResultMsg asPoster(java.util.function.Consumer<ResultCallback<Object>> request) throws Exception {
        CurrentSession session = CurrentSession.getInstance();
        session.setClientSessionId(cards.poster.sid);
        session.setSessionKey(cards.poster.key);
        // The finally restores the reader's id and key even when call throws, so later requests
        // don't run as the poster.
        try {
            return call(request);
        } finally {
            session.setClientSessionId(cards.reader.sid);
            session.setSessionKey(cards.reader.key);
        }
    }

    @Test
    public void privateMessageArrivesOpensChatAndReplyReachesServer() throws Exception {
        PrivateMessage pm = PrivateMessage.obtainPrivateMessage();
        pm.from = cards.poster.id;
        pm.to = cards.reader.id;
        pm.text = "hello reader";
        // The post must answer with state 1.
        assertEquals(1, asPoster(r -> engine(PostPrivateMessageEngine.class).postPrivateMessage(pm, (ResultCallback) r)).state);
        // stored from the websocket before the centre opens
        await(() -> Story72hApp.getInstance().getDaoSession().getDbNewMyMsgDao().count() == 1);
        MessageListActivity first = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // The first opening is awaited until its message has a local path. The second opening then
        // only reads what was stored.
        await(() -> first.messages.size() == 1 && first.messages.get(0).getLocalPath() != null);
        // opened again, it shows what it stored: the partner's name and one unread message
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        await(() -> centre.messages.size() == 1);
        // The private message row sits at adapter position 2 of the centre's list.
        android.view.View row = holder(centre.recyclerView, 2).itemView;
        assertEquals("poster@example.com", ((TextView) row.findViewById(R.id.message_location)).getText().toString());
        assertEquals("hello reader", ((TextView) row.findViewById(R.id.message_summary)).getText().toString());
        // The badge counts the one unread message.
        assertEquals("1", ((TextView) row.findViewById(R.id.message_badge_count)).getText().toString());
        row.findViewById(R.id.system_notice).performClick();
        // Clicking the row starts PrivateMessageActivity, which is built from the started intent.
        PrivateMessageActivity chat = open(PrivateMessageActivity.class, started(centre, PrivateMessageActivity.class));
        await(() -> chat.messages.size() == 1);

        EditText input = (EditText) chat.findViewById(R.id.et_teasing);
        input.setText("   ");
        // Whitespace-only input sends nothing: the list still holds only the received message.
        chat.findViewById(R.id.btn_teasing).performClick();
        assertEquals(1, chat.messages.size());
        input.setText("hello poster");
        chat.findViewById(R.id.btn_teasing).performClick();
        // The reply is in the list at index 1 once its status reads 0.
        await(() -> chat.messages.size() == 2 && chat.messages.get(1).getStatus() == 0);
        GetPrivateMessageListRespBean[] got = new GetPrivateMessageListRespBean[1];
        // The poster's fetch of the conversation with the reader; the inner callback keeps the
        // response and also passes it on to r.
        asPoster(r -> engine(GetPrivateMessageListEngine.class).getPrivateMessageList(cards.reader.id, 0, 0, 20,
                new ResultCallback<GetPrivateMessageListRespBean>() {
                    @Override
                    public void onResult(ResultMsg msg, GetPrivateMessageListRespBean resp) {
                        got[0] = resp;
                        r.onResult(msg, resp);
                    }
                }));
        // Both messages are on the server, the reply listed first.
        assertEquals(2, got[0].resp_data.private_message_list.size());
        assertEquals("hello poster", got[0].resp_data.private_message_list.get(0).text);

        // the open chat shows the partner's next message as it arrives
        PrivateMessage next = PrivateMessage.obtainPrivateMessage();
        next.to = cards.reader.id;
        next.text = "still there?";
        asPoster(r -> engine(PostPrivateMessageEngine.class).postPrivateMessage(next, (ResultCallback) r));
        // Arrives over the websocket into the open chat as its third entry.
        await(() -> chat.messages.size() == 3);
        assertEquals("still there?", chat.messages.get(2).getText());
    }

    @Test
    public void pushedNoticeShowsWithLinkAndClearMarksAllRead() throws Exception {
        // The 2000-byte story is what the notice below informs on.
        long story = CardServer.post(new byte[2000]);
        PrivateMessage pm = PrivateMessage.obtainPrivateMessage();
        pm.to = cards.reader.id;
        pm.text = "hi";
        asPoster(r -> engine(PostPrivateMessageEngine.class).postPrivateMessage(pm, (ResultCallback) r));
        MessageListActivity centre = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // the centre's own fetch answered first: fetched messages are stored as read
        await(() -> centre.messages.size() == 1 && centre.isReady());
        SytemNoticeActivity notices = Robolectric.buildActivity(SytemNoticeActivity.class).setup().get();
        String link = "http://example.com/rules/report";
        // Informing on the story as the poster makes a notice appear in the open notices screen;
        // its text holds the link.
        asPoster(r -> engine(InformEngine.class).inform(story, "see " + link, (ResultCallback) r));
        await(() -> notices.notices.size() == 1);
        await(() -> centre.adapter.privateCount == 1);
        TextView text = (TextView) holder(notices.mSystemNotice, 0).itemView.findViewById(R.id.title);
        // Spans are collected over the whole title text. The first URLSpan must carry the link, so
        // the link in the text was turned into a clickable span.
        URLSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(link, spans[0].getURL());

        // The clear menu item asks for confirmation; the dialog's positive button does the
        // clearing.
        shadowOf(centre).clickMenuItem(R.id.clear_msg_count);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the clear is written on the centre's executor before the centre is opened again
        centre.executor.submit(() -> { }).get();
        MessageListActivity again = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        // Reopened, the centre shows the message as downloaded and no unread private messages.
        await(() -> again.messages.size() == 1 && again.messages.get(0).getDownloaded() && again.adapter.privateCount == 0);
    }
}
