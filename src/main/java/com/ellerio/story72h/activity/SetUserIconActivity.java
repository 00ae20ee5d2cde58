/*
 * Gets a new profile image from the camera or the gallery, crops it and uploads it. onCreate
 * starts the chosen source, and each OK result in onActivityResult moves to the next step: camera
 * or gallery leads to cropping, cropping leads to upload. A cancelled or unexpected result
 * finishes the activity. The camera and crop file paths are saved and restored across recreation
 * so that a later result can still find its file.
 */
package com.ellerio.story72h.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.engine.SendUserIconEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.util.StorageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 调用摄像头和相册的activity
 */
public class SetUserIconActivity extends BaseActivity {

    /**
     * Values of EXTRA_PICK_TYPE; a missing extra means camera.
     */
    public static final int PICK_TYPE_CAMERA = 0;
    public static final int PICK_TYPE_ALBUM = 1;

    public static final String EXTRA_PICK_TYPE = "extra_pick_type";

    private static final String STATE_CAMERA_FILE = "state_camera_file";
    private static final String STATE_CROP_FILE = "state_crop_file";

    /**
     * Distinguish the three steps in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;

    private int pickType;

    private File iconDir;
    private File cameraFile;
    private File cropFile;

    @EngineInject(SendUserIconEngine.class)
    private SendUserIconEngine userIconEngine;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // External storage must be mounted because both the camera image and the cropped image are
        // written under it.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "外部存储器为就绪", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // 确保文件夹已经存在
        iconDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/story72h");
        if (!iconDir.exists()) {
            iconDir.mkdirs();
        }

        // On recreation the picker is not started again, which would open a second picker; only
        // the file paths are restored.
        if (savedInstanceState != null) {
            // The picker or crop screen is still open; its result arrives in onActivityResult.
            String cameraPath = savedInstanceState.getString(STATE_CAMERA_FILE);
            String cropPath = savedInstanceState.getString(STATE_CROP_FILE);
            cameraFile = cameraPath != null ? new File(cameraPath) : null;
            cropFile = cropPath != null ? new File(cropPath) : null;
            return;
        }

        pickType = getIntent().getIntExtra(EXTRA_PICK_TYPE, PICK_TYPE_CAMERA);

        // An unknown pick type shows a toast and finishes.
        switch (pickType) {
            case PICK_TYPE_CAMERA:
                openCamera();
                break;
            case PICK_TYPE_ALBUM:
                openAlbum();
                break;
            default:
                Toast.makeText(this, "不支持的选择类型", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    private void openCamera() {
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is a timestamp to the second with no extension. EXTRA_OUTPUT makes the camera
        // write to this file, which is read later instead of the result intent.
        String name = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        cameraFile = new File(iconDir, name);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    private void openAlbum() {
        Intent albumIntent = new Intent();
        albumIntent.setType("image/*");
        albumIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(albumIntent, REQUEST_ALBUM);
    }

    private void startCrop(String path) {
        Intent cropIntent = new Intent(this, CropImageActivity.class);
        ImageCropParams params = new ImageCropParams();
        params.title = "移动图片，选择头像区域";
        params.imageUrl = path;
        // The crop output name uses milliseconds; params.maxSize passes 256 to the crop screen.
        cropFile = new File(iconDir, "crop_" + System.currentTimeMillis() + ".jpg");
        params.imagePath = cropFile.getAbsolutePath();
        params.maxSize = 256;
        cropIntent.putExtra("extra_params", params);
        startActivityForResult(cropIntent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK, such as a cancelled picker, ends the activity.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (cameraFile != null) {
                        startCrop(cameraFile.getAbsolutePath());
                    } else {
                        finish();
                    }
                    break;
                case REQUEST_ALBUM:
                    // The gallery returns a content Uri, which is resolved to a file path for the
                    // crop screen.
                    String path = StorageUtils.getPathFromDocumentUri(this, data.getData());
                    startCrop(path);
                    break;
                case REQUEST_CROP:
                    // Upload runs only if cropping produced a regular file at the expected path.
                    if (cropFile != null && cropFile.exists() && cropFile.isFile()) {
                        uploadIcon(cropFile);
                    } else {
                        finish();
                    }
                    break;
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only paths that were set are saved, so a restore yields null for the others.
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
        if (cropFile != null) {
            outState.putString(STATE_CROP_FILE, cropFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void uploadIcon(File iconFile) {
        // The dialog cannot be cancelled when it appears; the upload callback and the cancel
        // listener both receive this activity.
        progressDialog = ProgressDialog.show(this, null, "正在设置头像...");
        progressDialog.setCancelable(false);
        userIconEngine.uploadIcon(iconFile, new SetUserIconProgressCallback(this));
        progressDialog.setOnCancelListener(new SetUserIconCancelListener(this));
        //15秒后允许取消
        MainThreadHandler.postDelayed(new EnableCancelRunnable(this), 5000 * 3);
    }

}
