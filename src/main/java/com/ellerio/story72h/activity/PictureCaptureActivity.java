/*
 * Runs a full-screen photo capture screen. onCreate checks login, mounted external storage and a
 * camera, then builds a square viewfinder. Every resume opens the back or front camera chosen by
 * cameraState, and every pause releases it. startPreview sets orientation, flash and 4:3 picture
 * and preview sizes, then sizes the preview view to match. The open camera lives in the shared
 * cameraHolder, which stopCamera empties. Click, touch, orientation, focus and delayed-task
 * helpers are all built with a reference to this activity, and returnImage hands a chosen file to
 * CameraPreviewActivity and ends the screen.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.camera.CameraHolder;
import com.ellerio.story72h.user.UserSession;
import com.ellerio.story72h.util.AvatarLoader;
import com.ellerio.story72h.util.CameraUtils;
import com.ellerio.story72h.util.FilePathUtils;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.ThreadUtils;
import com.ellerio.story72h.util.UriUtils;
import com.ellerio.story72h.view.CameraPreview;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class PictureCaptureActivity extends BaseActivity {
    static final String TAG = PictureCaptureActivity.class.getSimpleName();
    CaptureOrientationListener orientationListener;
    View topStateView;
    ViewGroup previewContainer;
    private ViewGroup perspectiveContainer;
    ImageView focusImage;
    private View flashlightButton, cameraSwitchButton, snsButton;
    private ImageView albumButton;
    View captureButton;
    CameraHolder cameraHolder = new CameraHolder();
    /**
     * 当前相机的状态
     */
    private int cameraState = -1;
    /**
     * Set true when an auto-focus request is issued; autoFocus2 and stopCamera check it to cancel
     * a pending focus before starting another or releasing the camera.
     */
    boolean autoFocusing = false;
    private CameraPreview cameraPreview;
    private CaptureClickListener clickListener;
    /**
     * Display width in pixels, read in onCreate before initViews; it is the side of the square
     * viewfinder and the width given to the preview view.
     */
    int screenWidth;
    Runnable focusRunnable;
    Runnable hideRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_capture);
        // Each failed precondition shows a toast and finishes, leaving cameraState at -1; only
        // when all pass is the layout built and the back camera selected.
        if (!UserSession.getInstance().isLoggedIn()) {
            Toast.makeText(PictureCaptureActivity.this, "用户没用登录", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState())) {
            Toast.makeText(PictureCaptureActivity.this, "外部存储器不可用",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else if (!CameraUtils.hasCamera(PictureCaptureActivity.this)) {
            Toast.makeText(PictureCaptureActivity.this, "该设备没有相机",
                    Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // The width must be known before initViews, because initViews sizes the square
            // viewfinder from it.
            Point size = new Point();
            PictureCaptureActivity.this.getWindowManager()
                    .getDefaultDisplay().getSize(size);
            this.screenWidth = size.x;
            initViews();
            initPerspectiveTouch();
            // 0 selects the back camera and 1 the front one; onResume opens whichever is selected.
            this.cameraState = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any camera still held is released before a new one is opened; reopening on each resume
        // keeps the front or back choice across pauses.
        stopCamera();
        if (this.cameraState == 0) {
            CameraUtils.openBackCamera(this.cameraHolder);
            startPreview();
        } else if (this.cameraState == 1) {
            CameraUtils.openFrontCamera(this.cameraHolder);
            startPreview();
        } else {
            Toast.makeText(PictureCaptureActivity.this, "设备没有被支持的相机",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause, so it is not held while this screen is in
        // the background.
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        this.flashlightButton = findViewById(R.id.v_flashlight);
        this.cameraSwitchButton = findViewById(R.id.v_camera_switch);
        this.albumButton = ((ImageView) findViewById(R.id.v_open_album));
        this.captureButton = findViewById(R.id.v_capture);
        this.snsButton = findViewById(R.id.v_open_sns);
        this.topStateView = findViewById(R.id.v_top_state);
        this.previewContainer = ((ViewGroup) findViewById(R.id.vg_preview));
        this.perspectiveContainer = ((ViewGroup) findViewById(R.id.vg_perspective));
        this.focusImage =((ImageView) findViewById(R.id.iv_focus));
        focusImage.setVisibility(View.INVISIBLE);
        // The viewfinder is a square with side screenWidth, e.g. 1080 by 1080 on a 1080-pixel-wide
        // display.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                this.screenWidth, this.screenWidth);
        this.perspectiveContainer.setLayoutParams(linearParams);
        this.topStateView.getViewTreeObserver().addOnGlobalLayoutListener(
                new TopStateLayoutListener(this));
        this.clickListener = new CaptureClickListener(this);
        this.flashlightButton.setOnClickListener(this.clickListener);
        this.cameraSwitchButton.setOnClickListener(this.clickListener);
        this.albumButton.setOnClickListener(this.clickListener);
        this.captureButton.setOnClickListener(this.clickListener);
        this.snsButton.setOnClickListener(this.clickListener);
        // With one camera or none there is nothing to switch to, so the switch button stops taking
        // clicks.
        int count = Camera.getNumberOfCameras();
        if (count <= 1) {
            this.cameraSwitchButton.setClickable(false);
        }
        AvatarLoader.getInstance().displayImage("file://" + FilePathUtils.getAlbumThumbnailPath(this),
                this.albumButton);
    }

    private void initPerspectiveTouch() {
        this.perspectiveContainer.setOnTouchListener(new PerspectiveTouchListener(this));
    }

    /**
     * Moves the focus marker so its centre lands on (x, y), e.g. a 100-pixel marker at (300, 400)
     * gets left and top margins 250 and 350. It then plays a 350 ms shrink from twice size to
     * normal around its own centre; pivot type 1 is Animation.RELATIVE_TO_SELF. Nothing happens
     * when the marker has no layout params.
     */
    final void showFocusAt(int x, int y) {
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) this.focusImage
                .getLayoutParams();
        if (margin != null) {
            margin.setMargins(x - this.focusImage.getWidth() / 2, y
                    - this.focusImage.getHeight() / 2, 0, 0);
            this.focusImage.setLayoutParams(margin);
            Animation animation = new ScaleAnimation(2.0F, 1.0F, 2.0F, 1.0F,
                    1, 0.5F, 1, 0.5F);
            animation.setDuration(350L);
            animation.setAnimationListener(new FocusAnimationListener(this));
            this.focusImage.setVisibility(View.VISIBLE);
            // Clearing first restarts the animation when taps come faster than 350 ms.
            this.focusImage.clearAnimation();
            this.focusImage.startAnimation(animation);
        }
    }

    /**
     * Cancels any focus still pending, then starts a new auto-focus whose result goes to a
     * FocusCallback. Exceptions from the camera are printed and swallowed, and nothing happens
     * when no camera is open.
     */
    final void autoFocus2() {
        if (this.cameraHolder.getCamera() != null) {
            if (this.autoFocusing) {
                try {
                    this.cameraHolder.getCamera().cancelAutoFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.autoFocusing = false;
            }
            this.autoFocusing = true;
            FocusCallback callback = new FocusCallback(this);
            try {
                this.cameraHolder.getCamera().autoFocus(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs a camera already opened in cameraHolder; without one it shows a toast and finishes.
     * Each call builds a new CameraPreview that replaces whatever the container held before.
     */
    private void startPreview() {
        if (this.cameraHolder.getCamera() != null) {
            this.cameraPreview = new CameraPreview(this, this.cameraHolder.getCamera());
            this.previewContainer.removeAllViews();
            this.previewContainer.addView(this.cameraPreview);
            this.orientationListener = new CaptureOrientationListener(this);
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(this.cameraHolder.getCameraId(), cameraInfo);
            Camera.Parameters cameraParam = this.cameraHolder.getCamera()
                    .getParameters();
            // facing 1 is Camera.CameraInfo.CAMERA_FACING_FRONT. For a front sensor at 270 the
            // display orientation is (360 - 270) % 360 = 90 and the JPEG rotation is (360 - 270 +
            // 180) % 360 = 270. A back sensor at 90 gets 90 for both.
            if (cameraInfo.facing == 1) {
                this.cameraHolder.getCamera().setDisplayOrientation(
                        (360 - cameraInfo.orientation % 360) % 360);
                cameraParam.setRotation((360 - cameraInfo.orientation % 360 + 180) % 360);
            } else {
                this.cameraHolder.getCamera().setDisplayOrientation(
                        cameraInfo.orientation % 360);
                cameraParam.setRotation(cameraInfo.orientation % 360);
            }
            // Each preview starts with the flash off, and the updateFlashIcon call below shows
            // that state.
            cameraParam.setFlashMode("off");
            List<Camera.Size> sizes = cameraParam.getSupportedPictureSizes();
            Collections.sort(sizes, new PictureSizeComparator(this));
            List<Camera.Size> previewSizes = cameraParam
                    .getSupportedPreviewSizes();
            Collections.sort(previewSizes, new PreviewSizeComparator(this));
            // The first entries after sorting are the fallback when no 4:3 size exists; an empty
            // list would throw here.
            Camera.Size bestPictureSize = sizes.get(0);
            Camera.Size bestPreviewSize = previewSizes.get(0);

            // take the first size with a 4:3 aspect ratio
            for (Camera.Size curSize : sizes) {
                // Sides are ordered long over short, so 1200x1600 matches the same as 1600x1200.
                // 1600/1200 gives 1.3333 and is taken, while 1920x1080 gives 1.78 and is skipped.
                float width = curSize.width;
                float height = curSize.height;
                float w, h;
                if (width > height) {
                    w = width;
                    h = height;
                } else {
                    w = height;
                    h = width;
                }
                float diff = w / h - 1.3333334F;
                if (Math.abs(diff) < 0.0001D) {
                    bestPictureSize = curSize;
                    break;
                }
            }
            // Same 4:3 rule for preview sizes, falling back to the first sorted preview size.
            for (Camera.Size curSize : previewSizes) {
                float width = curSize.width;
                float height = curSize.height;
                float w, h;
                if (width > height) {
                    w = width;
                    h = height;
                } else {
                    w = height;
                    h = width;
                }
                float diff = w / h - 1.3333334F;
                if (Math.abs(diff) < 0.0001D) {
                    bestPreviewSize = curSize;
                    break;
                }
            }
            cameraParam.setPictureSize(bestPictureSize.width, bestPictureSize.height);
            cameraParam.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
            // Parameters are applied once after all changes, and the picture size is then read
            // back from the same object.
            this.cameraHolder.getCamera().setParameters(cameraParam);
            Camera.Size newPictureSize = cameraParam.getPictureSize();
            View cameraContainer = this.cameraPreview;
            // The picture size, not the preview size, sets the shape of the preview view; its
            // sides are swapped below so width is the long one.
            int previewWidth = newPictureSize.width, previewHeight = newPictureSize.height;
            if (previewWidth < previewHeight) {
                int t = previewHeight;
                previewHeight = previewWidth;
                previewWidth = t;
            }
            // Layout params come from the parent's own default type so they fit previewContainer;
            // when that lookup fails the preview keeps its size.
            ViewGroup.LayoutParams cameraParams = generateLayoutParams(cameraContainer);
            if (cameraParams != null) {
                cameraParams.width = this.screenWidth;
                // Height keeps the picture's long-to-short ratio across the full width: 1080 wide
                // with a 1600x1200 picture gives 1080 * 1600 / 1200 = 1440. Multiplication happens
                // before integer division.
                cameraParams.height = (this.screenWidth * previewWidth / previewHeight);
                this.cameraPreview.setLayoutParams(cameraParams);
            }
            updateFlashIcon();
            // The early task fires after 500 ms and the late one after 2000 ms, whatever the order
            // they are posted in.
            ThreadUtils.postDelayed(new PreviewLateTask(this), 2000L);
            ThreadUtils.postDelayed(new PreviewEarlyTask(this), 500L);
        } else {
            Toast.makeText(PictureCaptureActivity.this, "相机不可用",
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Calls generateDefaultLayoutParams on the child's parent by reflection. getDeclaredMethod
     * looks only at methods declared by the parent's exact class, not inherited ones, and any
     * failure, including a view with no parent, returns null.
     */
    private ViewGroup.LayoutParams generateLayoutParams(View child) {
        Method generate;
        try {
            generate = child.getParent().getClass()
                    .getDeclaredMethod("generateDefaultLayoutParams");
            generate.setAccessible(true);
            return (ViewGroup.LayoutParams) generate.invoke(child.getParent());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Cancels focus, stops the preview, releases the camera and clears the holder, in that order;
     * with no camera held it does nothing, so onResume and switchCamera call it unconditionally.
     */
    private void stopCamera() {
        if (this.cameraHolder.getCamera() != null) {
            if (this.autoFocusing) {
                this.cameraHolder.getCamera().cancelAutoFocus();
                this.autoFocusing = false;
            }
            this.cameraHolder.getCamera().stopPreview();
            this.cameraHolder.getCamera().release();
            this.cameraHolder.clear();
        }
    }

    /**
     * Decodes the file synchronously into a 720 by 720 bitmap, scaled from the top-left corner by
     * 720 over the source width on both axes. So 1200x1600 becomes 720x960 and only the top 720
     * rows are kept. On decode failure it shows a toast and leaves the file untouched. A
     * FileNotFoundException is printed and the scan still runs, while other IOExceptions reach the
     * caller.
     */
    private void saveCroppedPhoto(File photoFile) throws IOException {
        Bitmap bitmapSource = ImageLoader.getInstance().loadImageSync(
                "file://" + photoFile.getAbsolutePath(),
                AvatarLoader.getDisplayOptions());
        if (bitmapSource == null) {
            Toast.makeText(PictureCaptureActivity.this, "解码图片失败",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmapResultScaled = Bitmap.createBitmap(
                720, 720,
                Bitmap.Config.ARGB_8888);
        Canvas originCanvas = new Canvas(bitmapResultScaled);
        Matrix m = new Matrix();
        m.setScale(720.0F / bitmapSource.getWidth(),
                720.0F / bitmapSource.getWidth(), 0.0F, 0.0F);
        originCanvas.drawBitmap(bitmapSource, m, null);
        FileOutputStream bos = null;
        try {
            // The file is deleted and rewritten in place, so the crop, as a quality-90 JPEG,
            // replaces the original capture.
            photoFile.delete();
            bos = new FileOutputStream(photoFile);
            bitmapResultScaled.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            // returnImage finishes the activity here, before the stream is closed and the media
            // scan runs; both still complete in this call.
            returnImage(photoFile);
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            if (bos != null) {
                bos.close();
            }
        }
        try {
            // Registers the rewritten file with the media store; a scanner error is only logged.
            MediaScannerConnection.scanFile(Story72hApp.getContext(),
                    new String[]{photoFile.getAbsolutePath()}, null, null);
        } catch (Exception ex) {
            LogUtils.w(TAG, "" + ex);
        }


    }

    /**
     * Opens CameraPreviewActivity with the file's absolute path and finishes this screen.
     */
    private void returnImage(File imageFile) {
        LogUtils.d(TAG, "" + imageFile);
        CameraPreviewActivity.launch(imageFile.getAbsolutePath(), this);
        PictureCaptureActivity.this.finish();

    }

    /**
     * Needs an open camera. Maps the current flash mode "off" and "on" to their icons, and every
     * other value, including null, to the auto icon.
     */
    final void updateFlashIcon() {
        int backgroundRes = R.drawable.btn_flashlight_auto;
        String mode = this.cameraHolder.getCamera().getParameters().getFlashMode();
        if ("off".equals(mode)) {
            backgroundRes = R.drawable.btn_flashlight_off;
        } else if ("on".equals(mode)) {
            backgroundRes = R.drawable.btn_flashlight_on;
        } else if ("auto".equals(mode)) {
            backgroundRes = R.drawable.btn_flashlight_auto;
        } else {
            backgroundRes = R.drawable.btn_flashlight_auto;
        }
        this.flashlightButton.setBackgroundResource(backgroundRes);
    }

    /**
     * Releases the current camera and opens the other one, toggling cameraState between 0 and 1.
     * The flash button is hidden for the front camera. Any other state shows a toast and finishes
     * without starting a preview.
     */
    final void switchCamera() {
        stopCamera();
        if (cameraState == 0) {
            CameraUtils.openFrontCamera(cameraHolder);
            cameraState = 1;
            flashlightButton.setVisibility(View.INVISIBLE);
        } else if (cameraState == 1) {
            CameraUtils.openBackCamera(cameraHolder);
            cameraState = 0;
            flashlightButton.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(PictureCaptureActivity.this, "不支持的相机类型",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startPreview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled: the returned Uri is turned into a file path and
        // passed to returnImage, and an empty path is only logged.
        if (RESULT_OK == resultCode) {
            String path = UriUtils.getPath(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                returnImage(new File(path));
            } else {
                Log.w(TAG, "The path is empty; Uri:" + data.getData() + "; path:" + path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
