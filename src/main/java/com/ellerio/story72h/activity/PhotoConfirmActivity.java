/*
 * Confirms a captured or picked photo before it is posted. onCreate checks that the intent's path
 * names an existing file and loads that file into a FreeCropper. On confirmation, saveAndSend
 * passes either the original file or a newly cropped temp file to SendStoryActivity2. Background
 * tags and the album flag travel in the intent so that going back can reopen
 * PictureCaptureActivity3 with the same settings.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.TempFileManager;
import com.ellerio.story72h.view.freecropper.FreeCropper;

import java.io.File;

/**
 * 确认照片页面
 */
@Deprecated
public class PhotoConfirmActivity extends BaseActivity {
    private static final String EXTRA_FILE_PATH = "extra_in_file_path";
    private static final String EXTRA_BACKGROUND_TAGS = "extra_in_background_tags";
    private static final String EXTRA_IS_OPEN_ALBUM = "extra_in_is_open_album";

    private String filePath;
    private boolean isOpenAlbum;
    private String[] backgroundTags;
    @InjectView(R.id.photo_confirm_freecropper_imageview) public FreeCropper mFreeCropper;
    @InjectView(R.id.photo_confirm_ok_imagebutton) public ImageButton mOkImageButton;
    @InjectView(R.id.photo_confirm_back_imagebutton) public ImageButton mBackImageButton;
    @InjectView(R.id.photo_confirm_origin_image_container_linearlayout) public View mOriginImageView;
    @InjectView(R.id.photo_confirm_checkbox) public CheckBox mOriginImageCheckBox;

    private int cropSize;

    public static void start(Context context, String filePath, String[] backgroundTags, boolean isOpenAlbum) {
        Intent intent = new Intent(context, PhotoConfirmActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_IS_OPEN_ALBUM, isOpenAlbum);
        // Empty tag arrays are left out of the intent, so the receiver reads null for both null
        // and empty input.
        if (backgroundTags != null && backgroundTags.length > 0) {
            intent.putExtra(EXTRA_BACKGROUND_TAGS, backgroundTags);
        }
        // Starting an activity from a non-activity context, such as an application or service,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        boolean exist;
        // A null or empty path, a missing file or a directory all count as not existing and close
        // the screen before any layout is set.
        if(TextUtils.isEmpty(filePath)){
            exist = false;
        }else {
            File f = new File(filePath);
            exist = f.exists() && f.isFile();
        }
        if(!exist){
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();;
            finish();
            return;
        }
        backgroundTags = getIntent().getStringArrayExtra(EXTRA_BACKGROUND_TAGS);
        isOpenAlbum = getIntent().getBooleanExtra(EXTRA_IS_OPEN_ALBUM, false);

        setContentView(R.layout.activity_photo_confirm);
        ButterKnife.inject(this);

        initListeners();

        // saveAndSend passes this value and its double to saveCroppedImage; for example, 800 gives
        // 800 and 1600.
        cropSize = CurrentSession.getInstance().getUploadImagePixel();

        try {

            mFreeCropper.setImageFile(filePath);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "加载图片失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            // If loading fails, the overridden back action reopens the capture screen instead of
            // leaving an empty cropper open.
            onBackPressed();
        }
    }

    private void initListeners() {
        PhotoConfirmClickListener listener = new PhotoConfirmClickListener(this);
        mOkImageButton.setOnClickListener(listener);
        mBackImageButton.setOnClickListener(listener);
        mOriginImageView.setOnClickListener(listener);
        mOriginImageCheckBox.setOnCheckedChangeListener(new PhotoConfirmCheckedListener(this));
        // The checkbox takes no clicks of its own, so its checked state changes only from code.
        mOriginImageCheckBox.setClickable(false);
    }

    final void saveAndSend() {

        File file;
        // When the box is checked, the original file is sent unchanged. Otherwise the cropper
        // writes a JPEG at quality 90 to a new temp file, and that file is sent instead.
        if (mOriginImageCheckBox.isChecked()) {
            file = new File(filePath);
        } else {
            file = TempFileManager.createTempFile();
            mFreeCropper.saveCroppedImage(file.getAbsolutePath(), cropSize, cropSize * 2, Bitmap.CompressFormat.JPEG, 90);
        }
        SendStoryActivity2.start(this, file.getAbsolutePath(), backgroundTags);
        finish();
    }

    /**
     * Back reopens the capture screen with the same tags and album flag rather than returning to
     * whatever started this one, and then this screen finishes.
     */
    @Override public void onBackPressed() {
        PictureCaptureActivity3.launch(this, backgroundTags, isOpenAlbum);
        finish();
    }
}
