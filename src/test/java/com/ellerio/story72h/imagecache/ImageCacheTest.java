/*
 * Tests ImageCache.display and displayScaled in a Robolectric Activity against a StubServer.
 * postImage logs in and uploads a small red JPEG through the app's engines, giving a file id to
 * use as cache key and its transfer URLs to download from. display puts an ImageView and a
 * KTProcessBar in one layout and hands them to ImageCache with a callback that records the
 * reported key. The tests then wait, idling the main looper, for the image, the callback or the
 * large view's source, and check the progress bar's visibility and the cache file. setUp points
 * the host preferences at the server; tearDown unregisters the dispatcher and stops the server.
 */
package com.ellerio.story72h.imagecache;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ellerio.backend.StubServer;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.eventbus.MainEventDispatcher;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ApiUrls;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.PreferenceHolder;
import com.ellerio.story72h.view.KTProcessBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ImageCache against the stand-in server: a posted file's image is downloaded into the cache and shown. */
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    StubServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        CurrentSession.getInstance().logout();
        // commit writes synchronously, so the host is stored before resetHostCache and the first
        // request.
        PreferenceHolder.getPrefs().edit().putString("host_ip", server.host())
                .putString("image_cloud_upload_url", "http://" + server.host() + "/photos/v1/YOUR_QCLOUD_APP_ID/").commit();
        ApiUrls.resetHostCache();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // the app registers its dispatcher on the process-wide bus at each start
        EventBus.getDefault().unregister(MainEventDispatcher.getInstance());
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Checks done first; until it holds, fails after 20 s, idles the main looper so download
        // and display callbacks run, and sleeps 5 ms.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in on the server and posts a small JPEG through the app's upload. */
    FileAttribute postImage() throws Exception {
        ResultMsg[] login = new ResultMsg[1];
        EngineFactory.getInstance().createEngine(activity, LoginEngine.class).login(new ResultCallback<Object>() {
            @Override
            public void onResult(ResultMsg msg, Object resp) {
                login[0] = msg;
            }
        });
        await(() -> login[0] != null);
        // A 64 by 48 bitmap filled red gives a real JPEG, so the download can be decoded into a
        // BitmapDrawable.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("story", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SendFileRespBean[] sent = new SendFileRespBean[1];
        // The tag list is null, so the image is posted without tags.
        EngineFactory.getInstance().createEngine(activity, SendFileEngine.class).upload(file, file.getName(), file.length(), "", null,
                new SendFileEngine.ProgressCallback() {
                    @Override
                    public void onSuccess(ResultMsg resultMsg, SendFileRespBean fileRespBean) {
                        sent[0] = fileRespBean;
                    }

                    @Override
                    public void onFailure(ResultMsg resultMsg) {
                        throw new AssertionError(resultMsg.logMsg);
                    }
                });
        await(() -> sent[0] != null);
        // The returned attribute carries file_id and file_transfer_url, used below as cache key
        // and download URLs.
        return sent[0].fileAttribute;
    }

    /** Shows the key in the image beside the bar; the array gets the key that the callback reports. */
    String[] display(String key, List<FileTransferUrl> urls, ImageView image, KTProcessBar bar) {
        // The image and bar share one root set as the content view, so both are attached to the
        // activity's window.
        FrameLayout root = new FrameLayout(activity);
        root.addView(image);
        root.addView(bar);
        activity.setContentView(root);
        String[] shown = new String[1];
        // Requests the small size with the memory-cache options; the callback's key goes into the
        // array that is returned at once, before anything has loaded.
        ImageCache.display(key, ImageSizeType.small, urls, image, bar,
                ImageLoadHelper.getMemoryCacheOptions(), new ImageDisplayCallback() {
                    @Override
                    public void onImageDisplayed(ImageView view, String cacheKey) {
                        shown[0] = cacheKey;
                    }
                });
        return shown;
    }

    @Test
    public void downloadsIntoCacheAndShows() throws Exception {
        FileAttribute posted = postImage();
        // The file id as a decimal string is the cache key.
        String key = "" + posted.file_id;
        // Deletes any cached copy first, so display has to download the image rather than read the
        // cache.
        ImageCache.deleteCache(key);
        ImageView image = new ImageView(activity);
        KTProcessBar bar = new KTProcessBar(activity);
        String[] shown = display(key, posted.file_transfer_url, image, bar);
        // The bar shows as soon as display returns, while the download is still running.
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Waits for both the callback and a BitmapDrawable in the view, since either may come
        // first.
        await(() -> shown[0] != null && image.getDrawable() instanceof BitmapDrawable);

        assertEquals(key, shown[0]);
        // The downloaded bytes must sit in the cache file for this key at the small size.
        File cached = ImageCache.getCacheFile(key, ImageSizeType.small);
        assertTrue(cached.exists() && cached.length() > 0);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    @Test
    public void failedDownloadHidesTheProgressBar() throws Exception {
        FileTransferUrl missing = new FileTransferUrl();
        // Points at an id of none on the same server, which no upload produced, so the download
        // fails.
        missing.url = "http://" + server.host() + "/file?id=none";
        KTProcessBar bar = new KTProcessBar(activity);
        // nanoTime makes the key new in every run, so no cached file can answer it.
        String[] shown = display("missing-" + System.nanoTime(),
                new ArrayList<>(Collections.singletonList(missing)), new ImageView(activity), bar);
        // The callback is expected even when the download fails, and the bar must be hidden by
        // then.
        await(() -> shown[0] != null);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    /** A large image that can't be downloaded shows the given fail image, not resource 0. */
    @Test
    public void failedLargeImageShowsFailImage() throws Exception {
        FileTransferUrl missing = new FileTransferUrl();
        missing.url = "http://" + server.host() + "/file?id=none";
        SubsamplingScaleImageView large = new SubsamplingScaleImageView(activity);
        activity.setContentView(large);
        // The fail image must differ from the ic_menu_rotate placeholder passed below, so the wait
        // can tell them apart.
        int failRes = android.R.drawable.ic_delete;

        ImageCache.displayScaled("missing-" + System.nanoTime(), ImageSizeType.origin,
                new ArrayList<>(Collections.singletonList(missing)), large, android.R.drawable.ic_menu_rotate, failRes);
        // The view's source is kept in its private uri field, read reflectively; the wait ends
        // once it names a resource ending in the fail image's id.
        Field uri = SubsamplingScaleImageView.class.getDeclaredField("uri");
        uri.setAccessible(true);
        await(() -> {
            try {
                return String.valueOf(uri.get(large)).endsWith("/" + failRes);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
