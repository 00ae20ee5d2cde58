/*
 * Shows a picture file in a clipping layout and, on confirm, saves the clipped bitmap as a new
 * picture record. launch passes the path as an intent extra, and onCreate reads it back after the
 * views are bound, then starts a background load task. The confirm handler writes a JPEG, stores a
 * database record, posts two events and opens the main screen; the back button returns to the
 * capture screen.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.event.PhotoSavedEvent;
import com.ellerio.story72h.event.picture.PictureSelectedEvent;
import com.ellerio.story72h.dao.PictureRecord;
import com.ellerio.story72h.session.UserSession;
import com.ellerio.story72h.util.AvatarLoader;
import com.ellerio.story72h.util.BitmapUtils;
import com.ellerio.story72h.util.FileUtils;
import com.ellerio.story72h.util.hash.HashAlgorithm;
import com.ellerio.story72h.util.hash.HashUtils;
import com.ellerio.story72h.view.clip.ClipImageLayout;
import com.ellerio.story72h.xmpp.XmppManager;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * 图片框剪裁界面  完成图片存储
 */
public class CameraPreviewActivity extends BaseActivity {

    @InjectView(R.id.clip_layout)
    public ClipImageLayout mClipLayout;

    /**
     * Path read from the launching intent; when the activity is started through launch it is never
     * null, since launch maps null or empty to an empty string.
     */
    protected String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera_preview);
        ButterKnife.inject(this);

        this.filePath = getIntent().getStringExtra("filePath");
        runProcessing();
    }

    private void runProcessing() {
        new LoadImageTask(this).execute();
    }

    /**
     * Loads the file synchronously and scales it so the smaller of its two ratios becomes 1; both
     * ratios divide by the display width. Example: a 2000×3000 image on a 1000-pixel-wide screen
     * gives ratios 2 and 3, so scale is 2 and the result is 1000×1500. Returns null if the load
     * yields no bitmap. loadImageSync blocks, so this belongs off the main thread.
     */
    final Bitmap loadScaledBitmap(String filePath) {
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync("file://" + filePath, AvatarLoader.getDisplayOptions());
        Bitmap result = null;
        if (bitmap != null) {
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            float scale = Math.min(bitmap.getWidth() * 1.0f / size.x, bitmap.getHeight() * 1.0f / size.x);
            int width = (int) (bitmap.getWidth() / scale);
            int height = (int) (bitmap.getHeight() / scale);
            result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return result;
    }

    public static void launch(String filePath, Context context) {
        if (TextUtils.isEmpty(filePath)) {
            filePath = "";
        }
        Intent intent = new Intent(context, CameraPreviewActivity.class);
        intent.putExtra("filePath", filePath);
        context.startActivity(intent);
    }

    @OnClick(R.id.ib_sure_choose_picture)
    void toStoryActivity() {
        boolean status;
        // Clips, then saves at JPEG quality 90; if the save fails the method returns early and the
        // screen stays open.
        Bitmap baseBitmap = mClipLayout.clipBitmap();
        File file = FileUtils.createOutputFile();
        status = BitmapUtils.saveBitmap(baseBitmap, file, Bitmap.CompressFormat.JPEG, 90);
        if (!status) {
            return;
        }
        // The clipped pixels are freed once written; the record below is built from the saved
        // file, not from the bitmap.
        if (baseBitmap != null && !baseBitmap.isRecycled()) {
            baseBitmap.recycle();
        }

        // 有效期 72 小时
        PictureRecord pictureRecord = new PictureRecord(null, null, System.currentTimeMillis(), file.getName()
                , file.length(), HashUtils.computeHash(file, HashAlgorithm.SHA_256)
                , System.currentTimeMillis() + 259200000L
                , XmppManager.getInstance().getStory72hId(), UserSession.getInstance().getUserId()
                , UserSession.getInstance().getUserNickname(), null, "", 0, 0, 0, null, null
                , null, null, null, null, null, null, null
                , false, true, file.getAbsolutePath());
        // The expiry is the current time plus 259,200,000 ms, which is 72 × 3,600,000. The record
        // is stored before either event is posted, so a subscriber that queries the database can
        // find it.
        Story72hApp.getInstance().getDaoManager().getPictureRecordDao().insertOrReplace(pictureRecord);
        EventBus.getDefault().post(new PhotoSavedEvent());
        // The second event carries the new record itself as the selected picture.
        PictureSelectedEvent evt = new PictureSelectedEvent();
        evt.picture = pictureRecord;
        EventBus.getDefault().post(evt);
        // Finishing removes this screen, so pressing back from the main screen does not return to
        // the clip.
        startActivity(new Intent(this, SlidingMainActivity.class));
        finish();
    }

    @OnClick(R.id.ib_tuya)
    void tuyaTrigger() {
    }

    @OnClick(R.id.ib_back_takePicture)
    void toTakePhotoActivity() {
        // Returns to the capture screen and closes this one.
        startActivity(new Intent(this, PictureCaptureActivity.class));
        finish();
    }
}
