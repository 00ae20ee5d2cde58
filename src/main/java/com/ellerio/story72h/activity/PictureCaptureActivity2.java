/*
 * Runs a full-screen custom camera screen that opens the back or front camera through a background
 * task, shows its preview, and hands a chosen picture to PhotoConfirmActivity2. onResume starts a
 * CameraOpenTask and onPause and onDestroy release the camera, so the camera is held only while
 * the screen is in the foreground. startPreview then sets orientation, flash, 16:9 sizes and the
 * preview's on-screen size. Taps on the touch area reach focusAt, which turns view coordinates
 * into a camera focus and metering area, shows an animated indicator and restarts auto focus with
 * a timeout. The flags focusing, tapFocusActive, previewStopped and cameraOpen are shared by these
 * methods and by the helper classes that receive this activity.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.camera.CameraHolder;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.CameraUtils;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.util.MediaPaths;
import com.ellerio.story72h.util.StorageUtils;
import com.ellerio.story72h.view.CameraPreview;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Camera图片获取Activity
 */
@Deprecated
public class PictureCaptureActivity2 extends BaseActivity {

    /**
     * Intent参数：背景标签
     */
    private static final String EXTRA_BACKGROUND_TAGS = "extra_in_background_tags";
    /**
     * 目标图片宽度
     */
    private static int targetWidth = 720;

    /**
     * Receives tap-to-focus touches, and its width and height also set the aspect ratio of the
     * bitmap built in saveResizedPhoto.
     */
    ViewGroup touchArea;
    /**
     * Its measured width becomes the preview width in startPreview; before layout getWidth()
     * returns 0, which would give a zero-size preview.
     */
    private View hintView;
    /**
     * 闪光灯和切换摄像头按钮
     */
    private View flashButton, switchButton;
    /**
     * Shows a default thumbnail first and is later given the circular image of the newest picture
     * by CameraPreviewBitmapTask.
     */
    ImageView shutterButton;
    View albumButton;
    private View closeButton;
    private ViewGroup previewContainer;
    /**
     * 聚焦指示器
     */
    ImageView focusIndicator;
    /**
     * 触摸对焦的超时Runnable
     */
    private Runnable touchFailRunnable;
    /**
     * Tags from the launching intent, passed on unchanged to PhotoConfirmActivity2; null when the
     * caller gave none or an empty array.
     */
    private String[] backgroundTags;
    /**
     * 点击事件处理器
     */
    private PictureCaptureClickListener clickListener;

    /**
     * 照相预览
     */
    CameraPreview cameraPreview;
    // 保存摄像头相关数据信息
    CameraHolder cameraHolder = new CameraHolder();
    /**
     * 当前打开的Camera类型
     */
    private int cameraType = -1;
    /**
     * 是否处于聚焦
     */
    boolean focusing = false;
    /**
     * 是否有触摸对焦
     */
    boolean tapFocusActive = false;
    /**
     * 是否停止预览
     */
    boolean previewStopped = true;
    /**
     * 是否打开摄像头
     */
    public boolean cameraOpen = false;

    /**
     * Text beside the flash button, set only by updateFlashMode.
     */
    private TextView flashLabel;
    /**
     * Recreated on each startPreview call.
     */
    PictureSaveCallback orientationListener;
    /**
     * 相机异步加载操作类
     */
    public AsyncTask<Void, Void, Void> cameraTask;
    Runnable pendingTask;

    /**
     * Only a non-empty tag array is put in the intent; a non-Activity context has no task to start
     * into, so it needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void launch(Context context, String[] backStackTags) {
        Intent intent = new Intent(context, PictureCaptureActivity2.class);
        if (backStackTags != null && backStackTags.length > 0) {
            intent.putExtra(EXTRA_BACKGROUND_TAGS, backStackTags);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 该Activity强制全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_picture_capture_2);
        // 获取传递的参数值
        backgroundTags = getIntent().getStringArrayExtra(EXTRA_BACKGROUND_TAGS);
        // 目标图片宽度
        targetWidth = CurrentSession.getInstance().getUploadImagePixel();

        // The checks run in order: login, mounted external storage, camera hardware. The first
        // failure shows a toast and finishes, and only when all pass are the views set up and
        // cameraType changed from -1.
        if (!CurrentSession.getInstance().isLoggedIn()) {
            Toast.makeText(this, "用户没用登录", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "外部存储器不可用", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!CameraUtils.hasCameraFeature(this)) {
            Toast.makeText(this, "该设备没有相机", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            initViews();
            setTouchListener();
            // 默认打开后置摄像头
            cameraType = CameraInfo.CAMERA_FACING_BACK;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases any camera still held while keeping the holder's data, and cancels an earlier
        // open task so it does not run alongside the new one.
        releaseCamera(false);
        if (cameraTask != null && !cameraTask.isCancelled()) {
            cameraTask.cancel(true);
        }
        cameraTask = new CameraOpenTask(this);
        cameraTask.execute();
        // A CameraOpenFailToast is posted to run 10000 ms later; nothing in this method removes it
        // once the camera opens.
        MainThreadHandler.postDelayed(new CameraOpenFailToast(this), 10000L);
    }

    /**
     * Opens the camera chosen by cameraType into cameraHolder and records the outcome in
     * cameraOpen. Any other cameraType, such as the initial -1, sets cameraOpen false, and the
     * unsupported-camera toast is posted through MainThreadHandler rather than shown directly.
     */
    final void openCamera() {
        if (cameraType == CameraInfo.CAMERA_FACING_BACK) {
            CameraUtils.openBackCamera(cameraHolder);
            cameraOpen = true;
        } else if (cameraType == CameraInfo.CAMERA_FACING_FRONT) {
            CameraUtils.openFrontCamera(cameraHolder);
            cameraOpen = true;
        } else {
            cameraOpen = false;
            MainThreadHandler.post(new CameraUnsupportedToast(this));
        }
    }

    @Override
    protected void onPause() {
        // Releasing before super.onPause frees the camera device while the screen is hidden;
        // cameraHolder keeps its data for the next onResume.
        releaseCamera(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Passing true also clears cameraHolder, which onPause does not do.
        releaseCamera(true);
        super.onDestroy();
    }

    private void initViews() {
        hintView = findViewById(R.id.view_picture_capture_hint);
        flashButton = findViewById(R.id.button_picture_capture_flash);
        switchButton = findViewById(R.id.button_picture_capture_switch);
        shutterButton = (ImageView) findViewById(R.id.button_picture_capture_shutter);
        albumButton = findViewById(R.id.button_picture_capture_album);
        closeButton = findViewById(R.id.button_picture_capture_close);
        previewContainer = (ViewGroup) findViewById(R.id.view_container_picture_capture_preview);
        touchArea = (ViewGroup) findViewById(R.id.view_container_touch_area);
        focusIndicator = (ImageView) findViewById(R.id.image_focus_indicator);
        cameraPreview = (CameraPreview) findViewById(R.id.view_camera_preview);
        flashLabel = (TextView) findViewById(R.id.label_camera_flash_mode);

        focusIndicator.setVisibility(View.INVISIBLE);

        clickListener = new PictureCaptureClickListener(this);
        flashButton.setOnClickListener(clickListener);
        switchButton.setOnClickListener(clickListener);
        shutterButton.setOnClickListener(clickListener);
        albumButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);

        // 如果设备没有第二个相机，则禁用切换相机按钮
        if (Camera.getNumberOfCameras() <= 1) {
            switchButton.setClickable(false);
        }
        loadAvatar();
    }

    /**
     * 先显示默认缩略图，再异步载入最新的图片
     */
    private void loadAvatar() {
        shutterButton.setImageResource(R.drawable.default_camera_thumb);
        // The task receives this activity, so it can call back into it once its work is done.
        new CameraPreviewBitmapTask(this).execute();
    }

    /**
     * 生成最新图片的圆形位图，失败时返回null
     */
    final Bitmap makeCircleBitmap() {
        Bitmap circleBitmap = null;
        // 读取最新的图片
        String latestPicturePath = MediaPaths.latestImagePath(this);
        // With no recent image path the method returns null without loading anything.
        if (!TextUtils.isEmpty(latestPicturePath)) {
            try {
                Bitmap sourceBitmap = ImageLoader.getInstance().loadImageSync("file://" + latestPicturePath, ImageLoadHelper.getDisplayOptions());
                // If the loader returns null, this line throws and the catch below logs it, so the
                // method again returns null.
                int w = sourceBitmap.getWidth();
                int h = sourceBitmap.getHeight();
                // The largest centred square is kept: for a 4000x3000 image size is 3000, and the
                // image is shifted left by (4000-3000)/2 = 500.
                int size = Math.min(w, h);
                Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // The opaque circle is drawn first as a mask; with SRC_IN, the bitmap drawn next
                // keeps only its pixels inside that circle.
                canvas.drawCircle(size / 2, size / 2, size / 2, paint);
                Matrix matrix = new Matrix();
                if (w > size) {
                    matrix.setTranslate((float) -(w - size) / 2, 0);
                } else if (h > size) {
                    matrix.setTranslate(0, (float) -(h - size) / 2);
                }
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(sourceBitmap, matrix, paint);
                // Release
                sourceBitmap.recycle();
                circleBitmap = output;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return circleBitmap;
    }

    /**
     * 设置触摸对焦监听器
     */
    private void setTouchListener() {
        touchArea.setOnTouchListener(new CameraTapFocusListener(this));
    }

    /**
     * 重新移动聚焦位置
     */
    void focusAt(final float x, final float y) {
        // Taps are ignored while there is no camera or the preview is stopped; a running auto
        // focus is cancelled first so the new area takes effect.
        if (cameraHolder.getCamera() != null && !previewStopped) {
            if (focusing) {
                cameraHolder.getCamera().cancelAutoFocus();
                focusing = false;
            }
            // 打印输出对焦位置
            LogUtils.logInfo(className, "PerspectiveViewGroup TouchPoint: " + (int) x + ", " + (int) y);
            tapFocusActive = true;
            showFocusIndicator((int) x, (int) y);
            // 设置指定对焦位置
            int centerX = (int) ((x / (float) previewContainer.getWidth()) * 2000) - 1000;
            int centerY = (int) ((y / (float) previewContainer.getHeight()) * 2000) - 1000;
            LogUtils.logInfo(className, "PerspectiveViewGroup RectFocusCenterCoordinate: " + centerX + ", " + centerY);
            // 对焦区域大小为100
            int width = 100;
            int height = 100;
            // 限制中心点，保证对焦区域不超出[-1000, 1000]
            if (centerX < -950) {
                centerX = -950;
            } else if (centerX > 950) {
                centerX = 950;
            }
            if (centerY < -950) {
                centerY = -950;
            } else if (centerY > 950) {
                centerY = 950;
            }
            int left = centerX - width / 2;
            int top = centerY - height / 2;
            Camera.Parameters cameraParams = cameraHolder.getCamera().getParameters();
            List<Camera.Area> areaList = new ArrayList<Camera.Area>();
            areaList.add(new Camera.Area(new Rect(
                            left,
                            top,
                            left + width,
                            top + height)
                    , 1));
            // 设置AF/AE区域类型
            if (cameraParams.getMaxNumFocusAreas() > 0) {
                cameraParams.setFocusAreas(areaList);
            }
            if (cameraParams.getMaxNumMeteringAreas() > 0) {
                cameraParams.setMeteringAreas(areaList);
            }
            cameraHolder.getCamera().setParameters(cameraParams);
            // 取消超时操作
            if (touchFailRunnable != null) {
                MainThreadHandler.removeCallbacks(touchFailRunnable);
            }
            touchFailRunnable = new TouchFocusFailRunnable(this);
            // 每次点击聚焦会清除之前的超时操作
            MainThreadHandler.postDelayed(touchFailRunnable, 7000);
            // 触发自动聚焦
            triggerAutoFocus();
        }
    }

    /**
     * 在触摸位置显示聚焦指示器动画
     */
    void showFocusIndicator(int x, int y) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) focusIndicator.getLayoutParams();
        if (layoutParams != null) {
            // Top and left margins centre the indicator on the touch point; a 100-wide indicator
            // at x = 300 gets a left margin of 250.
            layoutParams.setMargins(x - focusIndicator.getWidth() / 2, y - focusIndicator.getHeight() / 2, 0, 0);
            // 使layoutParams生效
            focusIndicator.setLayoutParams(layoutParams);
            // 开启动画
            Animation animation = new ScaleAnimation(2f, 1f, 2f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            animation.setAnimationListener(new FocusAnimationListener(this));
            focusIndicator.setVisibility(View.VISIBLE);
            focusIndicator.clearAnimation();
            focusIndicator.startAnimation(animation);
        }
    }

    /**
     * 触发自动聚焦
     */
    final void triggerAutoFocus() {
        // Cancels a pending focus before asking for a new one; exceptions from either camera call
        // are logged and swallowed, so a failed focus request does not end the activity.
        if (cameraHolder.getCamera() != null && !previewStopped) {
            if (focusing) {
                try {
                    cameraHolder.getCamera().cancelAutoFocus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                focusing = false;
            }
            try {
                focusing = true;
                cameraHolder.getCamera().autoFocus(new ReAutoFocusCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs an opened camera; otherwise it shows a toast and finishes the activity.
     */
    final void startPreview() {
        if (cameraOpen && cameraHolder.getCamera() != null) {
            // Cleared here so that focusAt and triggerAutoFocus, which check this flag, start
            // acting on requests.
            previewStopped = false;
            // 设置预览
            cameraPreview.setCameraAndStartPreview(cameraHolder.getCamera());
            orientationListener = new PictureSaveCallback(this);
            android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
            Camera.getCameraInfo(cameraHolder.getCameraId(), info);
            Camera.Parameters cameraParams = cameraHolder.getCamera().getParameters();
            // Front cameras are mirrored, so the angle is counted the other way. A front sensor at
            // 270 gives a display orientation of 90 and a JPEG rotation of 270, while a back
            // sensor at 90 gives 90 for both.
            if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                cameraHolder.getCamera().setDisplayOrientation((360 - info.orientation % 360) % 360);
                cameraParams.setRotation(((360 - info.orientation % 360) + 180) % 360);
            } else {
                cameraHolder.getCamera().setDisplayOrientation(info.orientation % 360);
                cameraParams.setRotation(info.orientation % 360);
            }
            // 设置闪光灯模式
            cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            // 选择16:9的拍照尺寸和预览尺寸，找不到时取排序后的第一个
            List<Camera.Size> supportedPreviewSizes = cameraParams.getSupportedPictureSizes();
            Collections.sort(supportedPreviewSizes, new PreviewSizeComparator(PictureCaptureActivity2.this));
            List<Camera.Size> supportedVideoSizes = cameraParams.getSupportedPreviewSizes();
            Collections.sort(supportedVideoSizes, new CameraSizeComparator(PictureCaptureActivity2.this));
            // The picture-size list is matched in the first loop and the preview-size list in the
            // second. The longer side is divided by the shorter, so 1920x1080 and 1080x1920 both
            // give 1.7778 and match.
            Camera.Size bestPreviewSize = supportedPreviewSizes.get(0);
            Camera.Size bestVideoSize = supportedVideoSizes.get(0);
            for (Camera.Size psize : supportedPreviewSizes) {
                float w1, h1;
                if (psize.width > psize.height) {
                    w1 = psize.width;
                    h1 = psize.height;
                } else {
                    w1 = psize.height;
                    h1 = psize.width;
                }
                double ratio = w1 / h1;
                double disTance = Math.abs(ratio - (1280f / 720f));
                if (disTance < 0.001) {
                    bestPreviewSize = psize;
                    break;
                }
            }
            for (Camera.Size psize : supportedVideoSizes) {
                float w1, h1;
                if (psize.width > psize.height) {
                    w1 = psize.width;
                    h1 = psize.height;
                } else {
                    w1 = psize.height;
                    h1 = psize.width;
                }
                double ratio = w1 / h1;
                double disTance = Math.abs(ratio - (1280f / 720f));
                if (disTance < 0.001) {
                    bestVideoSize = psize;
                    break;
                }
            }
            cameraParams.setPictureSize(bestPreviewSize.width, bestPreviewSize.height);
            cameraParams.setPreviewSize(bestVideoSize.width, bestVideoSize.height);
            cameraHolder.getCamera().setParameters(cameraParams);
            // 调整预览大小
            // Camera 往左倾斜了90度
            int previewWidth, previewHeight;
            // The on-screen size is derived from the chosen picture size, with the longer side as
            // previewWidth: for 4000x2250 on a 1080-wide hint view, the preview becomes 1080 by
            // 4000*1080/2250 = 1920.
            Camera.Size previewSize = cameraParams.getPictureSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            // 交换value
            if (previewWidth <= previewHeight) {
                int tmp = previewWidth;
                previewWidth = previewHeight;
                previewHeight = tmp;
            }
            // 获取父容器默认的LayoutParams
            ViewGroup.LayoutParams layoutParams = createLayoutParams(cameraPreview);
            if (layoutParams != null) {
                layoutParams.width = hintView.getWidth();
                layoutParams.height = (previewWidth * layoutParams.width) / previewHeight;
                // The new size is applied later through a posted PreviewLayoutRunnable, not set on
                // the view here.
                MainThreadHandler.post(new PreviewLayoutRunnable(this, layoutParams));
            }
            // 更新闪光灯图标
            updateFlashMode();
            // Two follow-ups are queued on the main thread: CameraFocusCenterRunnable after 500 ms
            // and CameraRestartRunnable after 2000 ms.
            MainThreadHandler.postDelayed(new CameraRestartRunnable(this), 2000);
            MainThreadHandler.postDelayed(new CameraFocusCenterRunnable(this), 500);
        } else {
            // Camera can not be available, close
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 利用反射调用ViewParent的generateDefaultLayoutParams()方法获取其默认的LayoutParams对象
     */
    private ViewGroup.LayoutParams createLayoutParams(View view) {
        // getDeclaredMethod finds only a method declared by the parent's own class, not an
        // inherited one. In that case, as on any other failure, null is returned and startPreview
        // skips resizing.
        ViewGroup.LayoutParams result = null;
        try {
            Method method = view.getParent().getClass().getDeclaredMethod("generateDefaultLayoutParams");
            method.setAccessible(true);
            // 调用generateDefaultLayoutParams返回的是LayoutParams
            result = (ViewGroup.LayoutParams) method.invoke(view.getParent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    void releaseCamera(boolean closeHolder) {
        // Set first so focus requests stop even if the release below throws.
        previewStopped = true;
        try {
            if (cameraHolder.getCamera() != null) {
                if (focusing) {
                    focusing = false;
                }
                // The camera is released, but cameraHolder keeps what it holds unless closeHolder
                // is true.
                cameraHolder.getCamera().release();
                if (closeHolder) {
                    cameraHolder.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the saved file and draws it scaled into a bitmap targetWidth wide with the touch
     * area's aspect ratio. It then overwrites the file as JPEG at quality 100 and opens the
     * confirmation screen; a decode failure only shows a toast.
     */
    private void saveResizedPhoto(File file) throws IOException {
        Bitmap picture = ImageLoader.getInstance().loadImageSync("file://" + file.getAbsolutePath(), ImageLoadHelper.getFallbackOptions());
        if (picture == null) {
            Toast.makeText(this, "解码图片失败", Toast.LENGTH_SHORT).show();
            return;
        } else {
            LogUtils.logInfo(className, "BitmapAfterDecode: " + picture.getWidth() + "*" + picture.getHeight());
        }
        // With targetWidth 720 and a 1080x1920 touch area the bitmap is 720x1280. The scale of 720
        // divided by the picture width fits the width, and whatever lies below the bitmap's height
        // is cut off.
        Bitmap resizedBitmap = Bitmap.createBitmap(targetWidth, (int) ((float) targetWidth * touchArea.getHeight() / touchArea.getWidth()), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(resizedBitmap);
        Matrix matrix = new Matrix();
        float scale = (float) targetWidth * 1.0f / (float) picture.getWidth();
        matrix.setScale(scale, scale, 0, 0);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(picture, matrix, paint);
        OutputStream out = null;
        try {
            // The old file is deleted before writing. If compress fails, the method returns, which
            // skips both the confirmation and the media scan.
            file.delete();
            out = new FileOutputStream(file);
            if (!resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return;
            }
            out.flush();
            confirmPhoto(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
        }
        try {
            // Scanning registers the rewritten file with the media store; a failure here is only
            // logged.
            MediaScannerConnection.scanFile(Story72hApp.getAppContext(), new String[]{
                    file.getAbsolutePath()
            }, null, null);
        } catch (Exception e) {
            LogUtils.logWarn(className, "" + e);
        }
    }

    void confirmPhoto(File photo) {
        LogUtils.logInfo(className, "" + photo);
        // Frees the camera before starting the confirmation screen, then finishes this activity so
        // that going back does not return to it.
        releaseCamera(false);
        PhotoConfirmActivity2.start(this, photo.getAbsolutePath(), backgroundTags, false);
        finish();
    }

    final void updateFlashMode() {
        int resId = R.drawable.ic_picture_flash_auto;
        // Reads the mode from the open camera, so a camera must be held here. An auto, null or
        // unknown mode keeps the auto icon and shows the auto label.
        String mode = cameraHolder.getCamera().getParameters().getFlashMode();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(mode)) {
            resId = R.drawable.ic_picture_flash_off;
            flashLabel.setText("闪光灯关闭");
        } else if (Camera.Parameters.FLASH_MODE_ON.equals(mode)) {
            resId = R.drawable.ic_picture_flash_on;
            flashLabel.setText("闪光灯开启");
        } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(mode)) {
            flashLabel.setText("自动");
        } else {
            // Default is Auto
            flashLabel.setText("自动");
        }
        flashButton.setBackgroundResource(resId);
    }

    final void toggleCamera() {
        // Switches facing by releasing the current camera, opening the other one and running
        // startPreview again, which resets flash to off and picks sizes anew.
        releaseCamera(false);
        // 开启另一台摄像头
        if (cameraType == CameraInfo.CAMERA_FACING_BACK) {
            CameraUtils.openFrontCamera(cameraHolder);
            cameraType = CameraInfo.CAMERA_FACING_FRONT;
            // 隐藏闪光灯
            flashButton.setVisibility(View.INVISIBLE);
        } else if (cameraType == CameraInfo.CAMERA_FACING_FRONT) {
            CameraUtils.openBackCamera(cameraHolder);
            cameraType = CameraInfo.CAMERA_FACING_BACK;
            // 显示闪光灯
            flashButton.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, "不支持的相机类型", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startPreview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code returning RESULT_OK is handled as an album pick; the returned URI is
        // turned into a file path, and an empty path is only logged.
        if (resultCode == RESULT_OK) {
            // 获取从手机相册选取的照片
            String path = StorageUtils.getPathFromDocumentUri(this, data.getData());
            if (!TextUtils.isEmpty(path)) {
                confirmPhoto(new File(path));
            } else {
                Log.w(className, "The path is empty; Uri:" + data.getData() + "; path:" + path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
