package com.ellerio.story72h.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;

import com.ellerio.story72h.camera.CameraHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Opening the device cameras, the flash cycle and the files photos are taken into.
 */
public class CameraUtils {

    public static boolean hasCameraFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public static void openBackCamera(CameraHolder holder) {
        open(holder, Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static void openFrontCamera(CameraHolder holder) {
        open(holder, Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /** Opens the first camera facing that way into the holder; the holder stays empty when there is none or it fails. */
    private static void open(CameraHolder holder, int facing) {
        holder.clear();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                try {
                    holder.setCamera(Camera.open(id));
                    holder.setCameraId(id);
                } catch (RuntimeException e) {
                    LogUtils.logError("CameraUtils", "Open camera failed; id:" + id + "; " + e);
                }
                return;
            }
        }
    }

    /** Auto, then on, then off, then auto again. */
    public static void toggleFlashMode(Camera camera) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        String mode = params.getFlashMode();
        String next;
        if (Camera.Parameters.FLASH_MODE_OFF.equals(mode)) {
            next = Camera.Parameters.FLASH_MODE_AUTO;
        } else if (Camera.Parameters.FLASH_MODE_ON.equals(mode)) {
            next = Camera.Parameters.FLASH_MODE_OFF;
        } else {
            next = Camera.Parameters.FLASH_MODE_ON;
        }
        if (params.getSupportedFlashModes() != null && params.getSupportedFlashModes().contains(next)) {
            params.setFlashMode(next);
            camera.setParameters(params);
        }
    }

    /** A new JPEG file named by the time in the given folder, or in the public Pictures/Story72h folder when it is null; null when the folder can't be made. */
    public static File createOutputFile(File dir) {
        if (dir == null) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Story72h");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        return new File(dir, name);
    }
}
