/*
 * Drives TagDbCardFragment inside a Robolectric FragmentActivity against a StubServer. post logs
 * in and uploads tagged JPEGs through the app's engines. The test then saves two of them to the
 * database and watches the fragment's adapter and card list as they show the database cards, then
 * the server's first page, then the second page after a scroll. await idles the main looper so
 * network callbacks and fragment work run on the test thread. setUp clears the shared card cache
 * and points the host preferences at the server; tearDown takes the dispatcher off the bus and
 * stops the server.
 */
package com.ellerio.story72h.fragments;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.ellerio.backend.StubServer;
import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.eventbus.MainEventDispatcher;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.PreferenceHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tag's card grid: the database's cards first, then the server's first page, and the next page on scroll. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TagDbCardFragmentTest {
    StubServer server;
    FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // the card cache is process-wide: cards of an earlier server's ids must not stand in for these
        CardCache.getInstance().cardInfos.clear();
        CurrentSession.getInstance().logout();
        // commit writes synchronously, so the host is stored before resetHostCache and the first
        // request.
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host())
                .putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
        ApiUrls.resetHostCache();
        // setup() takes the activity through create, start and resume, so fragments can be added
        // to it later.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // the app registers its dispatcher on the process-wide bus at each start
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The same polling as the other tests, with 30 s allowed because the test uploads 31
        // files.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in and posts the given number of pictures tagged with the name, through the app's upload. */
    List<FileAttribute> post(int count, String tagName) throws Exception {
        ResultMsg[] login = new ResultMsg[1];
        // Logs in once per call; each upload below then runs under that session.
        EngineFactory.getInstance().createEngine(activity, LoginEngine.class).login(new ResultCallback<Object>() {
            @Override
            public void onResult(ResultMsg msg, Object resp) {
                login[0] = msg;
            }
        });
        await(() -> login[0] != null);
        List<FileAttribute> posted = new ArrayList<>();
        // Uploads one at a time, each awaited before the next, so posted keeps upload order, which
        // the newest-first check relies on.
        for (int i = 0; i < count; i++) {
            // a different size each, so each picture is a new file on the server
            Bitmap bitmap = Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888);
            File file = File.createTempFile("story", ".jpg");
            // Compresses the bitmap to JPEG at quality 90 into the temp file; upload takes the
            // file with its name and length.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Tag tag = new Tag();
            // Only the name is set; the tag id comes back in the response's tag_list, where the
            // test reads it.
            tag.name = tagName;
            SendFileRespBean[] sent = new SendFileRespBean[1];
            EngineFactory.getInstance().createEngine(activity, SendFileEngine.class).upload(file, file.getName(), file.length(), "",
                    Collections.singletonList(tag), new SendFileEngine.ProgressCallback() {
                        @Override
                        public void onSuccess(ResultMsg resultMsg, SendFileRespBean fileRespBean) {
                            sent[0] = fileRespBean;
                        }

                        @Override
                        public void onFailure(ResultMsg resultMsg) {
                            // A failed upload throws an AssertionError carrying the log message
                            // instead of leaving await to time out.
                            throw new AssertionError(resultMsg.logMsg);
                        }
                    });
            await(() -> sent[0] != null);
            posted.add(sent[0].fileAttribute);
        }
        return posted;
    }

    /**
     * Keeps the list order, so a comparison of ids checks order as well as content.
     */
    static List<Long> ids(List<CardInfo> cards) {
        List<Long> ids = new ArrayList<>();
        for (CardInfo card : cards) {
            ids.add(card.file_id);
        }
        return ids;
    }

    @Test
    public void showsDatabaseCardsThenServerPagesOnScroll() throws Exception {
        // 31 uploads is one more than a full page of 30, so a second page holding one card must
        // exist.
        List<FileAttribute> posted = post(31, "sea");
        // All 31 uploads used the name sea, so the first response's tag id is taken as the tag for
        // all of them.
        long tagId = posted.get(0).tag_list.get(0).tag_id;
        // Only the first two uploads are saved locally, so the database holds a different set from
        // the server.
        List<FileAttribute> stored = posted.subList(0, 2);
        DbManager.getInstance().saveFiles(stored);
        // Waits until two file-to-tag rows exist for this tag, so the fragment opens with both
        // database cards in place.
        await(() -> DbManager.getInstance().getDaoSession().getDbFileToTagDao().queryBuilder()
                .where(DbFileToTagDao.Properties.tagId.eq(tagId)).count() == 2);

        FrameLayout container = new FrameLayout(activity);
        // The transaction needs a container id; generateViewId gives one that no other view in the
        // activity uses.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        TagDbCardFragment fragment = TagDbCardFragment.newInstance(tagId, "sea");
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        // Runs the commit at once, so the fragment and its adapter exist before the observer is
        // attached.
        activity.getSupportFragmentManager().executePendingTransactions();

        // the database's two cards, newest first, as the first change the list is told of
        final List<List<Long>> shown = new ArrayList<>();
        // Records the card ids at each onChanged; only the first entry is checked, since later
        // changes bring the server's pages.
        fragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(ids(fragment.cards));
            }
        });
        await(() -> !shown.isEmpty());
        // Upload 1 comes before upload 0: the later card is first.
        assertEquals(Arrays.asList(posted.get(1).file_id, posted.get(0).file_id), shown.get(0));

        // the server's first page of 30 replaces them, and a page is full, so more may follow
        await(() -> fragment.cards.size() == 30);
        assertTrue(fragment.adapter.showFooter);

        // scrolling to the end asks for page 2, which appends the last card
        fragment.list.getRecyclerView().scrollToPosition(29);
        // The RecyclerView only lays out once its parent is measured and laid out; giving the
        // container 480 by 800 lets the scroll to position 29 take effect and reach the end of the
        // list.
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 800);
        await(() -> fragment.cards.size() == 31);
        List<Long> all = new ArrayList<>();
        for (FileAttribute f : posted) {
            all.add(f.file_id);
        }
        // containsAll checks that all 31 uploads are shown, without checking order across the two
        // pages.
        assertTrue(ids(fragment.cards).containsAll(all));
        // The second page held one card, fewer than 30, so the footer is hidden and no further
        // page is expected.
        assertEquals(false, fragment.adapter.showFooter);
    }
}
