/*
 * Robolectric tests of one card from the newest list, run against StubServer through CardServer.
 * setUp starts the shared setup, logs the poster in again, encodes a blank 40 by 30 bitmap as JPEG
 * and posts it, keeping both the bytes and the file id. Each test opens the card screen through
 * CardServer.newestCards and taps views of the first card's UserViewHolder. It then follows the
 * intents each tap starts into other activities. The outcome is checked on the server through
 * QueryIdEngine or GetMessageListEngine, or locally in toasts, the clipboard, files or the
 * adapter; tearDown stops the server and clears shared state.
 */
package com.ellerio.story72h.activity;

import static com.ellerio.story72h.activity.CardServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.os.Environment;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.resp.GetMessageListRespBean;
import com.ellerio.story72h.bean.net.resp.QueryIdRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.GetMessageListEngine;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.eventbus.common.PagedIdEvent;
import com.ellerio.story72h.fragments.SingleCardFragment;
import com.ellerio.story72h.fragments.StoryDetailsNoContentFragment;
import com.ellerio.story72h.holder.UserViewHolder;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** A card from the newest list on the stand-in server: full image, story page, like, share, delete, report. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    CardServer s = new CardServer();
    byte[] image;
    long fileId;

    @Before
    public void setUp() throws Exception {
        s.start();
        // start() leaves reader logged in, so the poster logs in again to own the story posted
        // below.
        CardServer.login("poster@example.com");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The JPEG bytes are kept so that the cached and saved copies can be compared with them
        // byte for byte.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        image = jpeg.toByteArray();
        fileId = CardServer.post(image);
    }

    @After
    public void tearDown() throws Exception {
        s.stop();
    }

    UserViewHolder card(NewestCardActivity cards) {
        // Asserts that the first card is the story posted in setUp before returning its holder at
        // position 0.
        assertEquals(fileId, cards.contentFragment.adapter.cards.get(0).file_id);
        return (UserViewHolder) CardServer.holder(cards.contentFragment.recyclerView.getRecyclerView(), 0);
    }

    /** Taps the row of the menu the card's more button opens. */
    static void pick(int row) {
        // The latest PopupWindow's content view is treated as a sheet of rows, so row indexes its
        // children directly.
        ViewGroup sheet = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.getChildAt(row).performClick();
    }

    /**
     * Asks the server, as whoever is logged in, for the current state of fileId.
     */
    QueryIdRespBean.RespData queryId() throws InterruptedException {
        QueryIdRespBean[] answer = new QueryIdRespBean[1];
        CardServer.engine(QueryIdEngine.class).queryId(fileId, new ResultCallback<QueryIdRespBean>() {
            @Override
            public void onResult(ResultMsg msg, QueryIdRespBean resp) {
                answer[0] = resp;
            }
        });
        await(() -> answer[0] != null);
        return answer[0].resp_data;
    }

    @Test
    public void recreatedCardScreenKeepsItsCards() throws Exception {
        CardServer.newestCards();
        // recreate() tears the activity down and rebuilds it through the same controller; the new
        // instance must not be finishing and must still hold the posted card.
        NewestCardActivity again = (NewestCardActivity) CardServer.opened.recreate().get();
        ShadowLooper.idleMainLooper();
        assertFalse(again.isFinishing());
        card(again);
    }

    @Test
    public void fullImageOpensAndSaves() throws Exception {
        CardServer.login("reader@example.com");
        NewestCardActivity cards = CardServer.newestCards();
        // Row 0 of the menu that opens from the card must start ShowFullImgActivity.
        card(cards).commentIcon.performClick();
        pick(0);
        ShowFullImgActivity full = CardServer.open(ShowFullImgActivity.class, CardServer.started(cards, ShowFullImgActivity.class));
        // The wait ends when the origin-size cache file is as long as the posted image, so the
        // save below copies the complete download.
        File cached = com.ellerio.story72h.imagecache.ImageCache.getCacheFile(String.valueOf(fileId), com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType.origin);
        await(() -> cached != null && cached.length() == image.length);
        full.findViewById(R.id.btn_save_pic).performClick();
        // The saved copy is expected as story72h_<fileId>.jpg in the public Pictures folder,
        // byte-equal to the posted image.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "story72h_" + fileId + ".jpg");
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void storyOpensFromItsCommentsAndGoneStoryShowsGonePage() throws Exception {
        CardServer.login("reader@example.com");
        NewestCardActivity cards = CardServer.newestCards();
        card(cards).genderIcon.performClick();
        CommentsActivity comments = CardServer.open(CommentsActivity.class, CardServer.started(cards, CommentsActivity.class));
        comments.findViewById(R.id.iv_title).performClick();
        StoryDetailsActivity story = CardServer.open(StoryDetailsActivity.class, CardServer.started(comments, StoryDetailsActivity.class));
        SingleCardFragment shown = (SingleCardFragment) story.getSupportFragmentManager().findFragmentById(R.id.story_details_content);
        // The story page is ready once its list holds exactly one item.
        await(() -> shown.mList.getAdapter() != null && shown.mList.getAdapter().getItemCount() == 1);

        CardServer.login("poster@example.com");
        // The second part posts another story as the poster and deletes it through a PagedIdEvent
        // on the bus, waiting for the toast before switching back to reader.
        long gone = CardServer.post(image);
        PagedIdEvent delete = new PagedIdEvent();
        delete.fileId = gone;
        EventBus.getDefault().post(delete);
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        CardServer.login("reader@example.com");
        // Starting HomeActivity with the file-detail extra for the deleted id must start
        // StoryDetailsActivity, which is expected to show StoryDetailsNoContentFragment.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(StartActivity.EXTRA_OPEN_FILE_DETAIL, gone);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        StoryDetailsActivity goneStory = CardServer.open(StoryDetailsActivity.class, CardServer.started(home, StoryDetailsActivity.class));
        await(() -> goneStory.getSupportFragmentManager().findFragmentById(R.id.story_details_content) instanceof StoryDetailsNoContentFragment);
    }

    @Test
    public void likeShowsTheCountAndReachesTheServer() throws Exception {
        CardServer.login("reader@example.com");
        UserViewHolder card = card(CardServer.newestCards());
        card.levelIcon.performClick();
        // The like count appears in the holder's view named time; the wait ends when it reads 1.
        await(() -> "1".equals(card.time.getText().toString()));
        // 300 ms of real time passes before the server is asked, so the like request can arrive
        // first.
        Thread.sleep(300);
        assertEquals(1, queryId().file_attribute.favorites);
        // After reader's single like, both favorites and favored are expected to be 1.
        assertEquals(1, queryId().file_attribute.favored);
    }

    @Test
    public void shareByCopyPutsTheLinkOnTheClipboard() throws Exception {
        CardServer.login("reader@example.com");
        NewestCardActivity cards = CardServer.newestCards();
        card(cards).likeIcon.performClick();
        // The share-way menu's result is handed to cards by receiveResult, because the menu's
        // result is only recorded on its shadow.
        Intent menuIntent = CardServer.started(cards, GetShareWayMenuActivity.class);
        GetShareWayMenuActivity menu = CardServer.open(GetShareWayMenuActivity.class, menuIntent);
        menu.findViewById(R.id.v_url_share).performClick();
        await(menu::isFinishing);
        shadowOf(cards).receiveResult(menuIntent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString(), clipboard.getText().toString().endsWith("  http://" + s.server.host() + "/share?file_id=" + fileId));
    }

    @Test
    public void ownCardDeletes() throws Exception {
        // No login here: setUp left the poster logged in, so row 1 of this own card's menu is the
        // delete row confirmed below.
        NewestCardActivity cards = CardServer.newestCards();
        card(cards).commentIcon.performClick();
        pick(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Afterwards the server must report available as 0 for the file, and the local card list
        // must be empty.
        assertEquals(0, queryId().available);
        assertTrue(cards.contentFragment.adapter.cards.isEmpty());
    }

    @Test
    public void reportReachesThePublisher() throws Exception {
        // The same row 1 as in ownCardDeletes, but reader does not own the card, so the confirmed
        // action reports it instead.
        CardServer.login("reader@example.com");
        NewestCardActivity cards = CardServer.newestCards();
        card(cards).commentIcon.performClick();
        pick(1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        CardServer.login("poster@example.com");
        GetMessageListRespBean[] inbox = new GetMessageListRespBean[1];
        // Reads the poster's message list from the server; its first entry must be a system notice
        // naming the reported fileId.
        CardServer.engine(GetMessageListEngine.class).getMessageList(0, 0, 20, new ResultCallback<GetMessageListRespBean>() {
            @Override
            public void onResult(ResultMsg msg, GetMessageListRespBean resp) {
                inbox[0] = resp;
            }
        });
        await(() -> inbox[0] != null);
        assertEquals(fileId, (long) inbox[0].resp_data.message_list.get(0).system_notice.file_id);
    }
}
