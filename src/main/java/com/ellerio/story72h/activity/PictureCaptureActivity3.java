/*
 * Starts either the system image picker or the system camera app after the same login, storage and
 * camera checks as the custom camera screen, then sends the resulting file path to
 * PhotoConfirmActivity2 and finishes. The camera route asks for the CAMERA permission first when
 * it is missing. The camera's target file path is written to the saved state, so it survives
 * recreation while the other app is in front.
 */
package com.ellerio.story72h.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.CameraUtils;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.PermissionUtils;
import com.ellerio.story72h.util.StorageUtils;

import java.io.File;

import lombok.NonNull;

/**
 * 仅做跳板用
 */
public class PictureCaptureActivity3 extends BaseActivity {

    private static final String EXTRA_BACKGROUND_TAGS = "extra_in_background_tags";
    private static final String EXTRA_IS_OPEN_ALBUM = "extra_in_is_open_album";
    /**
     * Request codes for the two startActivityForResult calls; the permission request uses code 3,
     * handled in handlePermissionResult.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PICK = 2;
    private static final String STATE_CAMERA_OUTPUT_FILE = "state_camera_output_file";

    private String[] backgroundTags;
    private boolean openAlbum = false;

    /**
     * Where the camera app is told to write the photo; restored from saved state so that
     * onActivityResult can still find it.
     */
    private File cameraOutputFile;

    /**
     * With openAlbum true, onCreate skips the camera hardware check and opens the picker instead.
     */
    public static void launch(Context context, String[] backStackTags, boolean openAlbum) {
        Intent intent = new Intent(context, PictureCaptureActivity3.class);
        if (backStackTags != null && backStackTags.length > 0) {
            intent.putExtra(EXTRA_BACKGROUND_TAGS, backStackTags);
        }
        intent.putExtra(EXTRA_IS_OPEN_ALBUM, openAlbum);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openAlbum = getIntent().getBooleanExtra(EXTRA_IS_OPEN_ALBUM, false);
        if (!CurrentSession.getInstance().isLoggedIn()) {
            Toast.makeText(this, "用户没用登录", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "外部存储器不可用", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!openAlbum && !CameraUtils.hasCameraFeature(this)) {
            Toast.makeText(this, "该设备没有相机", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            backgroundTags = getIntent().getStringArrayExtra(EXTRA_BACKGROUND_TAGS);
            // A saved state means the picker or camera was already started before recreation, so
            // only the output path is restored and nothing is launched again.
            if (savedInstanceState != null) {
                String savedPath = savedInstanceState.getString(STATE_CAMERA_OUTPUT_FILE);
                if (savedPath != null) {
                    cameraOutputFile = new File(savedPath);
                }
            } else if (openAlbum) {
                openAlbum();
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // 请求码3：相机权限
                PermissionUtils.requestPermission(this, Manifest.permission.CAMERA, 3);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraOutputFile != null) {
            outState.putString(STATE_CAMERA_OUTPUT_FILE, cameraOutputFile.getAbsolutePath());
        }
    }

    /**
     * 打开系统相册去取图片
     */
    private void openAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * 打开相机拍照
     */
    private void openCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The same file is read back in onActivityResult, and its path is saved in
        // onSaveInstanceState.
        cameraOutputFile = CameraUtils.createOutputFile(null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraOutputFile));
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    private void onPhotoCaptured(File photo) {
        LogUtils.logInfo(className, "" + photo);
        // This activity is not finished here; onActivityResult finishes it right after this call.
        PhotoConfirmActivity2.start(this, photo.getAbsolutePath(), backgroundTags, openAlbum);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!handlePermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns true only for request code 3, where a denied camera permission shows a toast and
     * finishes; other codes return false and go on to the superclass.
     */
    private boolean handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissions == null) {
            throw new NullPointerException("permissions");
        }
        if (grantResults == null) {
            throw new NullPointerException("grantResults");
        }
        boolean flag = true;
        switch (requestCode) {
            case 3:
                if (PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.CAMERA)) {
                    openCamera();
                } else {
                    Toast.makeText(this, R.string.permission_camera_deny, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path = null;
            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // 获取相机拍照的图片的path
                    if (cameraOutputFile != null && cameraOutputFile.exists()) {
                        path = cameraOutputFile.getPath();
                    }
                    break;
                case REQUEST_PICK:
                    // 获取从手机相册选取的照片
                    path = StorageUtils.getPathFromDocumentUri(this, data.getData());
                    break;
            }
            if (!TextUtils.isEmpty(path)) {
                onPhotoCaptured(new File(path));
            } else {
                Log.w(className, "The path is empty; Uri:" + (data == null ? null : data.getData()) + "; path:" + path);
            }
        }
        // Finishes on every result, including cancel or an empty path, so the caller's screen is
        // shown again.
        finish();
    }
}
