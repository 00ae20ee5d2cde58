/*
 * Pairs an opened Camera with the id it was opened under so the two travel and reset together; an
 * id of -1 with a null camera is the empty state that the no-argument constructor and clear both
 * give.
 */
package com.ellerio.story72h.camera;

import android.hardware.Camera;

/**
 * 记录开启时的相机、相机编号ID。
 */
public class CameraHolder {

    private Camera camera;
    /**
     * -1 lies outside the camera ids, which start at 0.
     */
    private int cameraId = -1;

    public CameraHolder() {
    }

    public CameraHolder(int cameraId, Camera camera) {
        this.camera = camera;
        this.cameraId = cameraId;
    }

    /**
     * Drops both references only; the camera is not released here.
     */
    public void clear() {
        this.cameraId = -1;
        this.camera = null;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public int getCameraId() {
        return cameraId;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }
}
