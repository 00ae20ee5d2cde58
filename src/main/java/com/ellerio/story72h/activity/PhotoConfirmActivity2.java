/*
 * Hands a photo straight to an external editing SDK. The screen sets no layout of its own. After
 * the same path checks as PhotoConfirmActivity, startEdit opens the SDK's editor with the source
 * path and a new temp file as the save target. onActivityResult then routes by result code: it
 * sends the edited photo or the original to SendStoryActivity2, or returns to
 * PictureCaptureActivity3. It finishes the screen in every case.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.util.TempFileManager;

import java.io.File;

import us.renbenix.edit.sdk.PGEditActivity;
import us.renbenix.edit.sdk.base.PGEditSDK;

/**
 * 使用第三方图片编辑SDK
 */
public class PhotoConfirmActivity2 extends BaseActivity {
    private static final String EXTRA_FILE_PATH = "extra_in_file_path";
    private static final String EXTRA_BACKGROUND_TAGS = "extra_in_background_tags";
    private static final String EXTRA_IS_OPEN_ALBUM = "extra_in_is_open_album";

    private String filePath;
    private boolean isOpenAlbum;
    private String[] backgroundTags;

    public static void start(Context context, String filePath, String[] backgroundTags, boolean isOpenAlbum) {
        Intent intent = new Intent(context, PhotoConfirmActivity2.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_IS_OPEN_ALBUM, isOpenAlbum);
        // Tags go into the intent only when the array is non-empty, and a non-activity context
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (backgroundTags != null && backgroundTags.length > 0) {
            intent.putExtra(EXTRA_BACKGROUND_TAGS, backgroundTags);
        }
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
        // A null or empty path, a missing file or a directory closes the screen before the editor
        // starts.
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
        startEdit();
    }

    private void startEdit() {
        String filePath = this.filePath;
        // Each edit session gets a fresh temp file as the SDK's output path.
        String saveFilePath = TempFileManager.createTempFile().getAbsolutePath();
        PGEditSDK.instance().startEdit(this, PGEditActivity.class, filePath, saveFilePath);

    }

    // 50016: 编辑页面的请求码
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 50016 && resultCode == RESULT_OK) {
            // RESULT_OK sends the photo path that the SDK reports back, rather than the save path
            // chosen in startEdit.
            String uri = PGEditSDK.instance().handleEditResult(data).getReturnPhotoPath();
            SendStoryActivity2.start(this, uri, backgroundTags);
        }
        // 返回拍照页面
        if (requestCode == 50016 && resultCode == 1){
            PictureCaptureActivity3.launch(this, backgroundTags, isOpenAlbum);
        }
        // 直接发送原图
        if (requestCode == 50016 && resultCode == 2){
            SendStoryActivity2.start(this, filePath, backgroundTags);
        }
        // finish runs for every result, so a cancel or any unmatched code just closes this screen.
        finish();
    }
}
