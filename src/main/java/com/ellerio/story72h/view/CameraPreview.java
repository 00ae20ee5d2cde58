package com.ellerio.story72h.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = CameraPreview.class.getSimpleName();
    private SurfaceHolder holder;   // 管理SurfaceView
    private Camera camera;      // 如果不再使用Camera，一定要调用release()释放占用的资源

    public CameraPreview(Context context) {
        super(context);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHolder();
    }

    private void initHolder() {
        // 安装回调接口，接收SurfaceHolder的事件通知
        holder = getHolder();
        holder.addCallback(this);     // 添加监听
        // Older Android versions need this type for a camera preview; later versions set it on
        // their own.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }


    /**
     * Passing null stops the old preview and leaves no camera attached. This view never releases a
     * camera, so the caller keeps that duty.
     */
    public void setCameraAndStartPreview(Camera camera) {
        // 更换预览之前要停止当前预览
        if(this.camera != null) {
            try {
                this.camera.stopPreview();
            }
            catch (Exception e){
                // tried to stop a non-existent preview
            }
        }

        // 为Camera设置预览用的SurfaceHolder（调用Camera.startPreview()之前必须设置，否则无法开启预览）
        this.camera = camera;
        if(this.camera != null) {
            try {
                // This can fail if the surface does not exist yet. The error is only logged, and
                // surfaceChanged binds the holder again once the surface is ready.
                this.camera.setPreviewDisplay(holder);
                // 开始预览
                this.camera.startPreview();
            } catch (Exception e){
                Log.d(TAG, "Error setting camera preview: " + e.getMessage());
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (this.holder.getSurface() == null || camera == null){
            // preview surface or camera does not exist
            return;
        }

        // stop preview before making changes
        try {
            // The preview must stop before the holder is rebound. Stopping a preview that is not
            // running throws, and that error is ignored.
            camera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
        }

        // start preview with new settings
        try {
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();

        } catch (Exception e){
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }
}
